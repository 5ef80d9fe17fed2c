/*
 * Holds typed references to the popup_withdraw layout: a FrameLayout root containing seven
 * LinearLayouts and seven TextViews. The inflate overloads create the view tree and pass its root
 * to bind, and bind can also be called on a tree inflated elsewhere. bind resolves all fourteen
 * children one by one, in alphabetical order of their IDs. It builds the binding only after every
 * lookup succeeds, so none of the public fields can be null.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class PopupWithdrawBinding implements ViewBinding {
  /**
   * Private, and returned from getRoot typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout collectLayout;

  @NonNull
  public final LinearLayout copyLayout;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final LinearLayout popupLayout;

  @NonNull
  public final LinearLayout quoteLayout;

  @NonNull
  public final LinearLayout saveLayout;

  @NonNull
  public final TextView tvAudioToText;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvQuote;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final LinearLayout withdrawLayout;

  /**
   * Private; the arguments come from bind already checked for null, in the same order as the
   * fields.
   */
  private PopupWithdrawBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout collectLayout, @NonNull LinearLayout copyLayout,
      @NonNull LinearLayout deleteLayout, @NonNull LinearLayout popupLayout,
      @NonNull LinearLayout quoteLayout, @NonNull LinearLayout saveLayout,
      @NonNull TextView tvAudioToText, @NonNull TextView tvCollect, @NonNull TextView tvCopy,
      @NonNull TextView tvDelete, @NonNull TextView tvQuote, @NonNull TextView tvSave,
      @NonNull TextView tvWithdraw, @NonNull LinearLayout withdrawLayout) {
    this.rootView = rootView;
    this.collectLayout = collectLayout;
    this.copyLayout = copyLayout;
    this.deleteLayout = deleteLayout;
    this.popupLayout = popupLayout;
    this.quoteLayout = quoteLayout;
    this.saveLayout = saveLayout;
    this.tvAudioToText = tvAudioToText;
    this.tvCollect = tvCollect;
    this.tvCopy = tvCopy;
    this.tvDelete = tvDelete;
    this.tvQuote = tvQuote;
    this.tvSave = tvSave;
    this.tvWithdraw = tvWithdraw;
    this.withdrawLayout = withdrawLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent, so the root is left unattached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root comes back and not the parent. The parent only
    // supplies layout params, and attaching requires it to be non-null.
    View root = inflater.inflate(R.layout.popup_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWithdrawBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // With fourteen lookups, a missing tv_copy, for instance, leaves id at R.id.tv_copy after
    // eight successful finds, and the five views after it are never searched for.
    missingId: {
      id = R.id.collect_layout;
      LinearLayout collectLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectLayout == null) {
        break missingId;
      }

      id = R.id.copy_layout;
      LinearLayout copyLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyLayout == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.popup_layout;
      LinearLayout popupLayout = ViewBindings.findChildViewById(rootView, id);
      if (popupLayout == null) {
        break missingId;
      }

      id = R.id.quote_layout;
      LinearLayout quoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (quoteLayout == null) {
        break missingId;
      }

      id = R.id.save_layout;
      LinearLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }

      id = R.id.tv_audio_to_text;
      TextView tvAudioToText = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioToText == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_quote;
      TextView tvQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      id = R.id.withdraw_layout;
      LinearLayout withdrawLayout = ViewBindings.findChildViewById(rootView, id);
      if (withdrawLayout == null) {
        break missingId;
      }

      // The cast demands a FrameLayout root. The argument order must match the private
      // constructor, and Java checks only the types, so swapping two TextViews or two
      // LinearLayouts would still build and bind the wrong fields.
      return new PopupWithdrawBinding((FrameLayout) rootView, collectLayout, copyLayout,
          deleteLayout, popupLayout, quoteLayout, saveLayout, tvAudioToText, tvCollect, tvCopy,
          tvDelete, tvQuote, tvSave, tvWithdraw, withdrawLayout);
    }
    // Reached only after a break; getResourceName gives the package:type/entry form of the ID that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

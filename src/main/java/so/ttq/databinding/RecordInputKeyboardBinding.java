/*
 * Binds the record_input_keyboard layout, whose root is a LinearLayout, to typed fields. inflate
 * creates the view tree and hands it to bind, which finds each required child by id and builds one
 * immutable holder. Callers with an already inflated root can call bind directly.
 */
package so.ttq.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * 这个类实现了要求的接口{@link androidx.viewbinding.ViewBinding}.
 */
public final class RecordInputKeyboardBinding implements ViewBinding {
  /**
   * Root of the bound tree, which getRoot returns typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fltHolderSelectContainer;

  @NonNull
  public final ImageView ivwClose;

  @NonNull
  public final KeyboardView keyboardView;

  /**
   * Not a looked-up child: bind assigns the root itself here, so this field and rootView refer to
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout lltKeyboardContainer;

  @NonNull
  public final TextView tvwNext;

  @NonNull
  public final TextView tvwPre;

  private RecordInputKeyboardBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fltHolderSelectContainer, @NonNull ImageView ivwClose,
      @NonNull KeyboardView keyboardView, @NonNull LinearLayout lltKeyboardContainer,
      @NonNull TextView tvwNext, @NonNull TextView tvwPre) {
    this.rootView = rootView;
    this.fltHolderSelectContainer = fltHolderSelectContainer;
    this.ivwClose = ivwClose;
    this.keyboardView = keyboardView;
    this.lltKeyboardContainer = lltKeyboardContainer;
    this.tvwNext = tvwNext;
    this.tvwPre = tvwPre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordInputKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordInputKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so the inflater only uses parent to give
    // the root layout params; attaching is done by addView just below.
    View root = inflater.inflate(R.layout.record_input_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordInputKeyboardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before the null check, so breaking out leaves id naming the
    // first view not found; if ivw_close is missing, the exception names it and keyboard_view is
    // never searched.
    missingId: {
      id = R.id.flt_holder_select_container;
      FrameLayout fltHolderSelectContainer = ViewBindings.findChildViewById(rootView, id);
      if (fltHolderSelectContainer == null) {
        break missingId;
      }

      id = R.id.ivw_close;
      ImageView ivwClose = ViewBindings.findChildViewById(rootView, id);
      if (ivwClose == null) {
        break missingId;
      }

      id = R.id.keyboard_view;
      KeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      // The root serves as the keyboard container, and this cast throws ClassCastException if the
      // passed root is not a LinearLayout.
      LinearLayout lltKeyboardContainer = (LinearLayout) rootView;

      id = R.id.tvw_next;
      TextView tvwNext = ViewBindings.findChildViewById(rootView, id);
      if (tvwNext == null) {
        break missingId;
      }

      id = R.id.tvw_pre;
      TextView tvwPre = ViewBindings.findChildViewById(rootView, id);
      if (tvwPre == null) {
        break missingId;
      }

      return new RecordInputKeyboardBinding((LinearLayout) rootView, fltHolderSelectContainer,
          ivwClose, keyboardView, lltKeyboardContainer, tvwNext, tvwPre);
    }
    // Turns the numeric id into its resource name for the message, and is reached only through a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

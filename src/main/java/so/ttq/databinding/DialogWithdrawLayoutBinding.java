/*
 * Wraps the dialog_withdraw_layout view, a LinearLayout root with seven required TextView
 * children: audio-to-text, collect, copy, delete, quote, save and withdraw. Callers inflate it
 * through either inflate overload or pass an existing view to bind; every path ends in bind. bind
 * resolves all seven children by id and builds the binding only when none is missing; otherwise it
 * throws. The resulting fields are final and public, so callers read the views directly without
 * further lookups.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class DialogWithdrawLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private DialogWithdrawLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAudioToText, @NonNull TextView tvCollect, @NonNull TextView tvCopy,
      @NonNull TextView tvDelete, @NonNull TextView tvQuote, @NonNull TextView tvSave,
      @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.tvAudioToText = tvAudioToText;
    this.tvCollect = tvCollect;
    this.tvCopy = tvCopy;
    this.tvDelete = tvDelete;
    this.tvQuote = tvQuote;
    this.tvSave = tvSave;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call and done with addView instead, so with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_withdraw_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Each step first sets id and then looks it up, so id always names the child being searched.
      // If tv_audio_to_text, tv_collect and tv_copy exist but tv_delete does not, the loop of
      // checks stops there, and the exception reports tv_delete while tv_quote, tv_save and
      // tv_withdraw stay unchecked.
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

      // All seven children were found; the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new DialogWithdrawLayoutBinding((LinearLayout) rootView, tvAudioToText, tvCollect,
          tvCopy, tvDelete, tvQuote, tvSave, tvWithdraw);
    }
    // Reached only through a break, so id holds the first id in the order above whose view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

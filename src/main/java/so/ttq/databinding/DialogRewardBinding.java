/*
 * Binds the dialog_reward layout, rooted in a FrameLayout, to a cancel button, a commit button, an
 * EditText and two TextViews, idOpAdd and idOpMinus. inflate builds the view tree, optionally
 * attaches it and hands the root to bind. bind looks up all five children by id in a fixed order.
 * It either stores them through the private constructor or throws, naming the first one it could
 * not find.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class DialogRewardBinding implements ViewBinding {
  /**
   * The root given to bind, cast to FrameLayout; any other root type fails there with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button idDialogButtonCancel;

  @NonNull
  public final Button idDialogButtonCommit;

  @NonNull
  public final EditText idEditPoint;

  @NonNull
  public final TextView idOpAdd;

  @NonNull
  public final TextView idOpMinus;

  private DialogRewardBinding(@NonNull FrameLayout rootView,
      @NonNull Button idDialogButtonCancel, @NonNull Button idDialogButtonCommit,
      @NonNull EditText idEditPoint, @NonNull TextView idOpAdd, @NonNull TextView idOpMinus) {
    this.rootView = rootView;
    this.idDialogButtonCancel = idDialogButtonCancel;
    this.idDialogButtonCommit = idDialogButtonCommit;
    this.idEditPoint = idEditPoint;
    this.idOpAdd = idOpAdd;
    this.idOpMinus = idOpMinus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout params. addView below does the
    // attaching, and when attachToParent is true it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure path can name the missing view.
    int id;
    // Example: if both buttons and idEditPoint are found but id_op_add is absent, the fourth check
    // breaks, idOpMinus is never searched, and the message names id_op_add.
    missingId: {
      id = R.id.id_dialog_button_cancel;
      Button idDialogButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (idDialogButtonCancel == null) {
        break missingId;
      }

      id = R.id.id_dialog_button_commit;
      Button idDialogButtonCommit = ViewBindings.findChildViewById(rootView, id);
      if (idDialogButtonCommit == null) {
        break missingId;
      }

      id = R.id.id_edit_point;
      EditText idEditPoint = ViewBindings.findChildViewById(rootView, id);
      if (idEditPoint == null) {
        break missingId;
      }

      id = R.id.id_op_add;
      TextView idOpAdd = ViewBindings.findChildViewById(rootView, id);
      if (idOpAdd == null) {
        break missingId;
      }

      id = R.id.id_op_minus;
      TextView idOpMinus = ViewBindings.findChildViewById(rootView, id);
      if (idOpMinus == null) {
        break missingId;
      }

      return new DialogRewardBinding((FrameLayout) rootView, idDialogButtonCancel,
          idDialogButtonCommit, idEditPoint, idOpAdd, idOpMinus);
    }
    // Only a break reaches here; getResourceName names the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_invitation layout: a ConstraintLayout root plus seven required child views,
 * among them the EditText inputPhone and the RelativeLayout phoneLayout. inflate builds the tree
 * and passes its root to bind. bind finds each child by id in a fixed order and either constructs
 * the binding or throws, naming the first missing id. Fields are final and set once in the private
 * constructor, so a binding always points at one view tree.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class DialogInvitationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView closeDialogIv;

  @NonNull
  public final TextView confirm;

  /**
   * bind assigns whatever view has the id input_phone to this EditText field; if that view is
   * another type, the assignment throws ClassCastException.
   */
  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * view1 is bound as a TextView, so the element with the id view1 must be a TextView or a
   * subclass.
   */
  @NonNull
  public final TextView view1;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private DialogInvitationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull ImageView closeDialogIv, @NonNull TextView confirm, @NonNull EditText inputPhone,
      @NonNull RelativeLayout phoneLayout, @NonNull TextView titleTv, @NonNull TextView view1) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.closeDialogIv = closeDialogIv;
    this.confirm = confirm;
    this.inputPhone = inputPhone;
    this.phoneLayout = phoneLayout;
    this.titleTv = titleTv;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than parent, while parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.dialog_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvitationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, leaves the block
    // with its id so the error names it.
    int id;
    missingId: {
      // Lookups run in the order of the constructor's parameters; when several ids are absent, the
      // first one here is the one reported.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.closeDialogIv;
      ImageView closeDialogIv = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogIv == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.input_phone;
      EditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      RelativeLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.view1;
      TextView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null; the root must be a
      // ConstraintLayout for the cast to succeed.
      return new DialogInvitationBinding((ConstraintLayout) rootView, cancel, closeDialogIv,
          confirm, inputPhone, phoneLayout, titleTv, view1);
    }
    // getResourceName gives the package-qualified name, such as one ending in id/titleTv, which
    // reads better in the crash message than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

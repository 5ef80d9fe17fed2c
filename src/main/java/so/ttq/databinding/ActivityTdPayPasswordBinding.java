/*
 * Binds the activity_td_pay_password layout, whose root is a ConstraintLayout, to nine typed
 * fields: an EditText, two SafeEditorTextView inputs, five TextViews and one plain View. Either
 * inflate overload creates the hierarchy and hands it to bind. bind must find all nine ids before
 * it calls the private constructor. A missing id stops bind with a NullPointerException naming it,
 * so callers never receive a partly filled instance.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.v4.ui.widgets.SafeEditorTextView;

public final class ActivityTdPayPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etText;

  /**
   * Both fields have the same type, so only the id tells them apart: pet_password here and
   * pet_password_confirm in the next field.
   */
  @NonNull
  public final SafeEditorTextView petPassword;

  @NonNull
  public final SafeEditorTextView petPasswordConfirm;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvSendTips;

  @NonNull
  public final TextView tvSendYzm;

  /**
   * Declared as View rather than TextView, so bind accepts any view class for tv_send_yzm_line,
   * and callers get only View methods without a cast.
   */
  @NonNull
  public final View tvSendYzmLine;

  @NonNull
  public final TextView tvTdPasswordSave;

  @NonNull
  public final TextView tvYzm;

  /**
   * Private; bind is the one caller and passes only non-null views.
   */
  private ActivityTdPayPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etText, @NonNull SafeEditorTextView petPassword,
      @NonNull SafeEditorTextView petPasswordConfirm, @NonNull TextView tvPassword,
      @NonNull TextView tvSendTips, @NonNull TextView tvSendYzm, @NonNull View tvSendYzmLine,
      @NonNull TextView tvTdPasswordSave, @NonNull TextView tvYzm) {
    this.rootView = rootView;
    this.etText = etText;
    this.petPassword = petPassword;
    this.petPasswordConfirm = petPasswordConfirm;
    this.tvPassword = tvPassword;
    this.tvSendTips = tvSendTips;
    this.tvSendYzm = tvSendYzm;
    this.tvSendYzmLine = tvSendYzmLine;
    this.tvTdPasswordSave = tvTdPasswordSave;
    this.tvYzm = tvYzm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTdPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTdPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params; attachToRoot stays false, so the
    // inflated root and not parent is passed on to bind.
    View root = inflater.inflate(R.layout.activity_td_pay_password, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTdPayPasswordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    // The nine lookups run from et_text to tv_yzm. If et_text and pet_password are present but
    // pet_password_confirm is not, the break leaves id at pet_password_confirm, and the five later
    // views are never searched for.
    missingId: {
      id = R.id.et_text;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.pet_password;
      SafeEditorTextView petPassword = ViewBindings.findChildViewById(rootView, id);
      if (petPassword == null) {
        break missingId;
      }

      id = R.id.pet_password_confirm;
      SafeEditorTextView petPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (petPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_send_tips;
      TextView tvSendTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTips == null) {
        break missingId;
      }

      id = R.id.tv_send_yzm;
      TextView tvSendYzm = ViewBindings.findChildViewById(rootView, id);
      if (tvSendYzm == null) {
        break missingId;
      }

      id = R.id.tv_send_yzm_line;
      View tvSendYzmLine = ViewBindings.findChildViewById(rootView, id);
      if (tvSendYzmLine == null) {
        break missingId;
      }

      id = R.id.tv_td_password_save;
      TextView tvTdPasswordSave = ViewBindings.findChildViewById(rootView, id);
      if (tvTdPasswordSave == null) {
        break missingId;
      }

      id = R.id.tv_yzm;
      TextView tvYzm = ViewBindings.findChildViewById(rootView, id);
      if (tvYzm == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, or
      // ClassCastException is thrown.
      return new ActivityTdPayPasswordBinding((ConstraintLayout) rootView, etText, petPassword,
          petPasswordConfirm, tvPassword, tvSendTips, tvSendYzm, tvSendYzmLine, tvTdPasswordSave,
          tvYzm);
    }
    // The id is resolved through the root view's own Resources into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

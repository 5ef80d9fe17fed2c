/*
 * Gives typed access to six views of the activity_bind_patient layout under a ConstraintLayout
 * root: a CommonToolbar, two EditTexts and three TextViews. inflate builds the tree and hands its
 * root to bind. bind looks up the children in a fixed order and returns a binding holding them, or
 * throws naming the first one not found.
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
import so.ttqv2.ui.widget.CommonToolbar;

public final class ActivityBindPatientBinding implements ViewBinding {
  /**
   * Set only by bind, from the root view cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bindAccount;

  @NonNull
  public final EditText inputCode;

  @NonNull
  public final EditText inputPatientPhone;

  @NonNull
  public final TextView sendCode;

  @NonNull
  public final TextView skip;

  /**
   * bind requires the toolbar id to resolve to a CommonToolbar. The generic lookup casts at
   * assignment, so a view of another class throws ClassCastException.
   */
  @NonNull
  public final CommonToolbar toolbar;

  private ActivityBindPatientBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bindAccount, @NonNull EditText inputCode,
      @NonNull EditText inputPatientPhone, @NonNull TextView sendCode, @NonNull TextView skip,
      @NonNull CommonToolbar toolbar) {
    this.rootView = rootView;
    this.bindAccount = bindAccount;
    this.inputCode = inputCode;
    this.inputPatientPhone = inputPatientPhone;
    this.sendCode = sendCode;
    this.skip = skip;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPatientBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root is inflated on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the call returns the inflated root, not the parent. Only the
    // addView below attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPatientBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // id tracks the lookup in progress. For example, if input_code is absent, the break leaves id
    // at R.id.input_code and the remaining four ids are not searched.
    missingId: {
      id = R.id.bind_account;
      TextView bindAccount = ViewBindings.findChildViewById(rootView, id);
      if (bindAccount == null) {
        break missingId;
      }

      id = R.id.input_code;
      EditText inputCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.input_patient_phone;
      EditText inputPatientPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPatientPhone == null) {
        break missingId;
      }

      id = R.id.send_code;
      TextView sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new ActivityBindPatientBinding((ConstraintLayout) rootView, bindAccount, inputCode,
          inputPatientPhone, sendCode, skip, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

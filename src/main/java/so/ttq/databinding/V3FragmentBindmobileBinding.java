/*
 * Binds the LinearLayout root of the v3_fragment_bindmobile layout and seven views inside it,
 * including two CustomEdit fields, a plain EditText and an ApplySmsButton. Callers get an instance
 * from inflate, which builds the tree and then calls bind, or from bind directly with an inflated
 * view. bind checks the seven ids in a fixed order; the first one missing ends the search and is
 * reported by name in a thrown exception, so a partly filled binding never exists.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.CustomEdit;
import so.ttq.v3.ui.widget.smsbutton.ApplySmsButton;

public final class V3FragmentBindmobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idTextview03;

  @NonNull
  public final TextView v3BindmobileButtonSubmit;

  @NonNull
  public final ApplySmsButton v3BindphoneButtonAppsms;

  @NonNull
  public final CustomEdit v3BindphoneEditMobile;

  @NonNull
  public final CustomEdit v3BindphoneEditReferrer;

  @NonNull
  public final EditText v3BindphoneEditSmscode;

  @NonNull
  public final TextView v3LoginBtnCancal;

  /**
   * Private, so every instance comes from bind with all seven views already known to be non-null.
   */
  private V3FragmentBindmobileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idTextview03, @NonNull TextView v3BindmobileButtonSubmit,
      @NonNull ApplySmsButton v3BindphoneButtonAppsms, @NonNull CustomEdit v3BindphoneEditMobile,
      @NonNull CustomEdit v3BindphoneEditReferrer, @NonNull EditText v3BindphoneEditSmscode,
      @NonNull TextView v3LoginBtnCancal) {
    this.rootView = rootView;
    this.idTextview03 = idTextview03;
    this.v3BindmobileButtonSubmit = v3BindmobileButtonSubmit;
    this.v3BindphoneButtonAppsms = v3BindphoneButtonAppsms;
    this.v3BindphoneEditMobile = v3BindphoneEditMobile;
    this.v3BindphoneEditReferrer = v3BindphoneEditReferrer;
    this.v3BindphoneEditSmscode = v3BindphoneEditSmscode;
    this.v3LoginBtnCancal = v3LoginBtnCancal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3FragmentBindmobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Creates the view tree under the given parent's layout params; attachToParent decides whether
   * the root is also added to that parent.
   */
  @NonNull
  public static V3FragmentBindmobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines, so this always returns the inflated root, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.v3_fragment_bindmobile, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3FragmentBindmobileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A single labeled block routes every failed lookup to one error path after the block.
    missingId: {
      id = R.id.id_textview_03;
      TextView idTextview03 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview03 == null) {
        break missingId;
      }

      id = R.id.v3_bindmobile_button_submit;
      TextView v3BindmobileButtonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (v3BindmobileButtonSubmit == null) {
        break missingId;
      }

      id = R.id.v3_bindphone_button_appsms;
      ApplySmsButton v3BindphoneButtonAppsms = ViewBindings.findChildViewById(rootView, id);
      if (v3BindphoneButtonAppsms == null) {
        break missingId;
      }

      id = R.id.v3_bindphone_edit_mobile;
      CustomEdit v3BindphoneEditMobile = ViewBindings.findChildViewById(rootView, id);
      if (v3BindphoneEditMobile == null) {
        break missingId;
      }

      id = R.id.v3_bindphone_edit_referrer;
      CustomEdit v3BindphoneEditReferrer = ViewBindings.findChildViewById(rootView, id);
      if (v3BindphoneEditReferrer == null) {
        break missingId;
      }

      id = R.id.v3_bindphone_edit_smscode;
      EditText v3BindphoneEditSmscode = ViewBindings.findChildViewById(rootView, id);
      if (v3BindphoneEditSmscode == null) {
        break missingId;
      }

      // Example: if all earlier views resolve but this lookup returns null, id is left at
      // R.id.v3_login_btn_cancal and the exception names that entry.
      id = R.id.v3_login_btn_cancal;
      TextView v3LoginBtnCancal = ViewBindings.findChildViewById(rootView, id);
      if (v3LoginBtnCancal == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException after
      // all lookups pass.
      return new V3FragmentBindmobileBinding((LinearLayout) rootView, idTextview03,
          v3BindmobileButtonSubmit, v3BindphoneButtonAppsms, v3BindphoneEditMobile,
          v3BindphoneEditReferrer, v3BindphoneEditSmscode, v3LoginBtnCancal);
    }
    // Converts the numeric id held at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_editaddress layout, whose root is a
 * LinearLayout, so callers avoid repeated id lookups. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up eleven required child views in a fixed order and either
 * builds the binding or throws. An instance exists only after every lookup has succeeded, so each
 * public field is non-null for the binding's whole life.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.tv3.mall.weiget.CopyEditText;

public final class ActivityEditaddressBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, cast to LinearLayout, and getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddressInfo;

  @NonNull
  public final Button idButton01;

  @NonNull
  public final Button idButton02;

  @NonNull
  public final EditText idEdittext01;

  @NonNull
  public final CopyEditText idEdittext02;

  @NonNull
  public final EditText idEdittext03;

  @NonNull
  public final SwitchCompat idSwitchbutton01;

  @NonNull
  public final TextView idTextview01;

  @NonNull
  public final LinearLayout llAddressInfo;

  @NonNull
  public final TextView tvAddressInfoClear;

  @NonNull
  public final TextView tvAddressInfoDiscern;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the parameter order must match the call at the end of bind.
   */
  private ActivityEditaddressBinding(@NonNull LinearLayout rootView, @NonNull EditText etAddressInfo,
      @NonNull Button idButton01, @NonNull Button idButton02, @NonNull EditText idEdittext01,
      @NonNull CopyEditText idEdittext02, @NonNull EditText idEdittext03,
      @NonNull SwitchCompat idSwitchbutton01, @NonNull TextView idTextview01,
      @NonNull LinearLayout llAddressInfo, @NonNull TextView tvAddressInfoClear,
      @NonNull TextView tvAddressInfoDiscern) {
    this.rootView = rootView;
    this.etAddressInfo = etAddressInfo;
    this.idButton01 = idButton01;
    this.idButton02 = idButton02;
    this.idEdittext01 = idEdittext01;
    this.idEdittext02 = idEdittext02;
    this.idEdittext03 = idEdittext03;
    this.idSwitchbutton01 = idSwitchbutton01;
    this.idTextview01 = idTextview01;
    this.llAddressInfo = llAddressInfo;
    this.tvAddressInfoClear = tvAddressInfoClear;
    this.tvAddressInfoDiscern = tvAddressInfoDiscern;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityEditaddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditaddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false and the view is added by hand below. Inflation can still
    // use parent to build layout parameters, while the view is attached only on request. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_editaddress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view inflated from activity_editaddress, or one with the same child ids and view
   * types. Each lookup result is checked before the next lookup runs. If both id_button_01 and
   * id_edittext_02 are absent, only id_button_01 is reported.
   */
  @NonNull
  public static ActivityEditaddressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_address_info;
      EditText etAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (etAddressInfo == null) {
        break missingId;
      }

      id = R.id.id_button_01;
      Button idButton01 = ViewBindings.findChildViewById(rootView, id);
      if (idButton01 == null) {
        break missingId;
      }

      id = R.id.id_button_02;
      Button idButton02 = ViewBindings.findChildViewById(rootView, id);
      if (idButton02 == null) {
        break missingId;
      }

      id = R.id.id_edittext_01;
      EditText idEdittext01 = ViewBindings.findChildViewById(rootView, id);
      if (idEdittext01 == null) {
        break missingId;
      }

      id = R.id.id_edittext_02;
      // The generic lookup is cast to CopyEditText at this assignment. A view with this id but of
      // another type raises ClassCastException here, not the NullPointerException below.
      CopyEditText idEdittext02 = ViewBindings.findChildViewById(rootView, id);
      if (idEdittext02 == null) {
        break missingId;
      }

      id = R.id.id_edittext_03;
      EditText idEdittext03 = ViewBindings.findChildViewById(rootView, id);
      if (idEdittext03 == null) {
        break missingId;
      }

      id = R.id.id_switchbutton_01;
      SwitchCompat idSwitchbutton01 = ViewBindings.findChildViewById(rootView, id);
      if (idSwitchbutton01 == null) {
        break missingId;
      }

      id = R.id.id_textview_01;
      TextView idTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview01 == null) {
        break missingId;
      }

      id = R.id.ll_address_info;
      LinearLayout llAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAddressInfo == null) {
        break missingId;
      }

      id = R.id.tv_address_info_clear;
      TextView tvAddressInfoClear = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressInfoClear == null) {
        break missingId;
      }

      id = R.id.tv_address_info_discern;
      TextView tvAddressInfoDiscern = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressInfoDiscern == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new ActivityEditaddressBinding((LinearLayout) rootView, etAddressInfo, idButton01,
          idButton02, idEdittext01, idEdittext02, idEdittext03, idSwitchbutton01, idTextview01,
          llAddressInfo, tvAddressInfoClear, tvAddressInfoDiscern);
    }
    // This line is reached only through a break, so id still holds the id of the failed lookup.
    // getResourceName turns that number into its full resource name so the message can say which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

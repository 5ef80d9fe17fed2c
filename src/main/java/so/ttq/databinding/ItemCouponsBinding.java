/*
 * Exposes the six required child views of the item_coupons layout through final fields, with a
 * LinearLayout as the root. The inflate overloads inflate the layout without attaching it, add it
 * to parent only on request, and then call bind. bind looks each id up in turn and either returns
 * a complete binding or throws a NullPointerException naming the first id it could not find.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemCouponsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idCouponUnit;

  @NonNull
  public final TextView idCouponValue;

  @NonNull
  public final TextView idExpressName;

  /**
   * Held as a LinearLayout, so the view under id_imageview_01 must be a LinearLayout for bind to
   * succeed.
   */
  @NonNull
  public final LinearLayout idImageview01;

  /**
   * Typed RadioButton; a view of another class under id_radio_button makes bind throw
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final RadioButton idRadioButton;

  @NonNull
  public final TextView idValidity;

  private ItemCouponsBinding(@NonNull LinearLayout rootView, @NonNull TextView idCouponUnit,
      @NonNull TextView idCouponValue, @NonNull TextView idExpressName,
      @NonNull LinearLayout idImageview01, @NonNull RadioButton idRadioButton,
      @NonNull TextView idValidity) {
    this.rootView = rootView;
    this.idCouponUnit = idCouponUnit;
    this.idCouponValue = idCouponValue;
    this.idExpressName = idExpressName;
    this.idImageview01 = idImageview01;
    this.idRadioButton = idRadioButton;
    this.idValidity = idValidity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false for attachToRoot, so this returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.item_coupons, parent, false);
    // Adding by hand requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponsBinding bind(@NonNull View rootView) {
    // On a miss, id still holds the id of the view that was not found.
    int id;
    // Each lookup records its id first, so a break leaves the id of exactly the view that was not
    // found.
    missingId: {
      id = R.id.id_coupon_unit;
      TextView idCouponUnit = ViewBindings.findChildViewById(rootView, id);
      if (idCouponUnit == null) {
        break missingId;
      }

      id = R.id.id_coupon_value;
      TextView idCouponValue = ViewBindings.findChildViewById(rootView, id);
      if (idCouponValue == null) {
        break missingId;
      }

      id = R.id.id_express_name;
      TextView idExpressName = ViewBindings.findChildViewById(rootView, id);
      if (idExpressName == null) {
        break missingId;
      }

      id = R.id.id_imageview_01;
      LinearLayout idImageview01 = ViewBindings.findChildViewById(rootView, id);
      if (idImageview01 == null) {
        break missingId;
      }

      id = R.id.id_radio_button;
      RadioButton idRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (idRadioButton == null) {
        break missingId;
      }

      id = R.id.id_validity;
      TextView idValidity = ViewBindings.findChildViewById(rootView, id);
      if (idValidity == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the root cast also requires a
      // LinearLayout root.
      return new ItemCouponsBinding((LinearLayout) rootView, idCouponUnit, idCouponValue,
          idExpressName, idImageview01, idRadioButton, idValidity);
    }
    // For example, if only id_validity were missing, every earlier lookup would pass and this
    // would resolve the id_validity resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

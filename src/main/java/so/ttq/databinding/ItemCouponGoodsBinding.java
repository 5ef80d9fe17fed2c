/*
 * Wraps the item_coupon_goods layout, rooted at a LinearLayout, in seven typed child-view fields.
 * Both inflate overloads inflate the layout unattached, optionally add the root to parent, then
 * call bind; bind can also be called directly on an existing view. bind resolves the ids in a
 * fixed order and builds the binding only once all seven are found. The first absent id is turned
 * into its resource name and thrown in a NullPointerException.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemCouponGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idCouponCondition;

  @NonNull
  public final ImageView idCouponHint;

  @NonNull
  public final TextView idCouponTime;

  @NonNull
  public final TextView idCouponValue;

  /**
   * A child LinearLayout found by id in bind, held apart from rootView, which is what getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout idLyRoot;

  @NonNull
  public final TextView idTextviewName;

  @NonNull
  public final TextView idTextviewUse;

  private ItemCouponGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idCouponCondition, @NonNull ImageView idCouponHint,
      @NonNull TextView idCouponTime, @NonNull TextView idCouponValue,
      @NonNull LinearLayout idLyRoot, @NonNull TextView idTextviewName,
      @NonNull TextView idTextviewUse) {
    this.rootView = rootView;
    this.idCouponCondition = idCouponCondition;
    this.idCouponHint = idCouponHint;
    this.idCouponTime = idCouponTime;
    this.idCouponValue = idCouponValue;
    this.idLyRoot = idLyRoot;
    this.idTextviewName = idTextviewName;
    this.idTextviewUse = idTextviewUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root itself comes back, whatever attachToParent says.
    View root = inflater.inflate(R.layout.item_coupon_goods, parent, false);
    // The root is added to parent by hand here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponGoodsBinding bind(@NonNull View rootView) {
    // On a miss, id still holds the id of the view that was not found.
    int id;
    // Lookups run from id_coupon_condition to id_textview_use in this order; which id is reported
    // on failure depends on that order.
    missingId: {
      id = R.id.id_coupon_condition;
      TextView idCouponCondition = ViewBindings.findChildViewById(rootView, id);
      if (idCouponCondition == null) {
        break missingId;
      }

      id = R.id.id_coupon_hint;
      ImageView idCouponHint = ViewBindings.findChildViewById(rootView, id);
      if (idCouponHint == null) {
        break missingId;
      }

      id = R.id.id_coupon_time;
      TextView idCouponTime = ViewBindings.findChildViewById(rootView, id);
      if (idCouponTime == null) {
        break missingId;
      }

      id = R.id.id_coupon_value;
      TextView idCouponValue = ViewBindings.findChildViewById(rootView, id);
      if (idCouponValue == null) {
        break missingId;
      }

      id = R.id.id_ly_root;
      // Typed as LinearLayout, so a view of another class under id_ly_root makes this assignment
      // throw ClassCastException instead of being reported as missing.
      LinearLayout idLyRoot = ViewBindings.findChildViewById(rootView, id);
      if (idLyRoot == null) {
        break missingId;
      }

      id = R.id.id_textview_name;
      TextView idTextviewName = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewName == null) {
        break missingId;
      }

      id = R.id.id_textview_use;
      TextView idTextviewUse = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewUse == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed, apart from the seven
      // child checks above.
      return new ItemCouponGoodsBinding((LinearLayout) rootView, idCouponCondition, idCouponHint,
          idCouponTime, idCouponValue, idLyRoot, idTextviewName, idTextviewUse);
    }
    // id still holds the lookup that returned null, for example id_coupon_time if the first three
    // succeeded and that one failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

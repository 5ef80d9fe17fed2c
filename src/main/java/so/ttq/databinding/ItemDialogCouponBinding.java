/*
 * Binds the item_dialog_coupon layout to public final fields: a LinearLayout root with an
 * ImageView, five TextViews and an inner LinearLayout. Callers get an instance through inflate,
 * which creates the views and passes them to bind, or through bind on an existing root. bind finds
 * the seven children in declaration order and builds the binding only when all are present, so no
 * field of an instance is null. The first absent child is reported by resource name in a
 * NullPointerException.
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

public final class ItemDialogCouponBinding implements ViewBinding {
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
   * A child LinearLayout looked up by id_ly_root; it is separate from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout idLyRoot;

  @NonNull
  public final TextView idTextviewName;

  @NonNull
  public final TextView idTextviewUse;

  private ItemDialogCouponBinding(@NonNull LinearLayout rootView,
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

  /**
   * Delegates with a null parent, so the root is neither attached nor given a container's layout
   * params.
   */
  @NonNull
  public static ItemDialogCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView runs only when attachToParent is true and then requires a non-null parent.
   */
  @NonNull
  public static ItemDialogCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogCouponBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // With seven lookups the order decides which view is reported. If id_coupon_value and
    // id_textview_use are both missing, the first three lookups pass, the fourth breaks with id
    // set to R.id.id_coupon_value, and only that name reaches the message.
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

      return new ItemDialogCouponBinding((LinearLayout) rootView, idCouponCondition, idCouponHint,
          idCouponTime, idCouponValue, idLyRoot, idTextviewName, idTextviewUse);
    }
    // getResourceName gives the package-qualified name of the ID, so the message points at the
    // layout entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

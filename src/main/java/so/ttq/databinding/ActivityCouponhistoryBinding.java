/*
 * Binds the activity_couponhistory layout, a LinearLayout root with one ImageView and one
 * ListView, to typed fields. It looks up the same two ids as the coupon-get binding, but in a tree
 * inflated from this layout. bind throws, naming the missing id, if either child is absent.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ActivityCouponhistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idImageviewNodata;

  @NonNull
  public final ListView idListview01;

  /**
   * Private; only bind creates instances, after both views passed the null check.
   */
  private ActivityCouponhistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idImageviewNodata, @NonNull ListView idListview01) {
    this.rootView = rootView;
    this.idImageviewNodata = idImageviewNodata;
    this.idListview01 = idListview01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponhistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponhistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root for bind. When attachToParent is
    // true, parent must be non-null for the manual addView.
    View root = inflater.inflate(R.layout.activity_couponhistory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponhistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Searched in order; if id_imageview_nodata is found but id_listview_01 is not, id holds
    // R.id.id_listview_01 when the block is left.
    missingId: {
      id = R.id.id_imageview_nodata;
      ImageView idImageviewNodata = ViewBindings.findChildViewById(rootView, id);
      if (idImageviewNodata == null) {
        break missingId;
      }

      id = R.id.id_listview_01;
      ListView idListview01 = ViewBindings.findChildViewById(rootView, id);
      if (idListview01 == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new ActivityCouponhistoryBinding((LinearLayout) rootView, idImageviewNodata,
          idListview01);
    }
    // Reached only via a break; the message names the id that was stored when the lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

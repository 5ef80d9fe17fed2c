/*
 * Binds the activity_coupon layout to typed fields: a LinearLayout root holding two Buttons, an
 * EditText, an ImageView and a ListView. inflate builds the tree and hands the root to bind. bind
 * requires all five ids to be present; when one is absent it throws, naming the first missing id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ActivityCouponBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button idButtonHistory;

  @NonNull
  public final Button idButtonRedeem;

  @NonNull
  public final EditText idEditContent;

  @NonNull
  public final ImageView idImageviewNodata;

  @NonNull
  public final ListView idListview01;

  /**
   * Private; bind is the only caller and has already null-checked all five views.
   */
  private ActivityCouponBinding(@NonNull LinearLayout rootView, @NonNull Button idButtonHistory,
      @NonNull Button idButtonRedeem, @NonNull EditText idEditContent,
      @NonNull ImageView idImageviewNodata, @NonNull ListView idListview01) {
    this.rootView = rootView;
    this.idButtonHistory = idButtonHistory;
    this.idButtonRedeem = idButtonRedeem;
    this.idEditContent = idEditContent;
    this.idImageviewNodata = idImageviewNodata;
    this.idListview01 = idListview01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout root itself. attachToParent true then
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are searched top to bottom. If both buttons and id_edit_content are found but
    // id_imageview_nodata is missing, id holds that id, and id_listview_01 is never searched.
    missingId: {
      id = R.id.id_button_history;
      Button idButtonHistory = ViewBindings.findChildViewById(rootView, id);
      if (idButtonHistory == null) {
        break missingId;
      }

      id = R.id.id_button_redeem;
      Button idButtonRedeem = ViewBindings.findChildViewById(rootView, id);
      if (idButtonRedeem == null) {
        break missingId;
      }

      id = R.id.id_edit_content;
      EditText idEditContent = ViewBindings.findChildViewById(rootView, id);
      if (idEditContent == null) {
        break missingId;
      }

      id = R.id.id_imageview_nodata;
      ImageView idImageviewNodata = ViewBindings.findChildViewById(rootView, id);
      if (idImageviewNodata == null) {
        break missingId;
      }

      id = R.id.id_listview_01;
      // The result is cast to ListView on assignment, so a different view type under this id
      // throws ClassCastException.
      ListView idListview01 = ViewBindings.findChildViewById(rootView, id);
      if (idListview01 == null) {
        break missingId;
      }

      // The root cast succeeds only for a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCouponBinding((LinearLayout) rootView, idButtonHistory, idButtonRedeem,
          idEditContent, idImageviewNodata, idListview01);
    }
    // Only reachable through a break; the message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a layout whose root is a LinearLayout holding two ImageViews, add and
 * close, and three TextViews for name, price and sugar price. The inflate overloads inflate the
 * layout and pass the root to bind. bind finds the five children in order and builds the holder,
 * or throws a NullPointerException naming the first absent id.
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

public final class ItemLiveAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSugarPrice;

  private ItemLiveAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivClose, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvSugarPrice) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivClose = ivClose;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvSugarPrice = tvSugarPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching applies its layout parameters and still returns
    // the LinearLayout itself for bind.
    View root = inflater.inflate(R.layout.item_live_add, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null for this call to succeed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveAddBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups go iv_add, iv_close, tv_name, tv_price, tv_sugar_price. If both price views are
    // missing, the break happens at tv_price, so only that id is reported.
    missingId: {
      id = R.id.iv_add;
      // The search covers the root's descendants, and assigning to ImageView casts the result. A
      // view of another class under this id throws ClassCastException.
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sugar_price;
      TextView tvSugarPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarPrice == null) {
        break missingId;
      }

      // This is reached only with all five children found. Casting the root throws
      // ClassCastException if it is not a LinearLayout.
      return new ItemLiveAddBinding((LinearLayout) rootView, ivAdd, ivClose, tvName, tvPrice,
          tvSugarPrice);
    }
    // id still holds the lookup that broke out, and getResourceName gives its package:type/name
    // form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

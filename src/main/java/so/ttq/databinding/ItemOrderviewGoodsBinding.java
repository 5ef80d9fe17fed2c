/*
 * Binds a goods row in an order view: four text views and an image view under a LinearLayout root.
 * Either inflate overload builds item_orderview_goods and hands the root to bind. bind looks up
 * each child by id in a fixed order. It returns a binding only when all five are present and the
 * root is a LinearLayout. Otherwise it throws with the missing id's resource name.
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

public final class ItemOrderviewGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idGoodName;

  @NonNull
  public final TextView idGoodNum;

  @NonNull
  public final TextView idGoodPrice;

  @NonNull
  public final TextView idGoodSize;

  @NonNull
  public final ImageView imageView;

  /**
   * Private; bind is the only caller, and it passes only views it has already found non-null.
   */
  private ItemOrderviewGoodsBinding(@NonNull LinearLayout rootView, @NonNull TextView idGoodName,
      @NonNull TextView idGoodNum, @NonNull TextView idGoodPrice, @NonNull TextView idGoodSize,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.idGoodName = idGoodName;
    this.idGoodNum = idGoodNum;
    this.idGoodPrice = idGoodPrice;
    this.idGoodSize = idGoodSize;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderviewGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderviewGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_orderview_goods, parent, false);
    // The layout was inflated with attachToRoot false, so adding it here attaches the item root
    // itself; parent must be non-null in this case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderviewGoodsBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    // The order sets which id is reported when several are absent: id_good_name is checked first
    // and imageView last.
    missingId: {
      id = R.id.id_good_name;
      TextView idGoodName = ViewBindings.findChildViewById(rootView, id);
      if (idGoodName == null) {
        break missingId;
      }

      // The field idGoodNum is bound to the id id_good_num_, with the trailing underscore; a
      // layout view whose id lacks that underscore is not found and makes bind throw.
      id = R.id.id_good_num_;
      TextView idGoodNum = ViewBindings.findChildViewById(rootView, id);
      if (idGoodNum == null) {
        break missingId;
      }

      id = R.id.id_good_price;
      TextView idGoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (idGoodPrice == null) {
        break missingId;
      }

      id = R.id.id_good_size;
      TextView idGoodSize = ViewBindings.findChildViewById(rootView, id);
      if (idGoodSize == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Casting requires the root to be a LinearLayout; a different root type throws
      // ClassCastException after all lookups succeed.
      return new ItemOrderviewGoodsBinding((LinearLayout) rootView, idGoodName, idGoodNum,
          idGoodPrice, idGoodSize, imageView);
    }
    // Reached only through a break, so id is the id of the view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

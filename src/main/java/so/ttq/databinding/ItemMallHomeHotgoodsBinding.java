/*
 * Binds the item_mall_home_hotgoods layout, one ImageView and three TextViews under a LinearLayout
 * root. inflate creates the layout and hands its root to bind, which checks the four children in
 * order and returns a binding only if every one exists; otherwise it throws with the first missing
 * id.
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

public final class ItemMallHomeHotgoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idImageview01;

  @NonNull
  public final TextView idTextview01;

  @NonNull
  public final TextView idTextview02;

  @NonNull
  public final TextView idTextview03;

  private ItemMallHomeHotgoodsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idImageview01, @NonNull TextView idTextview01,
      @NonNull TextView idTextview02, @NonNull TextView idTextview03) {
    this.rootView = rootView;
    this.idImageview01 = idImageview01;
    this.idTextview01 = idTextview01;
    this.idTextview02 = idTextview02;
    this.idTextview03 = idTextview03;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallHomeHotgoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallHomeHotgoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here; attaching is left to the addView
    // below so that inflate returns the layout root.
    View root = inflater.inflate(R.layout.item_mall_home_hotgoods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallHomeHotgoodsBinding bind(@NonNull View rootView) {
    int id;
    // These ids repeat those of item_mall_home_goods, but each search is confined to this
    // rootView, so the two layouts cannot supply each other's views. A break leaves id on the
    // lookup that returned null.
    missingId: {
      id = R.id.id_imageview_01;
      ImageView idImageview01 = ViewBindings.findChildViewById(rootView, id);
      if (idImageview01 == null) {
        break missingId;
      }

      id = R.id.id_textview_01;
      TextView idTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview01 == null) {
        break missingId;
      }

      id = R.id.id_textview_02;
      TextView idTextview02 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview02 == null) {
        break missingId;
      }

      id = R.id.id_textview_03;
      TextView idTextview03 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview03 == null) {
        break missingId;
      }

      // The LinearLayout cast assumes the root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ItemMallHomeHotgoodsBinding((LinearLayout) rootView, idImageview01, idTextview01,
          idTextview02, idTextview03);
    }
    // Converts the failing int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

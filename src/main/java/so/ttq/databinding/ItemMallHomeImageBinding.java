/*
 * Binds the item_mall_home_image layout, whose one required child is an ImageView, with inflate
 * creating the layout and bind checking that child before building the instance.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemMallHomeImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idImageview01;

  private ItemMallHomeImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idImageview01) {
    this.rootView = rootView;
    this.idImageview01 = idImageview01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallHomeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallHomeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_mall_home_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallHomeImageBinding bind(@NonNull View rootView) {
    // Only one lookup, so the failure is thrown straight from the null check, with getResourceName
    // naming the id in the message.
    int id = R.id.id_imageview_01;
    ImageView idImageview01 = ViewBindings.findChildViewById(rootView, id);
    if (idImageview01 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the inflated or supplied root is not a LinearLayout.
    return new ItemMallHomeImageBinding((LinearLayout) rootView, idImageview01);
  }
}

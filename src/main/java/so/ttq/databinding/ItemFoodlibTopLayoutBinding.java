/*
 * Binds the item_foodlib_top_layout layout to six typed child views under a LinearLayout root: one
 * ImageView, four LinearLayouts and one plain View. Inflation goes through the three-argument
 * inflate, which hands the new view to bind. bind looks up each child in a fixed order and
 * constructs the holder only once all six are found. The fields are final, so a binding reflects
 * one inflated view for its lifetime.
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

public final class ItemFoodlibTopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idImgFoodList;

  @NonNull
  public final LinearLayout idLyAi;

  @NonNull
  public final LinearLayout idLyCompute;

  @NonNull
  public final LinearLayout idLyFood;

  @NonNull
  public final LinearLayout idLyFoodList;

  @NonNull
  public final View idView01;

  private ItemFoodlibTopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idImgFoodList, @NonNull LinearLayout idLyAi,
      @NonNull LinearLayout idLyCompute, @NonNull LinearLayout idLyFood,
      @NonNull LinearLayout idLyFoodList, @NonNull View idView01) {
    this.rootView = rootView;
    this.idImgFoodList = idImgFoodList;
    this.idLyAi = idLyAi;
    this.idLyCompute = idLyCompute;
    this.idLyFood = idLyFood;
    this.idLyFoodList = idLyFoodList;
    this.idView01 = idView01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoodlibTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoodlibTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the parent's layout params on the
    // inflated root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_foodlib_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoodlibTopLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    // id always holds the id tried last, so the thrown message names that view. For example, if
    // id_img_food_list and id_ly_ai are found but id_ly_compute is not, the break leaves id at
    // R.id.id_ly_compute and the message ends with a name like package:id/id_ly_compute.
    missingId: {
      id = R.id.id_img_food_list;
      ImageView idImgFoodList = ViewBindings.findChildViewById(rootView, id);
      if (idImgFoodList == null) {
        break missingId;
      }

      id = R.id.id_ly_ai;
      LinearLayout idLyAi = ViewBindings.findChildViewById(rootView, id);
      if (idLyAi == null) {
        break missingId;
      }

      id = R.id.id_ly_compute;
      LinearLayout idLyCompute = ViewBindings.findChildViewById(rootView, id);
      if (idLyCompute == null) {
        break missingId;
      }

      id = R.id.id_ly_food;
      LinearLayout idLyFood = ViewBindings.findChildViewById(rootView, id);
      if (idLyFood == null) {
        break missingId;
      }

      id = R.id.id_ly_food_list;
      LinearLayout idLyFoodList = ViewBindings.findChildViewById(rootView, id);
      if (idLyFoodList == null) {
        break missingId;
      }

      id = R.id.id_view_01;
      View idView01 = ViewBindings.findChildViewById(rootView, id);
      if (idView01 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemFoodlibTopLayoutBinding((LinearLayout) rootView, idImgFoodList, idLyAi,
          idLyCompute, idLyFood, idLyFoodList, idView01);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

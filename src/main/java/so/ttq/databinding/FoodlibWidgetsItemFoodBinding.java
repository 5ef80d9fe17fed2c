/*
 * Binds a food item layout with a ConstraintLayout root. Under it sit an inner LinearLayout, a
 * round image, an add icon and three text views for name, weight and carbohydrate. Either inflate
 * overload reads foodlib_widgets_item_food and passes the root to bind. bind looks up the six
 * views in a fixed order and, on the first one absent, throws a NullPointerException carrying its
 * resource name. All fields are final, so one binding keeps pointing at the same views.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import so.ttq.R;

public final class FoodlibWidgetsItemFoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatImageView widgetItemAddImv;

  @NonNull
  public final AppCompatTextView widgetItemCarbohydrateTv;

  /**
   * CircleImageView comes from the de.hdodenhof library; a view of another type under
   * widget_item_imv fails its assignment in bind with ClassCastException.
   */
  @NonNull
  public final CircleImageView widgetItemImv;

  @NonNull
  public final AppCompatTextView widgetItemNameTv;

  @NonNull
  public final AppCompatTextView widgetItemWeightTv;

  /**
   * Stores the root and six children without checks; bind is its only caller and has already
   * rejected any null lookup.
   */
  private FoodlibWidgetsItemFoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull AppCompatImageView widgetItemAddImv,
      @NonNull AppCompatTextView widgetItemCarbohydrateTv, @NonNull CircleImageView widgetItemImv,
      @NonNull AppCompatTextView widgetItemNameTv, @NonNull AppCompatTextView widgetItemWeightTv) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.widgetItemAddImv = widgetItemAddImv;
    this.widgetItemCarbohydrateTv = widgetItemCarbohydrateTv;
    this.widgetItemImv = widgetItemImv;
    this.widgetItemNameTv = widgetItemNameTv;
    this.widgetItemWeightTv = widgetItemWeightTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodlibWidgetsItemFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodlibWidgetsItemFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself; attaching happens through addView afterwards, only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.foodlib_widgets_item_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodlibWidgetsItemFoodBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Order matters for the error. linearLayout is checked first and widget_item_weight_tv last,
    // so a layout lacking both the add icon and the weight view reports widget_item_add_imv and
    // never reaches the weight lookup.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.widget_item_add_imv;
      AppCompatImageView widgetItemAddImv = ViewBindings.findChildViewById(rootView, id);
      if (widgetItemAddImv == null) {
        break missingId;
      }

      id = R.id.widget_item_carbohydrate_tv;
      AppCompatTextView widgetItemCarbohydrateTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetItemCarbohydrateTv == null) {
        break missingId;
      }

      id = R.id.widget_item_imv;
      CircleImageView widgetItemImv = ViewBindings.findChildViewById(rootView, id);
      if (widgetItemImv == null) {
        break missingId;
      }

      // FoodlibWidgetsItemElementBinding uses this same id, widget_item_name_tv, but each bind
      // searches only under its own root, so the two lookups do not interfere.
      id = R.id.widget_item_name_tv;
      AppCompatTextView widgetItemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetItemNameTv == null) {
        break missingId;
      }

      id = R.id.widget_item_weight_tv;
      AppCompatTextView widgetItemWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetItemWeightTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException; the inner
      // LinearLayout is a separate child, not the root.
      return new FoodlibWidgetsItemFoodBinding((ConstraintLayout) rootView, linearLayout,
          widgetItemAddImv, widgetItemCarbohydrateTv, widgetItemImv, widgetItemNameTv,
          widgetItemWeightTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

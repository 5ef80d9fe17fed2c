/*
 * Binds the item_plan_type layout, a RelativeLayout root with one ImageView and two TextViews. The
 * inflate overloads create the tree and pass its root to bind. bind looks up id_item_imageview_01,
 * id_item_textview_01 and id_item_textview_02 in that order, and builds the binding only when all
 * three are present. ItemRateBinding looks up two of the same ids, but each bind searches only
 * beneath the root it is given, so the two layouts do not interfere.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemPlanTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idItemImageview01;

  @NonNull
  public final TextView idItemTextview01;

  @NonNull
  public final TextView idItemTextview02;

  private ItemPlanTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idItemImageview01, @NonNull TextView idItemTextview01,
      @NonNull TextView idItemTextview02) {
    this.rootView = rootView;
    this.idItemImageview01 = idItemImageview01;
    this.idItemTextview01 = idItemTextview01;
    this.idItemTextview02 = idItemTextview02;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching is done below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_plan_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanTypeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.id_item_imageview_01;
      // The result is cast to ImageView at this assignment. A different view type under this id
      // throws ClassCastException instead of reporting it missing.
      ImageView idItemImageview01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemImageview01 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_01;
      TextView idItemTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview01 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_02;
      TextView idItemTextview02 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview02 == null) {
        break missingId;
      }

      return new ItemPlanTypeBinding((RelativeLayout) rootView, idItemImageview01, idItemTextview01,
          idItemTextview02);
    }
    // Example: if the image and the first text view are found but id_item_textview_02 is not, id
    // still holds that last id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

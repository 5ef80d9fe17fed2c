/*
 * Binds the item_rate layout, a LinearLayout root with four required children: an ImageView, a
 * TextView, a FrameLayout and another TextView. Either inflate overload creates the tree and
 * passes its root to bind. bind finds each child by id in field order, and constructs the binding
 * only if none is missing. The ids id_item_imageview_01 and id_item_textview_01 also appear in
 * ItemPlanTypeBinding, but lookups are limited to this layout's root.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idItemImageview01;

  @NonNull
  public final TextView idItemTextview01;

  @NonNull
  public final FrameLayout idItemView01;

  @NonNull
  public final TextView idItemView02;

  private ItemRateBinding(@NonNull LinearLayout rootView, @NonNull ImageView idItemImageview01,
      @NonNull TextView idItemTextview01, @NonNull FrameLayout idItemView01,
      @NonNull TextView idItemView02) {
    this.rootView = rootView;
    this.idItemImageview01 = idItemImageview01;
    this.idItemTextview01 = idItemTextview01;
    this.idItemView01 = idItemView01;
    this.idItemView02 = idItemView02;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The addView below attaches when asked and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.id_item_imageview_01;
      ImageView idItemImageview01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemImageview01 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_01;
      TextView idItemTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview01 == null) {
        break missingId;
      }

      // Reached only after the image and first text view were found.
      id = R.id.id_item_view_01;
      FrameLayout idItemView01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemView01 == null) {
        break missingId;
      }

      id = R.id.id_item_view_02;
      TextView idItemView02 = ViewBindings.findChildViewById(rootView, id);
      if (idItemView02 == null) {
        break missingId;
      }

      return new ItemRateBinding((LinearLayout) rootView, idItemImageview01, idItemTextview01,
          idItemView01, idItemView02);
    }
    // id holds the first id that failed. For example, a layout lacking only id_item_view_02
    // reports that id after the first three lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

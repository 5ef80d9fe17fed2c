package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.SquareFrameLayout;

/**
  * The ItemImage2Binding class holds a reference to a root SquareFrameLayout view
  * and multiple NonNull views for a layout, as declared in the
  * res/layout/item_image2.xml layout file. It allows quick access to the
  * views in the layout through the use of the ViewBinding library.
  */
public final class ItemImage2Binding implements ViewBinding {
  /**
   * The root is a SquareFrameLayout. ItemImageBinding uses the same three child ids under a
   * RelativeLayout, so the two bindings are not interchangeable.
   */
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgDeiete;

  @NonNull
  public final ImageView tvEdit;

  private ItemImage2Binding(@NonNull SquareFrameLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView imgDeiete, @NonNull ImageView tvEdit) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imgDeiete = imgDeiete;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent works only with attachToParent false, since attaching uses parent.addView.
   */
  @NonNull
  public static ItemImage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the SquareFrameLayout as the inflated result passed to bind; true would yield
    // parent.
    View root = inflater.inflate(R.layout.item_image2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImage2Binding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Views are checked in this order, and the first absent one is named in the exception.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_deiete;
      ImageView imgDeiete = ViewBindings.findChildViewById(rootView, id);
      if (imgDeiete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      // tv_edit is bound as an ImageView. A view of another class with this id throws
      // ClassCastException at this assignment.
      ImageView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // A root from item_image would pass every lookup and then fail here, since it is not a
      // SquareFrameLayout.
      return new ItemImage2Binding((SquareFrameLayout) rootView, imageView, imgDeiete, tvEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
  * The ItemImageBinding class holds a reference to a root RelativeLayout view
  * and multiple NonNull views for a layout, as declared in the
  * res/layout/item_image.xml layout file. It allows quick access to the
  * views in the layout through the use of the ViewBinding library.
  */
public final class ItemImageBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout. ItemImage2Binding binds the same three ids under a
   * SquareFrameLayout, so the two are not interchangeable.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgDeiete;

  @NonNull
  public final ImageView tvEdit;

  private ItemImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView imgDeiete, @NonNull ImageView tvEdit) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imgDeiete = imgDeiete;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the view is attached with
   * parent.addView.
   */
  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the RelativeLayout as the result given to bind; true would return
    // parent.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Lookups run imageView, img_deiete, tv_edit, and the first missing one is reported.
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
      // tv_edit must be an ImageView in the layout, or this assignment throws ClassCastException.
      ImageView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // A root from item_image2 passes the lookups but fails this cast, since it is not a
      // RelativeLayout.
      return new ItemImageBinding((RelativeLayout) rootView, imageView, imgDeiete, tvEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_up_load_photo layout, whose FrameLayout root holds two image views. inflate
 * creates the tree and defers to bind, which finds id_imageview and then img_delete. A missing one
 * stops the search and throws with its resource name.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemUpLoadPhotoBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView idImageview;

  public final ImageView imgDelete;

  private ItemUpLoadPhotoBinding(FrameLayout rootView, ImageView idImageview, ImageView imgDelete) {
    this.rootView = rootView;
    this.idImageview = idImageview;
    this.imgDelete = imgDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpLoadPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a root with no parent and not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpLoadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflation keeps the return value the FrameLayout root rather than
    // the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_up_load_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpLoadPhotoBinding bind(@NonNull View rootView) {
    int id;
    // If id_imageview is absent the block breaks before img_delete is checked, so the error names
    // only the first missing view.
    missingId: {
      id = R.id.id_imageview;
      ImageView idImageview = ViewBindings.findChildViewById(rootView, id);
      if (idImageview == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout's root is some other view
      // type.
      return new ItemUpLoadPhotoBinding((FrameLayout) rootView, idImageview, imgDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

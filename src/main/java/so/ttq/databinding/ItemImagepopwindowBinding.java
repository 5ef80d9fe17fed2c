/*
 * Gives typed access to a layout whose root is a FrameLayout holding two ImageViews, one for
 * closing and one for the picture. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each child by id and throws a NullPointerException naming the first id it
 * cannot find. If all children are present, it builds an immutable holder whose getRoot returns
 * the same root view.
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

public final class ItemImagepopwindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemClose;

  @NonNull
  public final ImageView itemImage;

  private ItemImagepopwindowBinding(@NonNull FrameLayout rootView, @NonNull ImageView itemClose,
      @NonNull ImageView itemImage) {
    this.rootView = rootView;
    this.itemClose = itemClose;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagepopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagepopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout parameters apply to the root, while false keeps the
    // inflated root as the return value. With true the inflater would return the parent, and bind
    // would search the wrong view.
    View root = inflater.inflate(R.layout.item_imagepopwindow, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagepopwindowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.item_close;
      ImageView itemClose = ViewBindings.findChildViewById(rootView, id);
      if (itemClose == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a FrameLayout.
      return new ItemImagepopwindowBinding((FrameLayout) rootView, itemClose, itemImage);
    }
    // This is reached only through a break, so id still holds the resource that failed lookup, and
    // getResourceName turns it into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

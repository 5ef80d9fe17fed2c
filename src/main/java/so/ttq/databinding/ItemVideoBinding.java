/*
 * Binds the item_video layout, whose CardView root holds three image views and one view of any
 * type. inflate creates the tree and calls bind. bind looks up imageView, img_deiete, item_preview
 * and tv_edit in that order and stops at the first one missing. It then throws a
 * NullPointerException with that resource name; otherwise it returns a binding with all four
 * views.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemVideoBinding implements ViewBinding {
  private final CardView rootView;

  public final ImageView imageView;

  public final ImageView imgDeiete;

  /**
   * Typed as View, so the layout may use any view class for item_preview without a cast failure.
   */
  public final View itemPreview;

  public final ImageView tvEdit;

  private ItemVideoBinding(CardView rootView, ImageView imageView, ImageView imgDeiete,
      View itemPreview, ImageView tvEdit) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imgDeiete = imgDeiete;
    this.itemPreview = itemPreview;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the root by hand after inflation keeps the returned view the CardView; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the lookup that failed. For example, with item_preview absent, the
    // first two lookups pass and the message names item_preview.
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

      id = R.id.item_preview;
      View itemPreview = ViewBindings.findChildViewById(rootView, id);
      if (itemPreview == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      // tv_edit must be an ImageView in the layout, or the assignment throws ClassCastException.
      ImageView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new ItemVideoBinding((CardView) rootView, imageView, imgDeiete, itemPreview, tvEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

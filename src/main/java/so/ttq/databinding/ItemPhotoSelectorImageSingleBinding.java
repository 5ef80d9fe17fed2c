/*
 * Binds a photo-picker grid cell for single selection under a FrameLayout root. It holds the click
 * target and image view, using the same two ids as the multiple-selection cell but with no
 * selection frame. inflate builds item_photo_selector_image_single and passes it to bind. bind
 * throws if either child is missing.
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

public final class ItemPhotoSelectorImageSingleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as a plain View; a cast is needed for anything beyond View methods.
   */
  @NonNull
  public final View idPhotoSelectorClick;

  @NonNull
  public final ImageView idPhotoSelectorImageview;

  private ItemPhotoSelectorImageSingleBinding(@NonNull FrameLayout rootView,
      @NonNull View idPhotoSelectorClick, @NonNull ImageView idPhotoSelectorImageview) {
    this.rootView = rootView;
    this.idPhotoSelectorClick = idPhotoSelectorClick;
    this.idPhotoSelectorImageview = idPhotoSelectorImageview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoSelectorImageSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoSelectorImageSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the item root is returned; with attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.item_photo_selector_image_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoSelectorImageSingleBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    // If both children are absent, id_photo_selector_click is the one named, since it is checked
    // first.
    missingId: {
      id = R.id.id_photo_selector_click;
      View idPhotoSelectorClick = ViewBindings.findChildViewById(rootView, id);
      if (idPhotoSelectorClick == null) {
        break missingId;
      }

      id = R.id.id_photo_selector_imageview;
      ImageView idPhotoSelectorImageview = ViewBindings.findChildViewById(rootView, id);
      if (idPhotoSelectorImageview == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemPhotoSelectorImageSingleBinding((FrameLayout) rootView, idPhotoSelectorClick,
          idPhotoSelectorImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

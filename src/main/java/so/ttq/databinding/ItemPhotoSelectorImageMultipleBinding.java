/*
 * Binds a photo-picker grid cell for multiple selection under a FrameLayout root: a click target
 * view, the image and a selection frame. Either inflate overload builds
 * item_photo_selector_image_multiple and passes the root to bind. bind needs all three children
 * and a FrameLayout root. Otherwise it throws with the first missing id's name.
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

public final class ItemPhotoSelectorImageMultipleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as a plain View, so only View members such as click listeners are available without a
   * cast.
   */
  @NonNull
  public final View idPhotoSelectorClick;

  @NonNull
  public final ImageView idPhotoSelectorImageview;

  /**
   * Bound as a FrameLayout, whereas ItemPhotoSelectorDirBinding binds the same id as an ImageView;
   * the declared type must match what this layout puts under the id.
   */
  @NonNull
  public final FrameLayout idPhotoSelectorItemDirSelected;

  private ItemPhotoSelectorImageMultipleBinding(@NonNull FrameLayout rootView,
      @NonNull View idPhotoSelectorClick, @NonNull ImageView idPhotoSelectorImageview,
      @NonNull FrameLayout idPhotoSelectorItemDirSelected) {
    this.rootView = rootView;
    this.idPhotoSelectorClick = idPhotoSelectorClick;
    this.idPhotoSelectorImageview = idPhotoSelectorImageview;
    this.idPhotoSelectorItemDirSelected = idPhotoSelectorItemDirSelected;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoSelectorImageMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoSelectorImageMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the cell root is returned; addView then attaches it and needs
    // parent non-null.
    View root = inflater.inflate(R.layout.item_photo_selector_image_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoSelectorImageMultipleBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    // Checked in order click, imageview, selected; if several are absent, the earliest one is
    // reported.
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

      id = R.id.id_photo_selector_item_dir_selected;
      FrameLayout idPhotoSelectorItemDirSelected = ViewBindings.findChildViewById(rootView, id);
      if (idPhotoSelectorItemDirSelected == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; another root type throws ClassCastException.
      return new ItemPhotoSelectorImageMultipleBinding((FrameLayout) rootView, idPhotoSelectorClick,
          idPhotoSelectorImageview, idPhotoSelectorItemDirSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

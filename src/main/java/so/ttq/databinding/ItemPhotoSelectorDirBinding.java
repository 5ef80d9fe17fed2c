/*
 * Binds a directory row in a photo picker: two image views and two text views under a
 * RelativeLayout root. Either inflate overload builds item_photo_selector_dir and passes the root
 * to bind. bind looks up the four children by id in order. It returns a binding only if all four
 * are found and the root is a RelativeLayout. Otherwise it throws, naming the first missing id.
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

public final class ItemPhotoSelectorDirBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idPhotoSelectorItemDirImage;

  /**
   * Here id_photo_selector_item_dir_selected is bound as an ImageView, while
   * ItemPhotoSelectorImageMultipleBinding binds the same id as a FrameLayout. Each type depends on
   * its own layout.
   */
  @NonNull
  public final ImageView idPhotoSelectorItemDirSelected;

  @NonNull
  public final TextView idPhotoSelectorItemDirSubtitle;

  @NonNull
  public final TextView idPhotoSelectorItemDirTitle;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ItemPhotoSelectorDirBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idPhotoSelectorItemDirImage,
      @NonNull ImageView idPhotoSelectorItemDirSelected,
      @NonNull TextView idPhotoSelectorItemDirSubtitle,
      @NonNull TextView idPhotoSelectorItemDirTitle) {
    this.rootView = rootView;
    this.idPhotoSelectorItemDirImage = idPhotoSelectorItemDirImage;
    this.idPhotoSelectorItemDirSelected = idPhotoSelectorItemDirSelected;
    this.idPhotoSelectorItemDirSubtitle = idPhotoSelectorItemDirSubtitle;
    this.idPhotoSelectorItemDirTitle = idPhotoSelectorItemDirTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoSelectorDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoSelectorDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and returned as is; addView attaches it when asked, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_photo_selector_dir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoSelectorDirBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order is image, selected, subtitle, title. If both subtitle and title are absent,
      // the error names subtitle.
      id = R.id.id_photo_selector_item_dir_image;
      ImageView idPhotoSelectorItemDirImage = ViewBindings.findChildViewById(rootView, id);
      if (idPhotoSelectorItemDirImage == null) {
        break missingId;
      }

      id = R.id.id_photo_selector_item_dir_selected;
      ImageView idPhotoSelectorItemDirSelected = ViewBindings.findChildViewById(rootView, id);
      if (idPhotoSelectorItemDirSelected == null) {
        break missingId;
      }

      id = R.id.id_photo_selector_item_dir_subtitle;
      TextView idPhotoSelectorItemDirSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (idPhotoSelectorItemDirSubtitle == null) {
        break missingId;
      }

      id = R.id.id_photo_selector_item_dir_title;
      TextView idPhotoSelectorItemDirTitle = ViewBindings.findChildViewById(rootView, id);
      if (idPhotoSelectorItemDirTitle == null) {
        break missingId;
      }

      // Casting needs a RelativeLayout root; otherwise ClassCastException is thrown after every
      // lookup has passed.
      return new ItemPhotoSelectorDirBinding((RelativeLayout) rootView,
          idPhotoSelectorItemDirImage, idPhotoSelectorItemDirSelected,
          idPhotoSelectorItemDirSubtitle, idPhotoSelectorItemDirTitle);
    }
    // id still holds the id whose lookup returned null, and getResourceName gives its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

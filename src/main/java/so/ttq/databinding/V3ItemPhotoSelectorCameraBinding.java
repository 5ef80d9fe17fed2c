/*
 * Wraps the v3_item_photo_selector_camera layout, exposing only its FrameLayout root and no child
 * views. inflate builds the layout and passes it to bind, which checks for null and casts.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;

public final class V3ItemPhotoSelectorCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Stores just the root; there are no child fields to fill.
   */
  private V3ItemPhotoSelectorCameraBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3ItemPhotoSelectorCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ItemPhotoSelectorCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the FrameLayout itself; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.v3_item_photo_selector_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3ItemPhotoSelectorCameraBinding bind(@NonNull View rootView) {
    // With no id lookups that could fail, this null guard is the only check; its message is the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a FrameLayout.
    return new V3ItemPhotoSelectorCameraBinding((FrameLayout) rootView);
  }
}

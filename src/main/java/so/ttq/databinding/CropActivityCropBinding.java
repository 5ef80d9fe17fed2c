/*
 * Wraps the crop_activity_crop layout, a LinearLayout root holding one CropImageView, and exposes
 * that view as a final field. inflate creates the tree and passes its root to bind. bind finds the
 * crop view by ID and constructs the binding, or throws naming the missing ID.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.tv3.photoedit.crop.CropImageView;

/**
 * A view binding implementation for {@link so.ttq.R.layout#crop_activity_crop crop_activity_crop.xml}.
 */
public final class CropActivityCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's CropImageView, so the view found under crop_image must be of that
   * class.
   */
  @NonNull
  public final CropImageView cropImage;

  private CropActivityCropBinding(@NonNull LinearLayout rootView,
      @NonNull CropImageView cropImage) {
    this.rootView = rootView;
    this.cropImage = cropImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is refused so the returned view is this layout's root; the parent only shapes
    // layout parameters, and addView attaches later, requiring a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.crop_activity_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropActivityCropBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // With one required child, the error path can report only crop_image.
    missingId: {
      id = R.id.crop_image;
      CropImageView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other root type throws
      // ClassCastException.
      return new CropActivityCropBinding((LinearLayout) rootView, cropImage);
    }
    // The failed ID is turned into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view_drawable_overlay layout, whose root is the project's ImageViewDrawableOverlay and
 * has no children to look up. bind checks rootView for null, casts it once, and stores the same
 * object as both the root and drawableOverlay, so either reference reaches one view.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;
import so.ttq.tv3.photoedit.customview.ImageViewDrawableOverlay;

public final class ViewDrawableOverlayBinding implements ViewBinding {
  @NonNull
  private final ImageViewDrawableOverlay rootView;

  /**
   * Refers to the root view itself, identical to what getRoot returns.
   */
  @NonNull
  public final ImageViewDrawableOverlay drawableOverlay;

  private ViewDrawableOverlayBinding(@NonNull ImageViewDrawableOverlay rootView,
      @NonNull ImageViewDrawableOverlay drawableOverlay) {
    this.rootView = rootView;
    this.drawableOverlay = drawableOverlay;
  }

  @Override
  @NonNull
  public ImageViewDrawableOverlay getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDrawableOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDrawableOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_drawable_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDrawableOverlayBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check makes a null root fail at once with the
    // parameter's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is an ImageViewDrawableOverlay or a subclass of
    // it.
    ImageViewDrawableOverlay drawableOverlay = (ImageViewDrawableOverlay) rootView;

    return new ViewDrawableOverlayBinding((ImageViewDrawableOverlay) rootView, drawableOverlay);
  }
}

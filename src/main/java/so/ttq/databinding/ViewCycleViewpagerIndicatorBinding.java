/*
 * Wraps the view_cycle_viewpager_indicator layout, whose root is a single ImageView with no
 * children to look up. bind checks rootView for null, casts it, and stores it both as the root and
 * as imageIndicator.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;

public final class ViewCycleViewpagerIndicatorBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same object as the root, because bind assigns the cast rootView to both fields.
   */
  @NonNull
  public final ImageView imageIndicator;

  private ViewCycleViewpagerIndicatorBinding(@NonNull ImageView rootView,
      @NonNull ImageView imageIndicator) {
    this.rootView = rootView;
    this.imageIndicator = imageIndicator;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCycleViewpagerIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCycleViewpagerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_cycle_viewpager_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCycleViewpagerIndicatorBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check a null root would be stored without
    // error and fail only when first used.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the inflated or passed root is not an ImageView.
    ImageView imageIndicator = (ImageView) rootView;

    return new ViewCycleViewpagerIndicatorBinding((ImageView) rootView, imageIndicator);
  }
}

/*
 * Binds the view_cycle_viewpager_contet layout: a FrameLayout root with a LinearLayout and an
 * androidx ViewPager among its descendants. Both inflate overloads end in bind, which finds the
 * two children in a fixed order and reports the first missing one through a NullPointerException
 * carrying its resource name.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import so.ttq.R;

public final class ViewCycleViewpagerContetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the root itself, not a child, so it is the same FrameLayout that getRoot returns.
   */
  @NonNull
  public final FrameLayout layoutViewagerContent;

  @NonNull
  public final LinearLayout layoutViewpagerIndicator;

  /**
   * Any subclass of androidx ViewPager satisfies the cast in bind. A view of another class with
   * this ID throws ClassCastException.
   */
  @NonNull
  public final ViewPager viewPager;

  private ViewCycleViewpagerContetBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutViewagerContent,
      @NonNull LinearLayout layoutViewpagerIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.layoutViewagerContent = layoutViewagerContent;
    this.layoutViewpagerIndicator = layoutViewpagerIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCycleViewpagerContetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCycleViewpagerContetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root. parent only supplies
    // LayoutParams unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.view_cycle_viewpager_contet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCycleViewpagerContetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast up front without a lookup, so a non-FrameLayout root fails here with
      // ClassCastException before any child is searched.
      FrameLayout layoutViewagerContent = (FrameLayout) rootView;

      id = R.id.layout_viewpager_indicator;
      LinearLayout layoutViewpagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewpagerIndicator == null) {
        break missingId;
      }

      // Checked only after the indicator was found. If this is the one missing, id names viewPager
      // in the error.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ViewCycleViewpagerContetBinding((FrameLayout) rootView,
          layoutViewagerContent, layoutViewpagerIndicator, viewPager);
    }
    // getResourceName turns the numeric id into its full resource name, so the message reads as
    // the ID written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_cycle_viewpager_contet2 layout, whose FrameLayout root holds a LinearLayout and a
 * BaseViewPager among its descendants. inflate delegates to bind, which looks up those two
 * children in order and throws a NullPointerException naming the first missing ID.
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

import so.ttq.R;
import so.ttq.adapter.imp.BaseViewPager;

public final class ViewCycleViewpagerContet2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not a separate view: bind stores the root itself here, so this field and getRoot return the
   * same FrameLayout.
   */
  @NonNull
  public final FrameLayout layoutViewagerContent;

  @NonNull
  public final LinearLayout layoutViewpagerIndicator;

  /**
   * Typed as the project's BaseViewPager. A view with this ID but another class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final BaseViewPager viewPager;

  private ViewCycleViewpagerContet2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutViewagerContent,
      @NonNull LinearLayout layoutViewpagerIndicator, @NonNull BaseViewPager viewPager) {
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
  public static ViewCycleViewpagerContet2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCycleViewpagerContet2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, and attached below only on request. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_cycle_viewpager_contet2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCycleViewpagerContet2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused instead of looked up, so this step never produces a missing-ID error. A
      // root that is not a FrameLayout throws ClassCastException here, before any child lookup.
      FrameLayout layoutViewagerContent = (FrameLayout) rootView;

      // If the indicator is absent, id keeps this value, the error names
      // layout_viewpager_indicator, and viewPager is never checked.
      id = R.id.layout_viewpager_indicator;
      LinearLayout layoutViewpagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewpagerIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      BaseViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root appears twice, once as the root and
      // once as layoutViewagerContent.
      return new ViewCycleViewpagerContet2Binding((FrameLayout) rootView,
          layoutViewagerContent, layoutViewpagerIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

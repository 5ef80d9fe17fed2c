/*
 * Binds the views of the layout_home_sugar layout to typed fields. inflate builds the view tree
 * and hands its root to bind. bind looks up each required child by id and either returns a binding
 * holding all of them or throws, naming the first id it could not find. The root LinearLayout is
 * held twice, as rootView and as layoutViewagerContent, so both fields refer to the same object.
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

import com.google.android.material.tabs.TabLayout;

import so.ttq.R;
import so.ttq.ui.weiget.CustomViewpager;

public final class LayoutHomeSugarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutViewagerContent;

  @NonNull
  public final TabLayout tabView;

  @NonNull
  public final CustomViewpager viewPager;

  private LayoutHomeSugarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutViewagerContent, @NonNull TabLayout tabView,
      @NonNull CustomViewpager viewPager) {
    this.rootView = rootView;
    this.layoutViewagerContent = layoutViewagerContent;
    this.tabView = tabView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeSugarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeSugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done by hand
    // below, so passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_sugar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeSugarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first missing view's
    // id. For example, if tab_view is found but viewPager is not, the message names viewPager.
    missingId: {
      LinearLayout layoutViewagerContent = (LinearLayout) rootView;

      id = R.id.tab_view;
      TabLayout tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewpager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new LayoutHomeSugarBinding((LinearLayout) rootView, layoutViewagerContent, tabView,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

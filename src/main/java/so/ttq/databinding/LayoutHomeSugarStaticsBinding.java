/*
 * Binds the layout_home_sugar_statics layout to typed fields in the same way as the home sugar
 * binding, but with an extra ImageView, ivSwitch, and a CustomTabLayout in place of TabLayout.
 * inflate creates the tree without attaching it, optionally adds it to the parent, then calls
 * bind. bind either returns a complete binding or throws for the first child id that is absent.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbefen.common.widget.CustomTabLayout;

import so.ttq.R;
import so.ttq.ui.weiget.CustomViewpager;

public final class LayoutHomeSugarStaticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout layoutViewagerContent;

  @NonNull
  public final CustomTabLayout tabView;

  @NonNull
  public final CustomViewpager viewPager;

  private LayoutHomeSugarStaticsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSwitch, @NonNull LinearLayout layoutViewagerContent,
      @NonNull CustomTabLayout tabView, @NonNull CustomViewpager viewPager) {
    this.rootView = rootView;
    this.ivSwitch = ivSwitch;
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
  public static LayoutHomeSugarStaticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeSugarStaticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately by addView rather than by the inflater, so the parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.layout_home_sugar_statics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeSugarStaticsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in a fixed order: iv_switch, tab_view, then viewPager. The first one that
      // returns null ends the block with id still set to it.
      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      // No lookup here: this field is the root itself. A root that is not a LinearLayout fails
      // with a ClassCastException rather than the missing-id exception.
      LinearLayout layoutViewagerContent = (LinearLayout) rootView;

      id = R.id.tab_view;
      CustomTabLayout tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewpager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new LayoutHomeSugarStaticsBinding((LinearLayout) rootView, ivSwitch,
          layoutViewagerContent, tabView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

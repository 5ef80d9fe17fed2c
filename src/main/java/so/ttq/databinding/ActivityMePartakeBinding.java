/*
 * Holds the views of the activity_me_partake layout under a LinearLayout root: a top
 * RelativeLayout, an ImageView, a CustomTabLayout and a ViewPager2. inflate produces the tree from
 * that layout without attaching it, adds it to parent itself when asked, and passes it to bind.
 * bind looks up the four children in order and either builds the holder or throws, naming the
 * first one that is absent.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belbefen.common.widget.CustomTabLayout;

import so.ttq.R;

public final class ActivityMePartakeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final CustomTabLayout tabView;

  @NonNull
  public final ViewPager2 vpView;

  private ActivityMePartakeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFinish,
      @NonNull RelativeLayout rlTop, @NonNull CustomTabLayout tabView,
      @NonNull ViewPager2 vpView) {
    this.rootView = rootView;
    this.ivFinish = ivFinish;
    this.rlTop = rlTop;
    this.tabView = tabView;
    this.vpView = vpView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMePartakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMePartakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while a non-null parent still supplies matching
    // layout params. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_me_partake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMePartakeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, if ivFinish and rlTop are found but tabView is missing, the break leaves id at
    // R.id.tab_view, vp_view is never checked, and the exception names tab_view.
    missingId: {
      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tab_view;
      CustomTabLayout tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.vp_view;
      ViewPager2 vpView = ViewBindings.findChildViewById(rootView, id);
      if (vpView == null) {
        break missingId;
      }

      // The cast requires the top view of the tree to be a LinearLayout; otherwise
      // ClassCastException is thrown.
      return new ActivityMePartakeBinding((LinearLayout) rootView, ivFinish, rlTop, tabView,
          vpView);
    }
    // Resolving the id to its package:type/name string makes the failure readable, for example
    // so.ttq:id/tab_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_appreciates layout: an ImageView, a
 * RelativeLayout, a CustomTabLayout and a ViewPager2 under a LinearLayout root. Both inflate
 * overloads build the view tree and hand it to bind. bind can also be called on a tree inflated
 * elsewhere, and it looks up each required child by id. A binding is returned only when every
 * child is found, so its public fields are never null, and getRoot returns the outer LinearLayout.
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

public final class ActivityAppreciatesBinding implements ViewBinding {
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

  private ActivityAppreciatesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFinish,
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
  public static ActivityAppreciatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppreciatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the root gets layout params suited to it. Attaching is
    // left to the next lines, so attachToParent true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_appreciates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppreciatesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first null. If iv_finish is found but rl_top is
    // not, id still holds rl_top, and the message ends with its resource name in the form
    // package:id/rl_top.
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

      // The root cast is reached only after every child was found. A root that is not a
      // LinearLayout therefore gives a ClassCastException rather than the missing-view message.
      return new ActivityAppreciatesBinding((LinearLayout) rootView, ivFinish, rlTop, tabView,
          vpView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_grow_curve layout: a FrameLayout, an ImageView, a RelativeLayout and a
 * TitleView under a LinearLayout root. The inflate overloads and bind follow one path: inflate the
 * layout, look up four ids under the root in order, and build the binding only if all of them
 * resolve. Otherwise a NullPointerException names the first id that was not found.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.v4.custom.title.TitleView;

/**
 * A view binding for resource layout file {@code res/layout/activity_grow_curve.xml}.
 */
public final class ActivityGrowCurveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout idFragment;

  @NonNull
  public final ImageView ivChild;

  @NonNull
  public final RelativeLayout rltBarContainer;

  /**
   * Bind assigns the found view to a TitleView, so the view with id title_view must be of that
   * type.
   */
  @NonNull
  public final TitleView titleView;

  private ActivityGrowCurveBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout idFragment, @NonNull ImageView ivChild,
      @NonNull RelativeLayout rltBarContainer, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.idFragment = idFragment;
    this.ivChild = ivChild;
    this.rltBarContainer = rltBarContainer;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGrowCurveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrowCurveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned root is the layout's own top view
    // rather than the parent. The root is then added to parent by hand if asked.
    View root = inflater.inflate(R.layout.activity_grow_curve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGrowCurveBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed check jump to one shared error path after it; a
    // successful run leaves through the return inside.
    missingId: {
      id = R.id.id_fragment;
      FrameLayout idFragment = ViewBindings.findChildViewById(rootView, id);
      if (idFragment == null) {
        break missingId;
      }

      id = R.id.iv_child;
      ImageView ivChild = ViewBindings.findChildViewById(rootView, id);
      if (ivChild == null) {
        break missingId;
      }

      id = R.id.rlt_bar_container;
      RelativeLayout rltBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (rltBarContainer == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all four views are non-null. The root cast fails with ClassCastException
      // if the layout's top view is not a LinearLayout.
      return new ActivityGrowCurveBinding((LinearLayout) rootView, idFragment, ivChild,
          rltBarContainer, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the activity_me_footprint layout: a TitleView, a SmartRefreshLayout and a
 * RecyclerView under a LinearLayout root. inflate creates the tree and bind checks the three
 * children in the order rv_view, srl_view, title_view. It returns the holder only when all of them
 * exist, and otherwise throws with the resource name of the first missing id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import so.ttq.R;
import so.ttq.v4.custom.title.TitleView;

public final class ActivityMeFootprintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final SmartRefreshLayout srlView;

  @NonNull
  public final TitleView titleView;

  private ActivityMeFootprintBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvView,
      @NonNull SmartRefreshLayout srlView, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.rvView = rvView;
    this.srlView = srlView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeFootprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeFootprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_me_footprint, parent, false);
    // The inflater did not attach the root, so this is the only attach. parent must be non-null
    // when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeFootprintBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, if rv_view is found but srl_view is not, the break leaves id at R.id.srl_view,
    // title_view is never searched, and the message names srl_view.
    missingId: {
      id = R.id.rv_view;
      RecyclerView rvView = ViewBindings.findChildViewById(rootView, id);
      if (rvView == null) {
        break missingId;
      }

      id = R.id.srl_view;
      SmartRefreshLayout srlView = ViewBindings.findChildViewById(rootView, id);
      if (srlView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The layout's top view must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMeFootprintBinding((LinearLayout) rootView, rvView, srlView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

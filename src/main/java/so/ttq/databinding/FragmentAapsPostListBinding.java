/*
 * Binds the fragment_aaps_post_list layout: a FrameLayout root and four views found by id under
 * it, emptyLayout, iv01, refreshLayout and rvPostList. inflate produces the root, and bind looks
 * the four up in that order. The binding is returned only when every view is present; otherwise a
 * NullPointerException names the first id not found.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import so.ttq.R;

public final class FragmentAapsPostListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final ImageView iv01;

  /**
   * SmartRefreshLayout comes from the com.scwang library; the view under refresh_layout must be of
   * this type or its assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvPostList;

  private FragmentAapsPostListBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout emptyLayout, @NonNull ImageView iv01,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvPostList) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.iv01 = iv01;
    this.refreshLayout = refreshLayout;
    this.rvPostList = rvPostList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAapsPostListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place getRoot in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAapsPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params during inflation; addView runs afterwards, only when
    // attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_aaps_post_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAapsPostListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Suppose empty_layout and iv_01 are found but refresh_layout is not. id still holds
    // refresh_layout at the break, so that name reaches the message, and rv_post_list is never
    // looked up.
    missingId: {
      id = R.id.empty_layout;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_01;
      ImageView iv01 = ViewBindings.findChildViewById(rootView, id);
      if (iv01 == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_post_list;
      RecyclerView rvPostList = ViewBindings.findChildViewById(rootView, id);
      if (rvPostList == null) {
        break missingId;
      }

      // rootView must be a FrameLayout or this cast throws ClassCastException, even though all
      // four children were found.
      return new FragmentAapsPostListBinding((FrameLayout) rootView, emptyLayout, iv01,
          refreshLayout, rvPostList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

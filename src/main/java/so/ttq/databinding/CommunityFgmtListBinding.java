/*
 * Binds a list layout whose root is itself a SmartRefreshLayout, and exposes that root together
 * with the RecyclerView inside it. The inflate overloads build R.layout.community_fgmt_list and
 * defer to bind. bind searches only for the RecyclerView and reuses the root for the refresh
 * field.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import so.ttq.R;

public final class CommunityFgmtListBinding implements ViewBinding {
  /**
   * This is the same object as communityRefreshlayout, so getRoot and that field always return one
   * instance.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView communityRecyclerview;

  @NonNull
  public final SmartRefreshLayout communityRefreshlayout;

  private CommunityFgmtListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView communityRecyclerview,
      @NonNull SmartRefreshLayout communityRefreshlayout) {
    this.rootView = rootView;
    this.communityRecyclerview = communityRecyclerview;
    this.communityRefreshlayout = communityRefreshlayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityFgmtListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityFgmtListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; any attaching is done by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.community_fgmt_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityFgmtListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error.
    int id;
    missingId: {
      // This is the only child that is searched for, so community_recyclerview is the only id the
      // error below can name.
      id = R.id.community_recyclerview;
      RecyclerView communityRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (communityRecyclerview == null) {
        break missingId;
      }

      // The root serves as the refresh layout, so it is cast rather than searched for. A root of
      // another type throws ClassCastException here, after the RecyclerView check has passed.
      SmartRefreshLayout communityRefreshlayout = (SmartRefreshLayout) rootView;

      return new CommunityFgmtListBinding((SmartRefreshLayout) rootView, communityRecyclerview,
          communityRefreshlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

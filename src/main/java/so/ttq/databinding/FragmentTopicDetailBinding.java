/*
 * Wraps the fragment_topic_detail layout, giving typed access to a ListView, a
 * BaseSwipeRefreshLaout and a TextView under a RelativeLayout root. Both inflate overloads end in
 * bind, which resolves the three ids in the order lvw_datas, refresh, tvw_new_share. bind builds
 * the holder only when every lookup succeeds and otherwise throws naming the first missing id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.layout.BaseSwipeRefreshLaout;

public final class FragmentTopicDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvwDatas;

  @NonNull
  public final BaseSwipeRefreshLaout refresh;

  @NonNull
  public final TextView tvwNewShare;

  private FragmentTopicDetailBinding(@NonNull RelativeLayout rootView, @NonNull ListView lvwDatas,
      @NonNull BaseSwipeRefreshLaout refresh, @NonNull TextView tvwNewShare) {
    this.rootView = rootView;
    this.lvwDatas = lvwDatas;
    this.refresh = refresh;
    this.tvwNewShare = tvwNewShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the layout's own top view. Attaching afterwards through
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicDetailBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor and falls to the throw. id records which
    // lookup failed.
    missingId: {
      id = R.id.lvw_datas;
      ListView lvwDatas = ViewBindings.findChildViewById(rootView, id);
      if (lvwDatas == null) {
        break missingId;
      }

      id = R.id.refresh;
      // The view under R.id.refresh must be a BaseSwipeRefreshLaout; a lookup that finds nothing
      // makes the search stop here, with id left at refresh.
      BaseSwipeRefreshLaout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tvw_new_share;
      TextView tvwNewShare = ViewBindings.findChildViewById(rootView, id);
      if (tvwNewShare == null) {
        break missingId;
      }

      return new FragmentTopicDetailBinding((RelativeLayout) rootView, lvwDatas, refresh,
          tvwNewShare);
    }
    // For example, with lvw_datas present and refresh absent, the message names refresh and
    // tvw_new_share is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

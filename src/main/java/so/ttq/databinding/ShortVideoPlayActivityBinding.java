/*
 * Binds the short_video_play_activity layout, a FrameLayout root holding one ShortVideoListView,
 * to a typed field; inflate builds the tree and bind looks up that one child by id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttqv2.ui.activity.community.video.shortvideo.ShortVideoListView;

/**
 * 这个类实现了要求的接口{@link androidx.viewbinding.ViewBinding}.
 */
public final class ShortVideoPlayActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShortVideoListView videoList;

  private ShortVideoPlayActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ShortVideoListView videoList) {
    this.rootView = rootView;
    this.videoList = videoList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortVideoPlayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Called without a parent, so the root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortVideoPlayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag defers attachment to the addView step below, while parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.short_video_play_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortVideoPlayActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a break here always means video_list is absent, and the exception
      // names it.
      id = R.id.video_list;
      ShortVideoListView videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a FrameLayout.
      return new ShortVideoPlayActivityBinding((FrameLayout) rootView, videoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the short_video_list_item layout, rooted in a CardView, to three ImageViews and three
 * TextViews. inflate builds the tree, attaching it to a parent only on request, and bind finds
 * each child by id and wraps them with the root in one immutable holder. A missing child makes
 * bind throw rather than return a partial binding.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * 这个类实现了要求的接口{@link androidx.viewbinding.ViewBinding}.
 */
public final class ShortVideoListItemBinding implements ViewBinding {
  /**
   * getRoot returns this typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView likeImgView;

  @NonNull
  public final TextView likeNumView;

  @NonNull
  public final ImageView userAvatarView;

  @NonNull
  public final TextView userNameView;

  @NonNull
  public final ImageView videoCoverView;

  @NonNull
  public final TextView videoTitleView;

  private ShortVideoListItemBinding(@NonNull CardView rootView, @NonNull ImageView likeImgView,
      @NonNull TextView likeNumView, @NonNull ImageView userAvatarView,
      @NonNull TextView userNameView, @NonNull ImageView videoCoverView,
      @NonNull TextView videoTitleView) {
    this.rootView = rootView;
    this.likeImgView = likeImgView;
    this.likeNumView = likeNumView;
    this.userAvatarView = userAvatarView;
    this.userNameView = userNameView;
    this.videoCoverView = videoCoverView;
    this.videoTitleView = videoTitleView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortVideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params suited to that parent without
    // being added to it; the addView below adds it when attachToParent is true.
    View root = inflater.inflate(R.layout.short_video_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortVideoListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so the break carries the failing id out of the block;
    // if user_name_view is missing, the message names it and the cover and title views are never
    // searched.
    missingId: {
      id = R.id.like_img_view;
      ImageView likeImgView = ViewBindings.findChildViewById(rootView, id);
      if (likeImgView == null) {
        break missingId;
      }

      id = R.id.like_num_view;
      TextView likeNumView = ViewBindings.findChildViewById(rootView, id);
      if (likeNumView == null) {
        break missingId;
      }

      id = R.id.user_avatar_view;
      ImageView userAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarView == null) {
        break missingId;
      }

      id = R.id.user_name_view;
      TextView userNameView = ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      id = R.id.video_cover_view;
      ImageView videoCoverView = ViewBindings.findChildViewById(rootView, id);
      if (videoCoverView == null) {
        break missingId;
      }

      id = R.id.video_title_view;
      TextView videoTitleView = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a CardView.
      return new ShortVideoListItemBinding((CardView) rootView, likeImgView, likeNumView,
          userAvatarView, userNameView, videoCoverView, videoTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

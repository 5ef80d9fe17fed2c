/*
 * Binds the views of the short-video item layout to typed final fields, so callers skip repeated
 * id lookups. inflate adds the layout's views directly into a given parent and then calls bind on
 * that parent, so the parent itself becomes the binding's root. bind looks up twenty-one views by
 * id beneath the root in a fixed order. It stops at the first view that is missing and throws a
 * NullPointerException carrying that view's resource name. Only when every lookup succeeds does it
 * call the private constructor, which just stores the views.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttqv2.ui.activity.community.video.CommentListView;
import so.ttqv2.ui.widget.expandtext.ExpandableTextView;

public final class ItemShortVideoBinding implements ViewBinding {
  /**
   * Held as a plain View, not a layout subtype, because the root is whatever view was passed to
   * bind, and after inflate that is the caller's parent container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView addFollowView;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final TextView collectionView;

  @NonNull
  public final CommentListView commentListView;

  @NonNull
  public final TextView commentsView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final FrameLayout fmRoot;

  @NonNull
  public final ConstraintLayout functionalAreasLayout;

  @NonNull
  public final ImageView icVideoPlay;

  @NonNull
  public final TextView inputCommentsView;

  @NonNull
  public final TextView likeView;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final LinearLayout progressTextLayout;

  @NonNull
  public final ImageView rewardView;

  @NonNull
  public final TextView shareView;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final ImageView userAvatarView;

  @NonNull
  public final ExpandableTextView videoContent;

  @NonNull
  public final TextView videoPusherUser;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * constructor stores the references and checks nothing itself.
   */
  private ItemShortVideoBinding(@NonNull View rootView, @NonNull ImageView addFollowView,
      @NonNull Barrier bottomBarrier, @NonNull TextView collectionView,
      @NonNull CommentListView commentListView, @NonNull TextView commentsView,
      @NonNull ImageView cover, @NonNull FrameLayout fmRoot,
      @NonNull ConstraintLayout functionalAreasLayout, @NonNull ImageView icVideoPlay,
      @NonNull TextView inputCommentsView, @NonNull TextView likeView,
      @NonNull SeekBar progressBar, @NonNull ConstraintLayout progressLayout,
      @NonNull TextView progressText, @NonNull LinearLayout progressTextLayout,
      @NonNull ImageView rewardView, @NonNull TextView shareView, @NonNull TextView totalText,
      @NonNull ImageView userAvatarView, @NonNull ExpandableTextView videoContent,
      @NonNull TextView videoPusherUser) {
    this.rootView = rootView;
    this.addFollowView = addFollowView;
    this.bottomBarrier = bottomBarrier;
    this.collectionView = collectionView;
    this.commentListView = commentListView;
    this.commentsView = commentsView;
    this.cover = cover;
    this.fmRoot = fmRoot;
    this.functionalAreasLayout = functionalAreasLayout;
    this.icVideoPlay = icVideoPlay;
    this.inputCommentsView = inputCommentsView;
    this.likeView = likeView;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.progressText = progressText;
    this.progressTextLayout = progressTextLayout;
    this.rewardView = rewardView;
    this.shareView = shareView;
    this.totalText = totalText;
    this.userAvatarView = userAvatarView;
    this.videoContent = videoContent;
    this.videoPusherUser = videoPusherUser;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This class has no attachToParent flag and no parent-less overload, so the layout's views
   * always go straight into parent.
   */
  @NonNull
  public static ItemShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails fast here with a NullPointerException whose message is "parent", before
    // any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because a non-null root is passed to the two-argument form, LayoutInflater attaches the
    // inflated views to parent and returns parent; the return value is ignored since bind works on
    // parent anyway.
    inflater.inflate(R.layout.item_short_video, parent);
    // Binding parent rather than one inflated child means the lookups search all of parent's
    // descendants, so if parent already holds views with the same ids, whichever match is found
    // first is the one bound.
    return bind(parent);
  }

  /**
   * Accepts any view whose descendants carry all twenty-one ids; findChildViewById searches below
   * rootView, so the root's own id is never matched.
   */
  @NonNull
  public static ItemShortVideoBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block; id then names that view.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor's parameters, and only the earliest
      // missing view is reported; for example, if cover and fmRoot are both absent, the block
      // exits at cover and id still holds R.id.cover.
      id = R.id.add_follow_view;
      // The generic return type is inferred from the variable, so a view of an incompatible class
      // under this id throws ClassCastException at this assignment rather than giving null.
      ImageView addFollowView = ViewBindings.findChildViewById(rootView, id);
      if (addFollowView == null) {
        break missingId;
      }

      id = R.id.bottom_barrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.collection_view;
      TextView collectionView = ViewBindings.findChildViewById(rootView, id);
      if (collectionView == null) {
        break missingId;
      }

      id = R.id.comment_list_view;
      // The view with this id must be a CommentListView or a subclass of it, or the assignment
      // fails with a ClassCastException.
      CommentListView commentListView = ViewBindings.findChildViewById(rootView, id);
      if (commentListView == null) {
        break missingId;
      }

      id = R.id.comments_view;
      TextView commentsView = ViewBindings.findChildViewById(rootView, id);
      if (commentsView == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.fm_root;
      FrameLayout fmRoot = ViewBindings.findChildViewById(rootView, id);
      if (fmRoot == null) {
        break missingId;
      }

      id = R.id.functional_areas_layout;
      ConstraintLayout functionalAreasLayout = ViewBindings.findChildViewById(rootView, id);
      if (functionalAreasLayout == null) {
        break missingId;
      }

      id = R.id.ic_video_play;
      ImageView icVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (icVideoPlay == null) {
        break missingId;
      }

      id = R.id.input_comments_view;
      TextView inputCommentsView = ViewBindings.findChildViewById(rootView, id);
      if (inputCommentsView == null) {
        break missingId;
      }

      id = R.id.like_view;
      TextView likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.progress_text_layout;
      LinearLayout progressTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressTextLayout == null) {
        break missingId;
      }

      id = R.id.reward_view;
      ImageView rewardView = ViewBindings.findChildViewById(rootView, id);
      if (rewardView == null) {
        break missingId;
      }

      id = R.id.share_view;
      TextView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.user_avatar_view;
      ImageView userAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarView == null) {
        break missingId;
      }

      id = R.id.video_content;
      ExpandableTextView videoContent = ViewBindings.findChildViewById(rootView, id);
      if (videoContent == null) {
        break missingId;
      }

      id = R.id.video_pusher_user;
      TextView videoPusherUser = ViewBindings.findChildViewById(rootView, id);
      if (videoPusherUser == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null, so every @NonNull field of the
      // new binding holds a real view.
      return new ItemShortVideoBinding(rootView, addFollowView, bottomBarrier, collectionView,
          commentListView, commentsView, cover, fmRoot, functionalAreasLayout, icVideoPlay,
          inputCommentsView, likeView, progressBar, progressLayout, progressText, progressTextLayout,
          rewardView, shareView, totalText, userAvatarView, videoContent, videoPusherUser);
    }
    // getResourceName turns the int id back into a readable name of the form package:id/entry, for
    // example ending in :id/cover, so the message points at the layout entry rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so a caller that does not
    // catch it fails at bind time rather than on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

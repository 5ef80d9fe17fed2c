/*
 * Binds the detailed-post header layout under a ConstraintLayout root: a UserInfoItemView, a
 * PostedEntityView, image and text views for comments and for likes, and a reward text view. The
 * inflate overloads build R.layout.community_header_posted_detailed and pass the root to bind.
 * bind checks the seven children in alphabetical id order and fails on the first absent one; only
 * then does the private constructor store them.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.v4.ui.widgets.PostedEntityView;
import so.ttq.v4.ui.widgets.UserInfoItemView;

public final class CommunityHeaderPostedDetailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This image view and communityCommentsTv are separate fields with separate ids. bind must find
   * both, so a layout without either one fails.
   */
  @NonNull
  public final AppCompatImageView communityCommentsImv;

  @NonNull
  public final AppCompatTextView communityCommentsTv;

  /**
   * The generic lookup result is cast to PostedEntityView on assignment. A view of another class
   * under this id throws ClassCastException rather than the missing-view error, and the same holds
   * for UserInfoItemView.
   */
  @NonNull
  public final PostedEntityView communityEntityview;

  @NonNull
  public final AppCompatImageView communityLikeitImv;

  @NonNull
  public final AppCompatTextView communityLikeitTv;

  /**
   * Resolved from R.id.community_rewad_tv; the field name follows that id as spelled.
   */
  @NonNull
  public final AppCompatTextView communityRewadTv;

  @NonNull
  public final UserInfoItemView communityUserinfo;

  /**
   * Only bind calls this, after all seven lookups have returned non-null.
   */
  private CommunityHeaderPostedDetailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView communityCommentsImv,
      @NonNull AppCompatTextView communityCommentsTv,
      @NonNull PostedEntityView communityEntityview,
      @NonNull AppCompatImageView communityLikeitImv, @NonNull AppCompatTextView communityLikeitTv,
      @NonNull AppCompatTextView communityRewadTv, @NonNull UserInfoItemView communityUserinfo) {
    this.rootView = rootView;
    this.communityCommentsImv = communityCommentsImv;
    this.communityCommentsTv = communityCommentsTv;
    this.communityEntityview = communityEntityview;
    this.communityLikeitImv = communityLikeitImv;
    this.communityLikeitTv = communityLikeitTv;
    this.communityRewadTv = communityRewadTv;
    this.communityUserinfo = communityUserinfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityHeaderPostedDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityHeaderPostedDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.community_header_posted_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityHeaderPostedDetailedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error.
    int id;
    missingId: {
      // Because ids are checked alphabetically, community_comments_imv is named first when several
      // views are absent.
      id = R.id.community_comments_imv;
      AppCompatImageView communityCommentsImv = ViewBindings.findChildViewById(rootView, id);
      if (communityCommentsImv == null) {
        break missingId;
      }

      id = R.id.community_comments_tv;
      AppCompatTextView communityCommentsTv = ViewBindings.findChildViewById(rootView, id);
      if (communityCommentsTv == null) {
        break missingId;
      }

      id = R.id.community_entityview;
      PostedEntityView communityEntityview = ViewBindings.findChildViewById(rootView, id);
      if (communityEntityview == null) {
        break missingId;
      }

      id = R.id.community_likeit_imv;
      AppCompatImageView communityLikeitImv = ViewBindings.findChildViewById(rootView, id);
      if (communityLikeitImv == null) {
        break missingId;
      }

      id = R.id.community_likeit_tv;
      AppCompatTextView communityLikeitTv = ViewBindings.findChildViewById(rootView, id);
      if (communityLikeitTv == null) {
        break missingId;
      }

      id = R.id.community_rewad_tv;
      AppCompatTextView communityRewadTv = ViewBindings.findChildViewById(rootView, id);
      if (communityRewadTv == null) {
        break missingId;
      }

      id = R.id.community_userinfo;
      UserInfoItemView communityUserinfo = ViewBindings.findChildViewById(rootView, id);
      if (communityUserinfo == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new CommunityHeaderPostedDetailedBinding((ConstraintLayout) rootView,
          communityCommentsImv, communityCommentsTv, communityEntityview, communityLikeitImv,
          communityLikeitTv, communityRewadTv, communityUserinfo);
    }
    // For example, an absent community_userinfo produces a message ending in a package-qualified
    // id/community_userinfo name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or binds a layout rooted in a ConstraintLayout, exposing five required descendants as
 * public final fields: two AppTextViews, an AppCompatImageView, a CommunityPicGroup and a
 * UserInfoItemView. The two inflate overloads both finish in bind. bind searches under the root
 * for each id in a fixed order and passes the results to the private constructor. A failed search
 * stops binding and throws a NullPointerException carrying the resource name of that id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.v4.ui.widgets.AppTextView;
import so.ttq.v4.ui.widgets.CommunityPicGroup;
import so.ttq.v4.ui.widgets.UserInfoItemView;

/**
 * A view binding for the layout file {@code community_item_reply.xml}.
 */
public final class CommunityItemReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppTextView communityCommentsTv;

  @NonNull
  public final AppCompatImageView communityLikeitImv;

  @NonNull
  public final AppTextView communityLikeitTv;

  @NonNull
  public final CommunityPicGroup communityPicgroup;

  @NonNull
  public final UserInfoItemView communityUserinfo;

  private CommunityItemReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppTextView communityCommentsTv, @NonNull AppCompatImageView communityLikeitImv,
      @NonNull AppTextView communityLikeitTv, @NonNull CommunityPicGroup communityPicgroup,
      @NonNull UserInfoItemView communityUserinfo) {
    this.rootView = rootView;
    this.communityCommentsTv = communityCommentsTv;
    this.communityLikeitImv = communityLikeitImv;
    this.communityLikeitTv = communityLikeitTv;
    this.communityPicgroup = communityPicgroup;
    this.communityUserinfo = communityUserinfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityItemReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but not attached; attachToParent
    // true then adds it explicitly and requires a non-null parent.
    View root = inflater.inflate(R.layout.community_item_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemReplyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // Leaving this labeled block by break skips the return, and id keeps the value of the failed
    // lookup; if only community_picgroup is missing, the first three checks pass and the fourth
    // breaks with id set to R.id.community_picgroup.
    missingId: {
      id = R.id.community_comments_tv;
      AppTextView communityCommentsTv = ViewBindings.findChildViewById(rootView, id);
      if (communityCommentsTv == null) {
        break missingId;
      }

      id = R.id.community_likeit_imv;
      AppCompatImageView communityLikeitImv = ViewBindings.findChildViewById(rootView, id);
      if (communityLikeitImv == null) {
        break missingId;
      }

      id = R.id.community_likeit_tv;
      AppTextView communityLikeitTv = ViewBindings.findChildViewById(rootView, id);
      if (communityLikeitTv == null) {
        break missingId;
      }

      id = R.id.community_picgroup;
      CommunityPicGroup communityPicgroup = ViewBindings.findChildViewById(rootView, id);
      if (communityPicgroup == null) {
        break missingId;
      }

      // This is the last lookup, so getting past it means all five views exist and the constructor
      // receives no nulls.
      id = R.id.community_userinfo;
      UserInfoItemView communityUserinfo = ViewBindings.findChildViewById(rootView, id);
      if (communityUserinfo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with a different root type throws
      // ClassCastException here.
      return new CommunityItemReplyBinding((ConstraintLayout) rootView, communityCommentsTv,
          communityLikeitImv, communityLikeitTv, communityPicgroup, communityUserinfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a comment-list item layout to typed public fields. The layout is a ConstraintLayout root
 * with thirteen required children: one AppTextView, six TextViews, four ImageViews and two
 * RecyclerViews. Callers either use inflate, which inflates unattached, optionally adds the root
 * to a parent and then binds, or call bind directly on an already inflated root. bind resolves the
 * children in a fixed order and constructs the instance only when every lookup succeeds. Otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.v4.ui.widgets.AppTextView;

public final class ItemSvCommentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppTextView, so the layout must declare that class for this id. A plain TextView
   * there makes bind fail with ClassCastException.
   */
  @NonNull
  public final AppTextView commentContentView;

  @NonNull
  public final TextView commentDateView;

  /**
   * The two RecyclerViews are only found here. Neither gets an adapter or layout manager in this
   * class, so callers must set them up before items show.
   */
  @NonNull
  public final RecyclerView commentImgListView;

  @NonNull
  public final TextView commentLikeCountView;

  @NonNull
  public final ImageView commentLikeView;

  @NonNull
  public final RecyclerView commentReplyListView;

  @NonNull
  public final TextView commentReplyView;

  @NonNull
  public final TextView unfoldingReplyView;

  @NonNull
  public final ImageView userAvatarView;

  @NonNull
  public final ImageView userGenderView;

  @NonNull
  public final ImageView userLevelView;

  @NonNull
  public final TextView userNameView;

  @NonNull
  public final TextView userStateView;

  private ItemSvCommentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppTextView commentContentView, @NonNull TextView commentDateView,
      @NonNull RecyclerView commentImgListView, @NonNull TextView commentLikeCountView,
      @NonNull ImageView commentLikeView, @NonNull RecyclerView commentReplyListView,
      @NonNull TextView commentReplyView, @NonNull TextView unfoldingReplyView,
      @NonNull ImageView userAvatarView, @NonNull ImageView userGenderView,
      @NonNull ImageView userLevelView, @NonNull TextView userNameView,
      @NonNull TextView userStateView) {
    this.rootView = rootView;
    this.commentContentView = commentContentView;
    this.commentDateView = commentDateView;
    this.commentImgListView = commentImgListView;
    this.commentLikeCountView = commentLikeCountView;
    this.commentLikeView = commentLikeView;
    this.commentReplyListView = commentReplyListView;
    this.commentReplyView = commentReplyView;
    this.unfoldingReplyView = unfoldingReplyView;
    this.userAvatarView = userAvatarView;
    this.userGenderView = userGenderView;
    this.userLevelView = userLevelView;
    this.userNameView = userNameView;
    this.userStateView = userStateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSvCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSvCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply the ConstraintLayout's layout params
    // without adding it. The explicit addView below does the attaching, so a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_sv_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSvCommentListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the failure path can name the missing view.
    int id;
    // The order of lookups decides which id is reported when several views are missing. Example:
    // with both comment_date_view and user_name_view absent, the block breaks at
    // comment_date_view, and that name goes into the message.
    missingId: {
      id = R.id.comment_content_view;
      AppTextView commentContentView = ViewBindings.findChildViewById(rootView, id);
      if (commentContentView == null) {
        break missingId;
      }

      id = R.id.comment_date_view;
      TextView commentDateView = ViewBindings.findChildViewById(rootView, id);
      if (commentDateView == null) {
        break missingId;
      }

      id = R.id.comment_img_list_view;
      RecyclerView commentImgListView = ViewBindings.findChildViewById(rootView, id);
      if (commentImgListView == null) {
        break missingId;
      }

      id = R.id.comment_like_count_view;
      TextView commentLikeCountView = ViewBindings.findChildViewById(rootView, id);
      if (commentLikeCountView == null) {
        break missingId;
      }

      id = R.id.comment_like_view;
      ImageView commentLikeView = ViewBindings.findChildViewById(rootView, id);
      if (commentLikeView == null) {
        break missingId;
      }

      id = R.id.comment_reply_list_view;
      RecyclerView commentReplyListView = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyListView == null) {
        break missingId;
      }

      id = R.id.comment_reply_view;
      TextView commentReplyView = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyView == null) {
        break missingId;
      }

      id = R.id.unfolding_reply_view;
      TextView unfoldingReplyView = ViewBindings.findChildViewById(rootView, id);
      if (unfoldingReplyView == null) {
        break missingId;
      }

      id = R.id.user_avatar_view;
      ImageView userAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarView == null) {
        break missingId;
      }

      id = R.id.user_gender_view;
      ImageView userGenderView = ViewBindings.findChildViewById(rootView, id);
      if (userGenderView == null) {
        break missingId;
      }

      id = R.id.user_level_view;
      ImageView userLevelView = ViewBindings.findChildViewById(rootView, id);
      if (userLevelView == null) {
        break missingId;
      }

      id = R.id.user_name_view;
      TextView userNameView = ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      id = R.id.user_state_view;
      // user_state_view is checked last, so it is reported only when every earlier view is
      // present.
      TextView userStateView = ViewBindings.findChildViewById(rootView, id);
      if (userStateView == null) {
        break missingId;
      }

      // This line is reached only when all thirteen lookups returned non-null, which is what lets
      // every field carry @NonNull. The root cast throws ClassCastException if the layout root is
      // not a ConstraintLayout.
      return new ItemSvCommentListBinding((ConstraintLayout) rootView, commentContentView,
          commentDateView, commentImgListView, commentLikeCountView, commentLikeView,
          commentReplyListView, commentReplyView, unfoldingReplyView, userAvatarView, userGenderView,
          userLevelView, userNameView, userStateView);
    }
    // This runs only after a break, with id holding the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

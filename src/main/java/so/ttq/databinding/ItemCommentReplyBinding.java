/*
 * Holds typed references to the eleven required child views of the item_comment_reply layout,
 * whose root must be a ConstraintLayout. A binding can be made in two ways: call an inflate
 * overload, which inflates the layout and then calls bind, or pass an already inflated view
 * straight to bind. bind looks each id up in a fixed order and builds the instance only when every
 * lookup succeeds. The first missing id ends the search and is reported in a NullPointerException,
 * so a partly filled binding is never returned.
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

/**
 * Implements ViewBinding so callers reach the inflated root through getRoot; the private
 * constructor means instances come only from bind.
 */
public final class ItemCommentReplyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppTextView, so the view under comment_content_view must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppTextView commentContentView;

  @NonNull
  public final TextView commentDateView;

  @NonNull
  public final RecyclerView commentImgListView;

  @NonNull
  public final TextView commentLikeCountView;

  @NonNull
  public final ImageView commentLikeView;

  @NonNull
  public final TextView commentReplyView;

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

  /**
   * Called only from bind after every lookup returned a view, so no argument is null here.
   */
  private ItemCommentReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppTextView commentContentView, @NonNull TextView commentDateView,
      @NonNull RecyclerView commentImgListView, @NonNull TextView commentLikeCountView,
      @NonNull ImageView commentLikeView, @NonNull TextView commentReplyView,
      @NonNull ImageView userAvatarView, @NonNull ImageView userGenderView,
      @NonNull ImageView userLevelView, @NonNull TextView userNameView,
      @NonNull TextView userStateView) {
    this.rootView = rootView;
    this.commentContentView = commentContentView;
    this.commentDateView = commentDateView;
    this.commentImgListView = commentImgListView;
    this.commentLikeCountView = commentLikeCountView;
    this.commentLikeView = commentLikeView;
    this.commentReplyView = commentReplyView;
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
  public static ItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout params for the root from a parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned View is the layout root itself; parent,
    // when given, only supplies layout params for it.
    View root = inflater.inflate(R.layout.item_comment_reply, parent, false);
    // Attaching is done by hand after inflation, so passing true needs a non-null parent, which is
    // dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemCommentReplyBinding bind(@NonNull View rootView) {
    // On a miss, id still holds the id of the view that was not found.
    int id;
    // Each step sets id before its lookup and breaks out on null; reaching the return means all
    // eleven lookups found a view.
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

      id = R.id.comment_reply_view;
      TextView commentReplyView = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyView == null) {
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
      TextView userStateView = ViewBindings.findChildViewById(rootView, id);
      if (userStateView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even after all children were found.
      return new ItemCommentReplyBinding((ConstraintLayout) rootView, commentContentView,
          commentDateView, commentImgListView, commentLikeCountView, commentLikeView,
          commentReplyView, userAvatarView, userGenderView, userLevelView, userNameView,
          userStateView);
    }
    // Converts the numeric id left by the failed lookup into its resource name, so a missing
    // comment_date_view is reported by that entry name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first miss in lookup order is named: if comment_like_view and user_name_view were
    // both absent, the message would name only comment_like_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

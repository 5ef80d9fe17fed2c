/*
 * Inflates or wraps the item_me_partake layout and exposes its RelativeLayout root with nine typed
 * children. It resolves the same ids as ItemMeAppreciateBinding except ll_comment, so this layout
 * needs no such view. Both inflate overloads hand the tree to bind. bind checks the nine ids in
 * declaration order and builds the instance through the private constructor only when each one was
 * found.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.v4.ui.widgets.UserInfoItemNView;

public final class ItemMePartakeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPartakeIssue;

  /**
   * Declared as a LinearLayout, so the view under rl_share_content must be one, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlShareContent;

  @NonNull
  public final RelativeLayout rlShareReply;

  @NonNull
  public final TextView tvMeComment;

  @NonNull
  public final TextView tvMeOperation;

  @NonNull
  public final TextView tvMeView;

  @NonNull
  public final TextView tvShareContent;

  @NonNull
  public final TextView tvShareReply;

  /**
   * bind requires the view under uiv_view to be of the app's UserInfoItemNView class.
   */
  @NonNull
  public final UserInfoItemNView uivView;

  private ItemMePartakeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPartakeIssue, @NonNull LinearLayout rlShareContent,
      @NonNull RelativeLayout rlShareReply, @NonNull TextView tvMeComment,
      @NonNull TextView tvMeOperation, @NonNull TextView tvMeView,
      @NonNull TextView tvShareContent, @NonNull TextView tvShareReply,
      @NonNull UserInfoItemNView uivView) {
    this.rootView = rootView;
    this.ivPartakeIssue = ivPartakeIssue;
    this.rlShareContent = rlShareContent;
    this.rlShareReply = rlShareReply;
    this.tvMeComment = tvMeComment;
    this.tvMeOperation = tvMeOperation;
    this.tvMeView = tvMeView;
    this.tvShareContent = tvShareContent;
    this.tvShareReply = tvShareReply;
    this.uivView = uivView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMePartakeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and its layout_ attributes give no LayoutParams
    // until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMePartakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the RelativeLayout root, not the parent, as
    // the cast in bind requires.
    View root = inflater.inflate(R.layout.item_me_partake, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMePartakeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each break carries the current id to the error path. For example, if rl_share_reply is
    // missing, two lookups pass, the message names rl_share_reply, and the six later ids are never
    // checked.
    missingId: {
      id = R.id.iv_partake_issue;
      ImageView ivPartakeIssue = ViewBindings.findChildViewById(rootView, id);
      if (ivPartakeIssue == null) {
        break missingId;
      }

      id = R.id.rl_share_content;
      LinearLayout rlShareContent = ViewBindings.findChildViewById(rootView, id);
      if (rlShareContent == null) {
        break missingId;
      }

      id = R.id.rl_share_reply;
      RelativeLayout rlShareReply = ViewBindings.findChildViewById(rootView, id);
      if (rlShareReply == null) {
        break missingId;
      }

      id = R.id.tv_me_comment;
      TextView tvMeComment = ViewBindings.findChildViewById(rootView, id);
      if (tvMeComment == null) {
        break missingId;
      }

      id = R.id.tv_me_operation;
      TextView tvMeOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvMeOperation == null) {
        break missingId;
      }

      id = R.id.tv_me_view;
      TextView tvMeView = ViewBindings.findChildViewById(rootView, id);
      if (tvMeView == null) {
        break missingId;
      }

      id = R.id.tv_share_content;
      TextView tvShareContent = ViewBindings.findChildViewById(rootView, id);
      if (tvShareContent == null) {
        break missingId;
      }

      id = R.id.tv_share_reply;
      TextView tvShareReply = ViewBindings.findChildViewById(rootView, id);
      if (tvShareReply == null) {
        break missingId;
      }

      id = R.id.uiv_view;
      UserInfoItemNView uivView = ViewBindings.findChildViewById(rootView, id);
      if (uivView == null) {
        break missingId;
      }

      // The cast runs only after all nine children have resolved; any other root type throws
      // ClassCastException here.
      return new ItemMePartakeBinding((RelativeLayout) rootView, ivPartakeIssue, rlShareContent,
          rlShareReply, tvMeComment, tvMeOperation, tvMeView, tvShareContent, tvShareReply,
          uivView);
    }
    // Uses the package:type/entry form of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

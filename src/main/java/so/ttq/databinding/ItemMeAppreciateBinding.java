/*
 * Inflates or wraps the item_me_appreciate layout and exposes its RelativeLayout root with ten
 * typed child views: an ImageView, two LinearLayouts, a RelativeLayout, five TextViews and a
 * UserInfoItemNView. Both inflate overloads pass the inflated root to bind. bind checks the ten
 * ids in declaration order and calls the private constructor only after every one has resolved.
 * Callers then read the public final fields, each of which stays bound to the view tree given to
 * bind.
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

public final class ItemMeAppreciateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPartakeIssue;

  @NonNull
  public final LinearLayout llComment;

  /**
   * Held as a LinearLayout, so the view with id rl_share_content must be a LinearLayout, or the
   * assignment in bind throws ClassCastException.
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
   * Typed as the app's UserInfoItemNView, so bind requires the view under uiv_view to be of that
   * class.
   */
  @NonNull
  public final UserInfoItemNView uivView;

  private ItemMeAppreciateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPartakeIssue, @NonNull LinearLayout llComment,
      @NonNull LinearLayout rlShareContent, @NonNull RelativeLayout rlShareReply,
      @NonNull TextView tvMeComment, @NonNull TextView tvMeOperation, @NonNull TextView tvMeView,
      @NonNull TextView tvShareContent, @NonNull TextView tvShareReply,
      @NonNull UserInfoItemNView uivView) {
    this.rootView = rootView;
    this.ivPartakeIssue = ivPartakeIssue;
    this.llComment = llComment;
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
  public static ItemMeAppreciateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeAppreciateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies the root's layout_ attributes as
    // LayoutParams. It also returns the RelativeLayout root rather than the parent, which the cast
    // in bind relies on.
    View root = inflater.inflate(R.layout.item_me_appreciate, parent, false);
    // Requires a non-null parent; with null this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeAppreciateBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run top to bottom and the first null breaks out. For example, if only ll_comment is
    // missing, iv_partake_issue resolves, id becomes ll_comment, and none of the eight later
    // lookups run.
    missingId: {
      id = R.id.iv_partake_issue;
      ImageView ivPartakeIssue = ViewBindings.findChildViewById(rootView, id);
      if (ivPartakeIssue == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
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

      // Reached only when all ten lookups succeeded. A root that is not a RelativeLayout fails
      // here with ClassCastException.
      return new ItemMeAppreciateBinding((RelativeLayout) rootView, ivPartakeIssue, llComment,
          rlShareContent, rlShareReply, tvMeComment, tvMeOperation, tvMeView, tvShareContent,
          tvShareReply, uivView);
    }
    // The entry name comes from the id left by the failing lookup, for example one ending in
    // id/uiv_view when only that last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

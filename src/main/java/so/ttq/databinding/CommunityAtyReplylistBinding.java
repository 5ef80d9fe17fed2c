/*
 * Wraps the reply-list screen layout so callers reach its title text, toolbar, list, refresh
 * container and a FrameLayout through typed fields instead of repeated id lookups. Both inflate
 * overloads build the tree from R.layout.community_aty_replylist and pass the root to bind. bind
 * resolves each required child by id, and the private constructor stores them only after every
 * lookup succeeds. The binding does not change after that, and getRoot returns the same
 * ConstraintLayout that bind received.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import so.ttq.R;
import so.ttq.v4.ui.widgets.AppTextView;

public final class CommunityAtyReplylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppTextView appTitleTv;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final RecyclerView communityRecyclerview;

  @NonNull
  public final SmartRefreshLayout communityRefreshlayout;

  @NonNull
  public final FrameLayout communityReplyClick;

  private CommunityAtyReplylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppTextView appTitleTv, @NonNull Toolbar appToolbar,
      @NonNull RecyclerView communityRecyclerview,
      @NonNull SmartRefreshLayout communityRefreshlayout,
      @NonNull FrameLayout communityReplyClick) {
    this.rootView = rootView;
    this.appTitleTv = appTitleTv;
    this.appToolbar = appToolbar;
    this.communityRecyclerview = communityRecyclerview;
    this.communityRefreshlayout = communityRefreshlayout;
    this.communityReplyClick = communityReplyClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityAtyReplylistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityAtyReplylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build the root's layout params. Attaching is left to the
    // addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.community_aty_replylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityAtyReplylistBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error.
    int id;
    missingId: {
      // Ids are checked in alphabetical order, so when several views are absent the error names
      // the earliest one, here app_title_tv.
      id = R.id.app_title_tv;
      AppTextView appTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (appTitleTv == null) {
        break missingId;
      }

      id = R.id.app_toolbar;
      Toolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.community_recyclerview;
      RecyclerView communityRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (communityRecyclerview == null) {
        break missingId;
      }

      id = R.id.community_refreshlayout;
      SmartRefreshLayout communityRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (communityRefreshlayout == null) {
        break missingId;
      }

      id = R.id.community_reply_click;
      FrameLayout communityReplyClick = ViewBindings.findChildViewById(rootView, id);
      if (communityReplyClick == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a root that is not a
      // ConstraintLayout would throw ClassCastException.
      return new CommunityAtyReplylistBinding((ConstraintLayout) rootView, appTitleTv, appToolbar,
          communityRecyclerview, communityRefreshlayout, communityReplyClick);
    }
    // getResourceName gives a qualified name of the form package:id/entry, so an absent toolbar
    // produces a message ending in id/app_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

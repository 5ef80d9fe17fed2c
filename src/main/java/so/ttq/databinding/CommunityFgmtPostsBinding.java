/*
 * Binds the posts layout: a LinearLayout root holding a Button, an AppCompatImageView, a
 * LinearLayout group, two RecyclerViews, a SmartRefreshLayout and a LinearLayout named ll01. The
 * inflate overloads build R.layout.community_fgmt_posts and pass the root to bind. bind finds all
 * seven children before the private constructor fills the final fields, and it stops at the first
 * absent one.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import so.ttq.R;

public final class CommunityFgmtPostsBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, so getRoot is narrowed to that type and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bindBtn;

  @NonNull
  public final AppCompatImageView communityCategoryBtn;

  @NonNull
  public final LinearLayout communityCategoryGroup;

  /**
   * This field and communityRecyclerview are both RecyclerView and differ only in the id that bind
   * resolved, community_category_recyclerview versus community_recyclerview.
   */
  @NonNull
  public final RecyclerView communityCategoryRecyclerview;

  @NonNull
  public final RecyclerView communityRecyclerview;

  @NonNull
  public final SmartRefreshLayout communityRefreshlayout;

  @NonNull
  public final LinearLayout ll01;

  /**
   * Only bind calls this, with all seven views already confirmed non-null.
   */
  private CommunityFgmtPostsBinding(@NonNull LinearLayout rootView, @NonNull Button bindBtn,
      @NonNull AppCompatImageView communityCategoryBtn,
      @NonNull LinearLayout communityCategoryGroup,
      @NonNull RecyclerView communityCategoryRecyclerview,
      @NonNull RecyclerView communityRecyclerview,
      @NonNull SmartRefreshLayout communityRefreshlayout, @NonNull LinearLayout ll01) {
    this.rootView = rootView;
    this.bindBtn = bindBtn;
    this.communityCategoryBtn = communityCategoryBtn;
    this.communityCategoryGroup = communityCategoryGroup;
    this.communityCategoryRecyclerview = communityCategoryRecyclerview;
    this.communityRecyclerview = communityRecyclerview;
    this.communityRefreshlayout = communityRefreshlayout;
    this.ll01 = ll01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityFgmtPostsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityFgmtPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.community_fgmt_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityFgmtPostsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error.
    int id;
    missingId: {
      // Checks run in alphabetical id order, so when several views are absent the error names
      // bind_btn before the others.
      id = R.id.bind_btn;
      Button bindBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindBtn == null) {
        break missingId;
      }

      id = R.id.community_category_btn;
      AppCompatImageView communityCategoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (communityCategoryBtn == null) {
        break missingId;
      }

      id = R.id.community_category_group;
      LinearLayout communityCategoryGroup = ViewBindings.findChildViewById(rootView, id);
      if (communityCategoryGroup == null) {
        break missingId;
      }

      id = R.id.community_category_recyclerview;
      RecyclerView communityCategoryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (communityCategoryRecyclerview == null) {
        break missingId;
      }

      id = R.id.community_recyclerview;
      RecyclerView communityRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (communityRecyclerview == null) {
        break missingId;
      }

      id = R.id.community_refreshlayout;
      // Here the refresh layout is a child found by search, unlike CommunityFgmtListBinding, where
      // the root itself fills that role.
      SmartRefreshLayout communityRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (communityRefreshlayout == null) {
        break missingId;
      }

      id = R.id.ll_01;
      LinearLayout ll01 = ViewBindings.findChildViewById(rootView, id);
      if (ll01 == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a LinearLayout
      // throws ClassCastException at this point.
      return new CommunityFgmtPostsBinding((LinearLayout) rootView, bindBtn,
          communityCategoryBtn, communityCategoryGroup, communityCategoryRecyclerview,
          communityRecyclerview, communityRefreshlayout, ll01);
    }
    // For example, an absent ll01 produces "Missing required view with ID: " followed by a name
    // ending in id/ll_01.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the community square fragment layout to its views under a ConstraintLayout root: a
 * ViewPager2Container, a banner, a page indicator, an app bar, tabs, a topic recycler view, a
 * ViewPager2 and an activity image. inflate turns the layout into views and hands the root to
 * bind. bind fetches all eight children by id in a fixed order and stores them in public final
 * fields. The first child that cannot be found stops binding with a NullPointerException naming
 * its resource, so a caller gets either a fully bound set or no binding.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.talnelor.android.uis.widget.banner.Banner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.rd.PageIndicatorView;

import so.ttq.R;
import so.ttqv2.ui.view.ViewPager2Container;

public final class CommunitySquareFgmtLuncherBinding implements ViewBinding {
  /**
   * Private, and returned through getRoot typed as ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2Container bannerContainer;

  @NonNull
  public final AppBarLayout communityAppbar;

  @NonNull
  public final Banner communityBanner;

  @NonNull
  public final PageIndicatorView communityIndicatorview;

  @NonNull
  public final TabLayout communityTabs;

  @NonNull
  public final RecyclerView communityTopicRecyclerview;

  @NonNull
  public final ViewPager2 communityViewpager;

  @NonNull
  public final ImageView ivActivity;

  private CommunitySquareFgmtLuncherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2Container bannerContainer, @NonNull AppBarLayout communityAppbar,
      @NonNull Banner communityBanner, @NonNull PageIndicatorView communityIndicatorview,
      @NonNull TabLayout communityTabs, @NonNull RecyclerView communityTopicRecyclerview,
      @NonNull ViewPager2 communityViewpager, @NonNull ImageView ivActivity) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.communityAppbar = communityAppbar;
    this.communityBanner = communityBanner;
    this.communityIndicatorview = communityIndicatorview;
    this.communityTabs = communityTabs;
    this.communityTopicRecyclerview = communityTopicRecyclerview;
    this.communityViewpager = communityViewpager;
    this.ivActivity = ivActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitySquareFgmtLuncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitySquareFgmtLuncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when a parent is passed, so the parent only provides layout
    // params. The next step decides whether to add the view, and it requires a non-null parent
    // when it does.
    View root = inflater.inflate(so.ttq.R.layout.community_square_fgmt_luncher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitySquareFgmtLuncherBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    // Lookups run in field order, from banner_container to iv_activity, and id is overwritten
    // before each one, so after a break it names exactly the view that failed. For example, if
    // community_tabs is absent, the first four lookups succeed, id is set to community_tabs, and
    // that name ends up in the message.
    missingId: {
      id = R.id.banner_container;
      ViewPager2Container bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.community_appbar;
      AppBarLayout communityAppbar = ViewBindings.findChildViewById(rootView, id);
      if (communityAppbar == null) {
        break missingId;
      }

      id = R.id.community_banner;
      Banner communityBanner = ViewBindings.findChildViewById(rootView, id);
      if (communityBanner == null) {
        break missingId;
      }

      id = R.id.community_indicatorview;
      PageIndicatorView communityIndicatorview = ViewBindings.findChildViewById(rootView, id);
      if (communityIndicatorview == null) {
        break missingId;
      }

      id = R.id.community_tabs;
      TabLayout communityTabs = ViewBindings.findChildViewById(rootView, id);
      if (communityTabs == null) {
        break missingId;
      }

      id = R.id.community_topic_recyclerview;
      RecyclerView communityTopicRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (communityTopicRecyclerview == null) {
        break missingId;
      }

      id = R.id.community_viewpager;
      ViewPager2 communityViewpager = ViewBindings.findChildViewById(rootView, id);
      if (communityViewpager == null) {
        break missingId;
      }

      id = R.id.iv_activity;
      ImageView ivActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivActivity == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the cast fails with ClassCastException
      // if the layout root is of another type.
      return new CommunitySquareFgmtLuncherBinding((ConstraintLayout) rootView, bannerContainer,
          communityAppbar, communityBanner, communityIndicatorview, communityTabs,
          communityTopicRecyclerview, communityViewpager, ivActivity);
    }
    // Resolves the int id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

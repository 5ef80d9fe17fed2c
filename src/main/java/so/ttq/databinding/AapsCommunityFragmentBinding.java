/*
 * Wraps the inflated aaps_community_fragment layout so callers get typed, non-null references to
 * its eleven named child views and its ConstraintLayout root. Both inflate overloads end in bind,
 * and a caller holding an already inflated view can call bind directly. bind looks up each id in a
 * fixed order and builds the object only when every lookup succeeds; otherwise it throws, naming
 * the first id that was not found. Every field is final and set once by the private constructor,
 * so a binding does not change after creation.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.talnelor.android.uis.widget.banner.Banner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.rd.PageIndicatorView;

import so.ttq.R;
import so.ttqv2.ui.view.ViewPager2Container;

/**
 * {@link ViewBinding} for {@link R.layout#aaps_community_fragment}
 */
public final class AapsCommunityFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to ConstraintLayout, so a layout whose root is
   * another type fails there with a ClassCastException.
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
  public final LinearLayout communityTopicLayout;

  @NonNull
  public final ViewPager2 communityViewpager;

  @NonNull
  public final ImageView ivActivity;

  @NonNull
  public final ImageView longImage;

  @NonNull
  public final ImageView shortImage1;

  @NonNull
  public final ImageView shortImage2;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null
   * before calling here.
   */
  private AapsCommunityFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2Container bannerContainer, @NonNull AppBarLayout communityAppbar,
      @NonNull Banner communityBanner, @NonNull PageIndicatorView communityIndicatorview,
      @NonNull TabLayout communityTabs, @NonNull LinearLayout communityTopicLayout,
      @NonNull ViewPager2 communityViewpager, @NonNull ImageView ivActivity,
      @NonNull ImageView longImage, @NonNull ImageView shortImage1,
      @NonNull ImageView shortImage2) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.communityAppbar = communityAppbar;
    this.communityBanner = communityBanner;
    this.communityIndicatorview = communityIndicatorview;
    this.communityTabs = communityTabs;
    this.communityTopicLayout = communityTopicLayout;
    this.communityViewpager = communityViewpager;
    this.ivActivity = ivActivity;
    this.longImage = longImage;
    this.shortImage1 = shortImage1;
    this.shortImage2 = shortImage2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AapsCommunityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout parameters declared on the root element are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AapsCommunityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to resolve the root's layout parameters; attaching is left
    // to the next step so it happens in one place.
    View root = inflater.inflate(R.layout.aaps_community_fragment, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AapsCommunityFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the error path with id still holding the id that failed.
    missingId: {
      // The id is stored before each lookup so that, if the lookup returns null, the exception
      // names exactly that view.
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

      id = R.id.community_topic_layout;
      LinearLayout communityTopicLayout = ViewBindings.findChildViewById(rootView, id);
      if (communityTopicLayout == null) {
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

      id = R.id.long_image;
      ImageView longImage = ViewBindings.findChildViewById(rootView, id);
      if (longImage == null) {
        break missingId;
      }

      id = R.id.short_image1;
      ImageView shortImage1 = ViewBindings.findChildViewById(rootView, id);
      if (shortImage1 == null) {
        break missingId;
      }

      id = R.id.short_image2;
      ImageView shortImage2 = ViewBindings.findChildViewById(rootView, id);
      if (shortImage2 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views.
      return new AapsCommunityFragmentBinding((ConstraintLayout) rootView, bannerContainer,
          communityAppbar, communityBanner, communityIndicatorview, communityTabs,
          communityTopicLayout, communityViewpager, ivActivity, longImage, shortImage1,
          shortImage2);
    }
    // For example, if banner_container is found but community_appbar is not, the block exits at
    // the second check, id is R.id.community_appbar, and the message ends with that id's name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

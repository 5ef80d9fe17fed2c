/*
 * Binds the views of the fragment_home layout to typed final fields. inflate loads the layout and
 * hands its root to bind, which looks up each required child by resource id and then either builds
 * the binding through the private constructor or throws when a child is absent. The fields are
 * filled once and never reassigned, so a binding reflects one inflated view tree for its whole
 * life. Callers can inflate a fresh tree or bind an existing one, and both paths end in the same
 * lookup sequence.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbefen.common.widget.CustomTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import pl.droidsonroids.gif.GifImageView;

import so.ttq.R;
import so.ttq.ui.weiget.NotifyCountTextView;
import so.ttq.v4.custom.CustomHeaderView;
import so.ttq.v4.custom.MyNestedScrollView;
import so.ttq.v4.ui.home.HomePostLayout;
import so.ttq.v4.ui.widgets.HomeFuncLayout;

/**
 * Implements ViewBinding so generic code can call getRoot on it. Instances come only from bind,
 * because the constructor is private.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. bind requires it to be a RelativeLayout and
   * casts it to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field except homeViewGroup holds the child view whose id is the snake_case form of
   * the field name, as matched in bind (bannerView is banner_view, ll01 is ll_01). Every field is
   * non-null once a binding exists, because bind refuses to build one with any view missing.
   */
  @NonNull
  public final Banner bannerView;

  @NonNull
  public final FrameLayout fcView;

  @NonNull
  public final HomePostLayout flHomePost;

  @NonNull
  public final FrameLayout flUser;

  @NonNull
  public final HomeFuncLayout hflFunc;

  @NonNull
  public final ImageView homeBg;

  /**
   * Not looked up by id. bind stores the root view itself here, so this field and rootView refer
   * to one object.
   */
  @NonNull
  public final RelativeLayout homeViewGroup;

  @NonNull
  public final AppCompatImageButton ibNewPeople;

  @NonNull
  public final ImageView ivAnimEvent;

  @NonNull
  public final ImageView ivBannerView;

  @NonNull
  public final ImageView ivHomeTop;

  @NonNull
  public final ImageView ivHomeUserWelfare;

  @NonNull
  public final ImageView ivLove;

  @NonNull
  public final ImageView ivMotionEvent;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final ImageView ivTopBlur;

  @NonNull
  public final ImageView ivUserHead;

  /**
   * Typed as GifImageView rather than ImageView, so the layout element for iv_user_level must be
   * that class or a subclass. Otherwise the generic lookup in bind fails with a ClassCastException
   * at the assignment instead of returning null.
   */
  @NonNull
  public final GifImageView ivUserLevel;

  @NonNull
  public final LinearLayout ll01;

  @NonNull
  public final LinearLayout llHomeCommunityTab;

  @NonNull
  public final LinearLayout llHomeDoctor;

  @NonNull
  public final LinearLayout llHomeSearch;

  @NonNull
  public final LinearLayout llHomeSugarAdd;

  @NonNull
  public final LinearLayout llHomeSugarCalendar;

  @NonNull
  public final LinearLayout llHomeTop;

  @NonNull
  public final LinearLayout llLove;

  @NonNull
  public final NotifyCountTextView nctServiceCount;

  @NonNull
  public final NotifyCountTextView nctUserCount;

  @NonNull
  public final RelativeLayout rlAnimEvent;

  @NonNull
  public final RelativeLayout rlBannerView;

  @NonNull
  public final RelativeLayout rlHomeArticle;

  @NonNull
  public final RelativeLayout rlHomeCommunity;

  @NonNull
  public final RelativeLayout rlHomeCourse;

  @NonNull
  public final RelativeLayout rlHomeDoctor;

  @NonNull
  public final RelativeLayout rlHomeShop;

  @NonNull
  public final RelativeLayout rlNewService;

  @NonNull
  public final RelativeLayout rlSign;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final FrameLayout rlTopAnim;

  @NonNull
  public final RecyclerView rvArticle;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final RecyclerView rvDoctor;

  @NonNull
  public final RecyclerView rvShop;

  @NonNull
  public final CustomHeaderView srlHeaderView;

  @NonNull
  public final SmartRefreshLayout srlView;

  @NonNull
  public final MyNestedScrollView svView;

  @NonNull
  public final CustomTabLayout tabCommunity;

  @NonNull
  public final TextView tvHomeArticleMore;

  @NonNull
  public final TextView tvHomeArticleTitle;

  @NonNull
  public final TextView tvHomeCommunityTitle;

  @NonNull
  public final TextView tvHomeCourseMore;

  @NonNull
  public final TextView tvHomeCourseTitle;

  @NonNull
  public final TextView tvHomeDoctorMore;

  @NonNull
  public final TextView tvHomeDoctorTitle;

  @NonNull
  public final TextView tvHomeSearch;

  @NonNull
  public final TextView tvHomeShopMore;

  @NonNull
  public final TextView tvHomeShopTitle;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvSign;

  /**
   * Only bind calls this, and it passes the views in the declared field order. The argument list
   * is positional, so adding or reordering a view means changing the parameter list, the
   * assignments and the call in bind together. Otherwise two views of the same type could be
   * swapped without any compile error.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull Banner bannerView,
      @NonNull FrameLayout fcView, @NonNull HomePostLayout flHomePost,
      @NonNull FrameLayout flUser, @NonNull HomeFuncLayout hflFunc, @NonNull ImageView homeBg,
      @NonNull RelativeLayout homeViewGroup, @NonNull AppCompatImageButton ibNewPeople,
      @NonNull ImageView ivAnimEvent, @NonNull ImageView ivBannerView,
      @NonNull ImageView ivHomeTop, @NonNull ImageView ivHomeUserWelfare,
      @NonNull ImageView ivLove, @NonNull ImageView ivMotionEvent, @NonNull ImageView ivSign,
      @NonNull ImageView ivTopBlur, @NonNull ImageView ivUserHead, @NonNull GifImageView ivUserLevel,
      @NonNull LinearLayout ll01, @NonNull LinearLayout llHomeCommunityTab,
      @NonNull LinearLayout llHomeDoctor, @NonNull LinearLayout llHomeSearch,
      @NonNull LinearLayout llHomeSugarAdd, @NonNull LinearLayout llHomeSugarCalendar,
      @NonNull LinearLayout llHomeTop, @NonNull LinearLayout llLove,
      @NonNull NotifyCountTextView nctServiceCount, @NonNull NotifyCountTextView nctUserCount,
      @NonNull RelativeLayout rlAnimEvent, @NonNull RelativeLayout rlBannerView,
      @NonNull RelativeLayout rlHomeArticle, @NonNull RelativeLayout rlHomeCommunity,
      @NonNull RelativeLayout rlHomeCourse, @NonNull RelativeLayout rlHomeDoctor,
      @NonNull RelativeLayout rlHomeShop, @NonNull RelativeLayout rlNewService,
      @NonNull RelativeLayout rlSign, @NonNull RelativeLayout rlTop,
      @NonNull FrameLayout rlTopAnim, @NonNull RecyclerView rvArticle,
      @NonNull RecyclerView rvCourse, @NonNull RecyclerView rvDoctor, @NonNull RecyclerView rvShop,
      @NonNull CustomHeaderView srlHeaderView, @NonNull SmartRefreshLayout srlView,
      @NonNull MyNestedScrollView svView, @NonNull CustomTabLayout tabCommunity,
      @NonNull TextView tvHomeArticleMore, @NonNull TextView tvHomeArticleTitle,
      @NonNull TextView tvHomeCommunityTitle, @NonNull TextView tvHomeCourseMore,
      @NonNull TextView tvHomeCourseTitle, @NonNull TextView tvHomeDoctorMore,
      @NonNull TextView tvHomeDoctorTitle, @NonNull TextView tvHomeSearch,
      @NonNull TextView tvHomeShopMore, @NonNull TextView tvHomeShopTitle,
      @NonNull TextView tvRefresh, @NonNull TextView tvSign) {
    // These are plain assignments with no checks. The non-null guarantee comes entirely from bind,
    // which tests each view before it calls this constructor.
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.fcView = fcView;
    this.flHomePost = flHomePost;
    this.flUser = flUser;
    this.hflFunc = hflFunc;
    this.homeBg = homeBg;
    this.homeViewGroup = homeViewGroup;
    this.ibNewPeople = ibNewPeople;
    this.ivAnimEvent = ivAnimEvent;
    this.ivBannerView = ivBannerView;
    this.ivHomeTop = ivHomeTop;
    this.ivHomeUserWelfare = ivHomeUserWelfare;
    this.ivLove = ivLove;
    this.ivMotionEvent = ivMotionEvent;
    this.ivSign = ivSign;
    this.ivTopBlur = ivTopBlur;
    this.ivUserHead = ivUserHead;
    this.ivUserLevel = ivUserLevel;
    this.ll01 = ll01;
    this.llHomeCommunityTab = llHomeCommunityTab;
    this.llHomeDoctor = llHomeDoctor;
    this.llHomeSearch = llHomeSearch;
    this.llHomeSugarAdd = llHomeSugarAdd;
    this.llHomeSugarCalendar = llHomeSugarCalendar;
    this.llHomeTop = llHomeTop;
    this.llLove = llLove;
    this.nctServiceCount = nctServiceCount;
    this.nctUserCount = nctUserCount;
    this.rlAnimEvent = rlAnimEvent;
    this.rlBannerView = rlBannerView;
    this.rlHomeArticle = rlHomeArticle;
    this.rlHomeCommunity = rlHomeCommunity;
    this.rlHomeCourse = rlHomeCourse;
    this.rlHomeDoctor = rlHomeDoctor;
    this.rlHomeShop = rlHomeShop;
    this.rlNewService = rlNewService;
    this.rlSign = rlSign;
    this.rlTop = rlTop;
    this.rlTopAnim = rlTopAnim;
    this.rvArticle = rvArticle;
    this.rvCourse = rvCourse;
    this.rvDoctor = rvDoctor;
    this.rvShop = rvShop;
    this.srlHeaderView = srlHeaderView;
    this.srlView = srlView;
    this.svView = svView;
    this.tabCommunity = tabCommunity;
    this.tvHomeArticleMore = tvHomeArticleMore;
    this.tvHomeArticleTitle = tvHomeArticleTitle;
    this.tvHomeCommunityTitle = tvHomeCommunityTitle;
    this.tvHomeCourseMore = tvHomeCourseMore;
    this.tvHomeCourseTitle = tvHomeCourseTitle;
    this.tvHomeDoctorMore = tvHomeDoctorMore;
    this.tvHomeDoctorTitle = tvHomeDoctorTitle;
    this.tvHomeSearch = tvHomeSearch;
    this.tvHomeShopMore = tvHomeShopMore;
    this.tvHomeShopTitle = tvHomeShopTitle;
    this.tvRefresh = tvRefresh;
    this.tvSign = tvSign;
  }

  /**
   * Returns the stored root without any lookup, so it is cheap and returns the same object as
   * homeViewGroup.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a detached tree. It passes a null parent and false, so no layout
   * parameters from a parent are applied and nothing is attached.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form. Because the flag is false, the null parent is never
    // dereferenced there.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_home and binds it. When attachToParent is true, parent must be non-null,
   * because addView is called on it directly.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, even when the caller asks to attach, so the inflater returns
    // the layout's own root rather than the parent. When parent is non-null, it still supplies
    // layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching by hand after inflation keeps root pointing at the inflated layout, which is the
    // view bind needs to cast to RelativeLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // A lookup failure surfaces here as an exception from bind, and by then the view may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree already built from fragment_home, such as one a fragment received. It
   * performs 58 child lookups in a fixed order and stops at the first one that yields null. If two
   * children are missing, only the earlier one in this order is reported.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Labeled block used as a single exit. Any null lookup breaks out past the return to the error
    // path below, and reaching the end means every view was found. The label shares its name with
    // the String local declared after the block, which Java allows because labels and variables
    // live in separate namespaces.
    missingId: {
      // id is set before each lookup, never after, so the error message names the view that was
      // actually missing. For example, if fl_user is absent, the first three lookups succeed, id
      // becomes R.id.fl_user, and the break carries that value out.
      id = R.id.banner_view;
      // The generic return type adopts the declared local type. A layout element of a different
      // class therefore fails here with a ClassCastException rather than taking the null branch.
      Banner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.fc_view;
      FrameLayout fcView = ViewBindings.findChildViewById(rootView, id);
      if (fcView == null) {
        break missingId;
      }

      id = R.id.fl_home_post;
      HomePostLayout flHomePost = ViewBindings.findChildViewById(rootView, id);
      if (flHomePost == null) {
        break missingId;
      }

      id = R.id.fl_user;
      FrameLayout flUser = ViewBindings.findChildViewById(rootView, id);
      if (flUser == null) {
        break missingId;
      }

      id = R.id.hfl_func;
      HomeFuncLayout hflFunc = ViewBindings.findChildViewById(rootView, id);
      if (hflFunc == null) {
        break missingId;
      }

      id = R.id.home_bg;
      ImageView homeBg = ViewBindings.findChildViewById(rootView, id);
      if (homeBg == null) {
        break missingId;
      }

      // The root is not among the children that findChildViewById searches, so it is taken by a
      // cast instead. A root that is not a RelativeLayout throws ClassCastException here, before
      // any later lookup runs.
      RelativeLayout homeViewGroup = (RelativeLayout) rootView;

      id = R.id.ib_new_people;
      AppCompatImageButton ibNewPeople = ViewBindings.findChildViewById(rootView, id);
      if (ibNewPeople == null) {
        break missingId;
      }

      id = R.id.iv_anim_event;
      ImageView ivAnimEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimEvent == null) {
        break missingId;
      }

      id = R.id.iv_banner_view;
      ImageView ivBannerView = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerView == null) {
        break missingId;
      }

      id = R.id.iv_home_top;
      ImageView ivHomeTop = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTop == null) {
        break missingId;
      }

      id = R.id.iv_home_user_welfare;
      ImageView ivHomeUserWelfare = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeUserWelfare == null) {
        break missingId;
      }

      id = R.id.iv_love;
      ImageView ivLove = ViewBindings.findChildViewById(rootView, id);
      if (ivLove == null) {
        break missingId;
      }

      id = R.id.iv_motion_event;
      ImageView ivMotionEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivMotionEvent == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.iv_top_blur;
      ImageView ivTopBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBlur == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.iv_user_level;
      GifImageView ivUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLevel == null) {
        break missingId;
      }

      id = R.id.ll_01;
      LinearLayout ll01 = ViewBindings.findChildViewById(rootView, id);
      if (ll01 == null) {
        break missingId;
      }

      id = R.id.ll_home_community_tab;
      LinearLayout llHomeCommunityTab = ViewBindings.findChildViewById(rootView, id);
      if (llHomeCommunityTab == null) {
        break missingId;
      }

      id = R.id.ll_home_doctor;
      LinearLayout llHomeDoctor = ViewBindings.findChildViewById(rootView, id);
      if (llHomeDoctor == null) {
        break missingId;
      }

      id = R.id.ll_home_search;
      LinearLayout llHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (llHomeSearch == null) {
        break missingId;
      }

      id = R.id.ll_home_sugar_add;
      LinearLayout llHomeSugarAdd = ViewBindings.findChildViewById(rootView, id);
      if (llHomeSugarAdd == null) {
        break missingId;
      }

      id = R.id.ll_home_sugar_calendar;
      LinearLayout llHomeSugarCalendar = ViewBindings.findChildViewById(rootView, id);
      if (llHomeSugarCalendar == null) {
        break missingId;
      }

      id = R.id.ll_home_top;
      LinearLayout llHomeTop = ViewBindings.findChildViewById(rootView, id);
      if (llHomeTop == null) {
        break missingId;
      }

      id = R.id.ll_love;
      LinearLayout llLove = ViewBindings.findChildViewById(rootView, id);
      if (llLove == null) {
        break missingId;
      }

      id = R.id.nct_service_count;
      NotifyCountTextView nctServiceCount = ViewBindings.findChildViewById(rootView, id);
      if (nctServiceCount == null) {
        break missingId;
      }

      id = R.id.nct_user_count;
      NotifyCountTextView nctUserCount = ViewBindings.findChildViewById(rootView, id);
      if (nctUserCount == null) {
        break missingId;
      }

      id = R.id.rl_anim_event;
      RelativeLayout rlAnimEvent = ViewBindings.findChildViewById(rootView, id);
      if (rlAnimEvent == null) {
        break missingId;
      }

      id = R.id.rl_banner_view;
      RelativeLayout rlBannerView = ViewBindings.findChildViewById(rootView, id);
      if (rlBannerView == null) {
        break missingId;
      }

      id = R.id.rl_home_article;
      RelativeLayout rlHomeArticle = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeArticle == null) {
        break missingId;
      }

      id = R.id.rl_home_community;
      RelativeLayout rlHomeCommunity = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeCommunity == null) {
        break missingId;
      }

      id = R.id.rl_home_course;
      RelativeLayout rlHomeCourse = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeCourse == null) {
        break missingId;
      }

      id = R.id.rl_home_doctor;
      RelativeLayout rlHomeDoctor = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeDoctor == null) {
        break missingId;
      }

      id = R.id.rl_home_shop;
      RelativeLayout rlHomeShop = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeShop == null) {
        break missingId;
      }

      id = R.id.rl_new_service;
      RelativeLayout rlNewService = ViewBindings.findChildViewById(rootView, id);
      if (rlNewService == null) {
        break missingId;
      }

      id = R.id.rl_sign;
      RelativeLayout rlSign = ViewBindings.findChildViewById(rootView, id);
      if (rlSign == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_top_anim;
      FrameLayout rlTopAnim = ViewBindings.findChildViewById(rootView, id);
      if (rlTopAnim == null) {
        break missingId;
      }

      id = R.id.rv_article;
      RecyclerView rvArticle = ViewBindings.findChildViewById(rootView, id);
      if (rvArticle == null) {
        break missingId;
      }

      id = R.id.rv_course;
      RecyclerView rvCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvCourse == null) {
        break missingId;
      }

      id = R.id.rv_doctor;
      RecyclerView rvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (rvDoctor == null) {
        break missingId;
      }

      id = R.id.rv_shop;
      RecyclerView rvShop = ViewBindings.findChildViewById(rootView, id);
      if (rvShop == null) {
        break missingId;
      }

      // The header view and the refresh layout are resolved independently. Nothing here requires
      // one to contain the other, only that both ids exist under the root.
      id = R.id.srl_header_view;
      CustomHeaderView srlHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (srlHeaderView == null) {
        break missingId;
      }

      id = R.id.srl_view;
      SmartRefreshLayout srlView = ViewBindings.findChildViewById(rootView, id);
      if (srlView == null) {
        break missingId;
      }

      id = R.id.sv_view;
      MyNestedScrollView svView = ViewBindings.findChildViewById(rootView, id);
      if (svView == null) {
        break missingId;
      }

      id = R.id.tab_community;
      CustomTabLayout tabCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tabCommunity == null) {
        break missingId;
      }

      id = R.id.tv_home_article_more;
      TextView tvHomeArticleMore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeArticleMore == null) {
        break missingId;
      }

      id = R.id.tv_home_article_title;
      TextView tvHomeArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeArticleTitle == null) {
        break missingId;
      }

      id = R.id.tv_home_community_title;
      TextView tvHomeCommunityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeCommunityTitle == null) {
        break missingId;
      }

      id = R.id.tv_home_course_more;
      TextView tvHomeCourseMore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeCourseMore == null) {
        break missingId;
      }

      id = R.id.tv_home_course_title;
      TextView tvHomeCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_home_doctor_more;
      TextView tvHomeDoctorMore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeDoctorMore == null) {
        break missingId;
      }

      id = R.id.tv_home_doctor_title;
      TextView tvHomeDoctorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeDoctorTitle == null) {
        break missingId;
      }

      id = R.id.tv_home_search;
      TextView tvHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeSearch == null) {
        break missingId;
      }

      id = R.id.tv_home_shop_more;
      TextView tvHomeShopMore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeShopMore == null) {
        break missingId;
      }

      id = R.id.tv_home_shop_title;
      TextView tvHomeShopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeShopTitle == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // Reached only when all 58 lookups returned non-null. The root is cast again and passed
      // first, while homeViewGroup carries the same object in its own slot.
      return new FragmentHomeBinding((RelativeLayout) rootView, bannerView, fcView, flHomePost,
          flUser, hflFunc, homeBg, homeViewGroup, ibNewPeople, ivAnimEvent, ivBannerView, ivHomeTop,
          ivHomeUserWelfare, ivLove, ivMotionEvent, ivSign, ivTopBlur, ivUserHead, ivUserLevel, ll01,
          llHomeCommunityTab, llHomeDoctor, llHomeSearch, llHomeSugarAdd, llHomeSugarCalendar,
          llHomeTop, llLove, nctServiceCount, nctUserCount, rlAnimEvent, rlBannerView, rlHomeArticle,
          rlHomeCommunity, rlHomeCourse, rlHomeDoctor, rlHomeShop, rlNewService, rlSign, rlTop,
          rlTopAnim, rvArticle, rvCourse, rvDoctor, rvShop, srlHeaderView, srlView, svView,
          tabCommunity, tvHomeArticleMore, tvHomeArticleTitle, tvHomeCommunityTitle, tvHomeCourseMore,
          tvHomeCourseTitle, tvHomeDoctorMore, tvHomeDoctorTitle, tvHomeSearch, tvHomeShopMore,
          tvHomeShopTitle, tvRefresh, tvSign);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/entry. The message therefore names the layout element rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind and inflate are not forced
    // to catch it. No binding is ever returned with some views missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

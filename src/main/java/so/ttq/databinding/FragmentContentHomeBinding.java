/*
 * Gathers the thirty-three child views of the fragment_content_home layout, which has a
 * FrameLayout root, into final fields so code driving the screen reads them directly. inflate
 * creates the layout, optionally adds it to a parent, and delegates to bind. bind finds each view
 * by id in name order and stops at the first absent one, throwing a NullPointerException that
 * carries its resource name. When all views are found, bind passes every reference to the private
 * constructor.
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
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;
import so.ttq.ui.layout.AutoHeightViewPage;
import so.ttq.ui.layout.HomeBgStaticsLayout;
import so.ttq.ui.weiget.BounceZoomScrollView;

public final class FragmentContentHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it was given to FrameLayout, so a layout whose root
   * is another type fails there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView appDesignOfLoveView;

  /**
   * Typed as the AppCompat button, so the view under this id must be an AppCompatImageButton at
   * run time. Any other class fails the cast in bind.
   */
  @NonNull
  public final AppCompatImageButton appEnterGroupBtn;

  /**
   * A custom layout class, so the layout must hold this class or a subclass under
   * bg_statics_layout, or the lookup throws ClassCastException.
   */
  @NonNull
  public final HomeBgStaticsLayout bgStaticsLayout;

  /**
   * One of two RecyclerViews held here, next to idRecyclerviewCourse under its own id. This class
   * only stores both and sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView homeListview;

  @NonNull
  public final ImageView icAdd01;

  @NonNull
  public final ImageView icAdd02;

  @NonNull
  public final TextView idGluTarget;

  @NonNull
  public final TextView idGluTime;

  @NonNull
  public final TextView idGluUnit;

  @NonNull
  public final TextView idGluValue;

  @NonNull
  public final LinearLayout idLyFood;

  @NonNull
  public final LinearLayout idLyGlu;

  @NonNull
  public final LinearLayout idLyGluAdd;

  @NonNull
  public final LinearLayout idLyMallImg;

  @NonNull
  public final LinearLayout idLySearch;

  @NonNull
  public final RecyclerView idRecyclerviewCourse;

  @NonNull
  public final RelativeLayout idRlCourse;

  @NonNull
  public final RelativeLayout idRlMall;

  @NonNull
  public final TextView idTvSearchHot;

  /**
   * Only fetched. Which child is shown and any flipping are left to the code that uses the
   * binding.
   */
  @NonNull
  public final ViewFlipper idViewFlipper;

  @NonNull
  public final ImageView imgGood1;

  @NonNull
  public final ImageView ivwZhuanti0;

  @NonNull
  public final ImageView ivwZhuanti1;

  @NonNull
  public final ImageView ivwZhuanti2;

  @NonNull
  public final ImageView ivwZhuanti3;

  @NonNull
  public final LinearLayout lyTopIndicator;

  @NonNull
  public final BounceZoomScrollView svwHome;

  @NonNull
  public final TextView tvSeeAll;

  @NonNull
  public final TextView tvToMall;

  /**
   * This is the androidx.appcompat Toolbar, which is unrelated to android.widget.Toolbar, so the
   * layout must declare the AppCompat one under v3_def_toolbar.
   */
  @NonNull
  public final Toolbar v3DefToolbar;

  @NonNull
  public final FrameLayout v3DefToolbarParentlayout;

  @NonNull
  public final ImageView v3MainpageHomeToolbarIcon;

  @NonNull
  public final AutoHeightViewPage viewPageHeight;

  /**
   * Only bind calls this, after checking every argument for null. The arguments follow the same
   * order as the lookups there.
   */
  private FragmentContentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView appDesignOfLoveView, @NonNull AppCompatImageButton appEnterGroupBtn,
      @NonNull HomeBgStaticsLayout bgStaticsLayout, @NonNull RecyclerView homeListview,
      @NonNull ImageView icAdd01, @NonNull ImageView icAdd02, @NonNull TextView idGluTarget,
      @NonNull TextView idGluTime, @NonNull TextView idGluUnit, @NonNull TextView idGluValue,
      @NonNull LinearLayout idLyFood, @NonNull LinearLayout idLyGlu,
      @NonNull LinearLayout idLyGluAdd, @NonNull LinearLayout idLyMallImg,
      @NonNull LinearLayout idLySearch, @NonNull RecyclerView idRecyclerviewCourse,
      @NonNull RelativeLayout idRlCourse, @NonNull RelativeLayout idRlMall,
      @NonNull TextView idTvSearchHot, @NonNull ViewFlipper idViewFlipper,
      @NonNull ImageView imgGood1, @NonNull ImageView ivwZhuanti0, @NonNull ImageView ivwZhuanti1,
      @NonNull ImageView ivwZhuanti2, @NonNull ImageView ivwZhuanti3,
      @NonNull LinearLayout lyTopIndicator, @NonNull BounceZoomScrollView svwHome,
      @NonNull TextView tvSeeAll, @NonNull TextView tvToMall, @NonNull Toolbar v3DefToolbar,
      @NonNull FrameLayout v3DefToolbarParentlayout,
      @NonNull ImageView v3MainpageHomeToolbarIcon, @NonNull AutoHeightViewPage viewPageHeight) {
    this.rootView = rootView;
    this.appDesignOfLoveView = appDesignOfLoveView;
    this.appEnterGroupBtn = appEnterGroupBtn;
    this.bgStaticsLayout = bgStaticsLayout;
    this.homeListview = homeListview;
    this.icAdd01 = icAdd01;
    this.icAdd02 = icAdd02;
    this.idGluTarget = idGluTarget;
    this.idGluTime = idGluTime;
    this.idGluUnit = idGluUnit;
    this.idGluValue = idGluValue;
    this.idLyFood = idLyFood;
    this.idLyGlu = idLyGlu;
    this.idLyGluAdd = idLyGluAdd;
    this.idLyMallImg = idLyMallImg;
    this.idLySearch = idLySearch;
    this.idRecyclerviewCourse = idRecyclerviewCourse;
    this.idRlCourse = idRlCourse;
    this.idRlMall = idRlMall;
    this.idTvSearchHot = idTvSearchHot;
    this.idViewFlipper = idViewFlipper;
    this.imgGood1 = imgGood1;
    this.ivwZhuanti0 = ivwZhuanti0;
    this.ivwZhuanti1 = ivwZhuanti1;
    this.ivwZhuanti2 = ivwZhuanti2;
    this.ivwZhuanti3 = ivwZhuanti3;
    this.lyTopIndicator = lyTopIndicator;
    this.svwHome = svwHome;
    this.tvSeeAll = tvSeeAll;
    this.tvToMall = tvToMall;
    this.v3DefToolbar = v3DefToolbar;
    this.v3DefToolbarParentlayout = v3DefToolbarParentlayout;
    this.v3MainpageHomeToolbarIcon = v3MainpageHomeToolbarIcon;
    this.viewPageHeight = viewPageHeight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root's layout_ attributes are not turned into layout
    // params, so the caller supplies them when adding the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached in every case, so the parent, when given, only lends layout params.
    // Attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_content_home, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the id names, which puts ic_add_01 before ic_add_02
      // and ivw_zhuanti_0 through ivw_zhuanti_3 in index order. With ivw_zhuanti_2 and tv_see_all
      // both absent, ivw_zhuanti_0 and ivw_zhuanti_1 are found first and the exception names
      // ivw_zhuanti_2.
      id = R.id.app_design_of_love_view;
      // findViewById searches rootView and all its descendants and infers the target class from
      // the assignment. A view present under this id but of another class throws
      // ClassCastException instead of reaching the null check.
      ImageView appDesignOfLoveView = rootView.findViewById(id);
      if (appDesignOfLoveView == null) {
        break missingId;
      }

      id = R.id.app_enter_group_btn;
      AppCompatImageButton appEnterGroupBtn = rootView.findViewById(id);
      if (appEnterGroupBtn == null) {
        break missingId;
      }

      id = R.id.bg_statics_layout;
      HomeBgStaticsLayout bgStaticsLayout = rootView.findViewById(id);
      if (bgStaticsLayout == null) {
        break missingId;
      }

      id = R.id.home_listview;
      // Same type as idRecyclerviewCourse, but the two are separate ids, so one cannot stand in
      // for the other.
      RecyclerView homeListview = rootView.findViewById(id);
      if (homeListview == null) {
        break missingId;
      }

      id = R.id.ic_add_01;
      ImageView icAdd01 = rootView.findViewById(id);
      if (icAdd01 == null) {
        break missingId;
      }

      id = R.id.ic_add_02;
      ImageView icAdd02 = rootView.findViewById(id);
      if (icAdd02 == null) {
        break missingId;
      }

      id = R.id.id_glu_target;
      TextView idGluTarget = rootView.findViewById(id);
      if (idGluTarget == null) {
        break missingId;
      }

      id = R.id.id_glu_time;
      TextView idGluTime = rootView.findViewById(id);
      if (idGluTime == null) {
        break missingId;
      }

      id = R.id.id_glu_unit;
      TextView idGluUnit = rootView.findViewById(id);
      if (idGluUnit == null) {
        break missingId;
      }

      id = R.id.id_glu_value;
      // The four glucose text views (target, time, unit, value) are looked up one by one. Missing
      // any one stops bind, even if the others exist.
      TextView idGluValue = rootView.findViewById(id);
      if (idGluValue == null) {
        break missingId;
      }

      id = R.id.id_ly_food;
      LinearLayout idLyFood = rootView.findViewById(id);
      if (idLyFood == null) {
        break missingId;
      }

      id = R.id.id_ly_glu;
      LinearLayout idLyGlu = rootView.findViewById(id);
      if (idLyGlu == null) {
        break missingId;
      }

      id = R.id.id_ly_glu_add;
      LinearLayout idLyGluAdd = rootView.findViewById(id);
      if (idLyGluAdd == null) {
        break missingId;
      }

      id = R.id.id_ly_mall_img;
      LinearLayout idLyMallImg = rootView.findViewById(id);
      if (idLyMallImg == null) {
        break missingId;
      }

      id = R.id.id_ly_search;
      LinearLayout idLySearch = rootView.findViewById(id);
      if (idLySearch == null) {
        break missingId;
      }

      id = R.id.id_recyclerview_course;
      RecyclerView idRecyclerviewCourse = rootView.findViewById(id);
      if (idRecyclerviewCourse == null) {
        break missingId;
      }

      id = R.id.id_rl_course;
      RelativeLayout idRlCourse = rootView.findViewById(id);
      if (idRlCourse == null) {
        break missingId;
      }

      id = R.id.id_rl_mall;
      RelativeLayout idRlMall = rootView.findViewById(id);
      if (idRlMall == null) {
        break missingId;
      }

      id = R.id.id_tv_search_hot;
      TextView idTvSearchHot = rootView.findViewById(id);
      if (idTvSearchHot == null) {
        break missingId;
      }

      id = R.id.id_view_flipper;
      // Typed as ViewFlipper, so a plain FrameLayout or ViewAnimator under this id would fail the
      // cast.
      ViewFlipper idViewFlipper = rootView.findViewById(id);
      if (idViewFlipper == null) {
        break missingId;
      }

      id = R.id.img_good_1;
      ImageView imgGood1 = rootView.findViewById(id);
      if (imgGood1 == null) {
        break missingId;
      }

      id = R.id.ivw_zhuanti_0;
      ImageView ivwZhuanti0 = rootView.findViewById(id);
      if (ivwZhuanti0 == null) {
        break missingId;
      }

      id = R.id.ivw_zhuanti_1;
      ImageView ivwZhuanti1 = rootView.findViewById(id);
      if (ivwZhuanti1 == null) {
        break missingId;
      }

      id = R.id.ivw_zhuanti_2;
      ImageView ivwZhuanti2 = rootView.findViewById(id);
      if (ivwZhuanti2 == null) {
        break missingId;
      }

      id = R.id.ivw_zhuanti_3;
      ImageView ivwZhuanti3 = rootView.findViewById(id);
      if (ivwZhuanti3 == null) {
        break missingId;
      }

      id = R.id.ly_top_indicator;
      LinearLayout lyTopIndicator = rootView.findViewById(id);
      if (lyTopIndicator == null) {
        break missingId;
      }

      id = R.id.svw_home;
      // Another custom class, like bgStaticsLayout, so the layout has to declare
      // BounceZoomScrollView or a subclass under svw_home.
      BounceZoomScrollView svwHome = rootView.findViewById(id);
      if (svwHome == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      TextView tvSeeAll = rootView.findViewById(id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tv_to_mall;
      TextView tvToMall = rootView.findViewById(id);
      if (tvToMall == null) {
        break missingId;
      }

      id = R.id.v3_def_toolbar;
      // The assignment casts to the AppCompat Toolbar, so a framework Toolbar here throws
      // ClassCastException rather than returning null.
      Toolbar v3DefToolbar = rootView.findViewById(id);
      if (v3DefToolbar == null) {
        break missingId;
      }

      id = R.id.v3_def_toolbar_parentlayout;
      // Fetched by id like every other child. The root's type is checked separately by the
      // FrameLayout cast at construction.
      FrameLayout v3DefToolbarParentlayout = rootView.findViewById(id);
      if (v3DefToolbarParentlayout == null) {
        break missingId;
      }

      id = R.id.v3_mainpage_home_toolbar_icon;
      ImageView v3MainpageHomeToolbarIcon = rootView.findViewById(id);
      if (v3MainpageHomeToolbarIcon == null) {
        break missingId;
      }

      id = R.id.view_page_height;
      // Last id in name order, so it is only reached when all thirty-two earlier lookups found
      // their views.
      AutoHeightViewPage viewPageHeight = rootView.findViewById(id);
      if (viewPageHeight == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The FrameLayout cast is the one check on the
      // root, so a root of another type throws ClassCastException here rather than the
      // NullPointerException below.
      return new FragmentContentHomeBinding((FrameLayout) rootView, appDesignOfLoveView,
          appEnterGroupBtn, bgStaticsLayout, homeListview, icAdd01, icAdd02, idGluTarget, idGluTime,
          idGluUnit, idGluValue, idLyFood, idLyGlu, idLyGluAdd, idLyMallImg, idLySearch,
          idRecyclerviewCourse, idRlCourse, idRlMall, idTvSearchHot, idViewFlipper, imgGood1,
          ivwZhuanti0, ivwZhuanti1, ivwZhuanti2, ivwZhuanti3, lyTopIndicator, svwHome, tvSeeAll,
          tvToMall, v3DefToolbar, v3DefToolbarParentlayout, v3MainpageHomeToolbarIcon,
          viewPageHeight);
    }
    // Converts the id of the first missing view into its package:type/entry resource name for the
    // message, for example ending in id/view_page_height when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so bind never hands back a binding with any null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

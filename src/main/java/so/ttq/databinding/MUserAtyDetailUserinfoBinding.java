/*
 * Connects the views of the R.layout.m_user_aty_detail_userinfo layout to typed final fields, so
 * callers reach each view without doing their own id lookups. Both inflate overloads build the
 * view tree and pass its root to bind, and bind can also be called directly on a tree inflated
 * elsewhere. bind looks up each required id in turn and wraps each included sub-layout in its own
 * binding class. Only after every lookup has succeeded does it call the private constructor, which
 * just stores the references. The first id whose view is absent stops the process and is reported
 * by name in a NullPointerException, so a half-filled binding is never returned.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbefen.ttq.widget.PointLevelTextView;

import pl.droidsonroids.gif.GifImageView;

import so.ttq.R;

/**
 * Holds one reference per required view. Instances come only from bind because the constructor is
 * private, and every field is set once and never reassigned.
 */
public final class MUserAtyDetailUserinfoBinding implements ViewBinding {
  /**
   * Root of the layout. bind fills it by casting the view passed in, so that view must be a
   * LinearLayout or the cast throws ClassCastException. getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain view fields hold the very objects found in the tree, so changes made through them show
   * on screen directly.
   */
  @NonNull
  public final ImageView icHead;

  /**
   * Typed as GifImageView, so the view at R.id.ic_level must be that class or a subclass. A
   * mismatch fails with ClassCastException on the assignment in bind, not later when the field is
   * used.
   */
  @NonNull
  public final GifImageView icLevel;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final TextView mUserDescriptionTv;

  @NonNull
  public final ImageView mUserEditBtn;

  @NonNull
  public final RelativeLayout mUserHeadLayout;

  @NonNull
  public final RelativeLayout mUserImvLayout;

  /**
   * Holds a binding object rather than a View. bind finds the include's root at
   * m_user_item_article_notification and passes it to MUserIncludeImageIntoItemBinding.bind, so
   * that include's inner views are reached through this object.
   */
  @NonNull
  public final MUserIncludeImageIntoItemBinding mUserItemArticleNotification;

  /**
   * Same pattern for the other item rows. Each field wraps a different found view, so the same
   * inner id resolves separately for each include even though they share one binding class.
   */
  @NonNull
  public final MUserIncludeImageIntoItemBinding mUserItemMyPrize;

  @NonNull
  public final MUserIncludeImageIntoItemBinding mUserItemRecommend;

  @NonNull
  public final MUserIncludeImageIntoItemBinding mUserItemServiceCenter;

  @NonNull
  public final MUserIncludeImageIntoItemBinding mUserItemSettings;

  @NonNull
  public final MUserIncludeImageIntoItemBinding mUserItemSystemNotification;

  /**
   * Label fields use one of three binding classes, and each field's type must match the class bind
   * uses for that id or the constructor call in bind does not compile.
   */
  @NonNull
  public final MUserIncludeImvTvTvVerticalLableBinding mUserLableArchives;

  @NonNull
  public final MUserIncludeImvTvVerticalLableBinding mUserLableBglimit;

  @NonNull
  public final MUserIncludeTvTvVerticalLableBinding mUserLableCollect;

  @NonNull
  public final MUserIncludeTvTvVerticalLableBinding mUserLableCoupon;

  @NonNull
  public final MUserIncludeImvTvVerticalLableBinding mUserLableCureplan;

  @NonNull
  public final MUserIncludeImvTvVerticalLableBinding mUserLableDaySummary;

  /**
   * Although it is named like the label fields, this one uses MUserIncludeImageIntoItemBinding,
   * the same class as the item rows above.
   */
  @NonNull
  public final MUserIncludeImageIntoItemBinding mUserLableDevice;

  /**
   * Unlike the neighbouring label fields, this field and the other LinearLayout labels are plain
   * containers with no binding class, so this binding exposes none of their children.
   */
  @NonNull
  public final LinearLayout mUserLableDzgl;

  @NonNull
  public final LinearLayout mUserLableHydd;

  @NonNull
  public final LinearLayout mUserLableKcdd;

  @NonNull
  public final MUserIncludeImvTvVerticalLableBinding mUserLableKinsfolkLink;

  @NonNull
  public final MUserIncludeTvTvVerticalLableBinding mUserLablePoint;

  @NonNull
  public final MUserIncludeTvTvVerticalLableBinding mUserLablePosted;

  @NonNull
  public final MUserIncludeImvTvVerticalLableBinding mUserLablePrescription;

  @NonNull
  public final MUserIncludeImvTvTvVerticalLableBinding mUserLableReportBg;

  @NonNull
  public final MUserIncludeImvTvTvVerticalLableBinding mUserLableReportNutrition;

  @NonNull
  public final LinearLayout mUserLableScdd;

  @NonNull
  public final MUserIncludeImvTvTvVerticalLableBinding mUserLableVisit;

  /**
   * Typed as the custom PointLevelTextView, so the layout must declare that class at
   * m_user_level_tv for the cast in bind to succeed.
   */
  @NonNull
  public final PointLevelTextView mUserLevelTv;

  @NonNull
  public final TextView mUserRechargeAndConversionBtn;

  @NonNull
  public final TextView mUserRechargeLogBtn;

  @NonNull
  public final TextView mUserRenewBtn;

  @NonNull
  public final TextView mUserSubtitleTv;

  @NonNull
  public final TextView mUserTitleTv;

  /**
   * A ViewAnimator shows one child at a time. This binding only stores the reference, so choosing
   * which child to show is left to callers.
   */
  @NonNull
  public final ViewAnimator mUserViewanimator;

  /**
   * Holds the binding for an included banner layout, built by
   * MUserIncludeVipFloatingBannerBinding.bind in the same find-then-bind way as the included rows.
   */
  @NonNull
  public final MUserIncludeVipFloatingBannerBinding mUserVipGroup;

  @NonNull
  public final ImageView mUserVipTagIv;

  @NonNull
  public final LinearLayout mUserViretualcoinBtns;

  @NonNull
  public final RelativeLayout mUserViretualcoinGroup;

  @NonNull
  public final TextView mUserViretualcoinPresentedTv;

  @NonNull
  public final TextView mUserViretualcoinTotalTv;

  /**
   * Last field in lookup order. bind checks tv_title last, so its absence is reported only when
   * every earlier view is present.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, and only after every lookup has returned non-null. The arguments must
   * follow this parameter order exactly: many share a type, so a swapped pair would still compile
   * but wire the wrong views.
   */
  private MUserAtyDetailUserinfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView icHead,
      @NonNull GifImageView icLevel, @NonNull ImageView ivInfo, @NonNull ImageView ivLeft,
      @NonNull ImageView ivScan, @NonNull TextView mUserDescriptionTv,
      @NonNull ImageView mUserEditBtn, @NonNull RelativeLayout mUserHeadLayout,
      @NonNull RelativeLayout mUserImvLayout,
      @NonNull MUserIncludeImageIntoItemBinding mUserItemArticleNotification,
      @NonNull MUserIncludeImageIntoItemBinding mUserItemMyPrize,
      @NonNull MUserIncludeImageIntoItemBinding mUserItemRecommend,
      @NonNull MUserIncludeImageIntoItemBinding mUserItemServiceCenter,
      @NonNull MUserIncludeImageIntoItemBinding mUserItemSettings,
      @NonNull MUserIncludeImageIntoItemBinding mUserItemSystemNotification,
      @NonNull MUserIncludeImvTvTvVerticalLableBinding mUserLableArchives,
      @NonNull MUserIncludeImvTvVerticalLableBinding mUserLableBglimit,
      @NonNull MUserIncludeTvTvVerticalLableBinding mUserLableCollect,
      @NonNull MUserIncludeTvTvVerticalLableBinding mUserLableCoupon,
      @NonNull MUserIncludeImvTvVerticalLableBinding mUserLableCureplan,
      @NonNull MUserIncludeImvTvVerticalLableBinding mUserLableDaySummary,
      @NonNull MUserIncludeImageIntoItemBinding mUserLableDevice,
      @NonNull LinearLayout mUserLableDzgl, @NonNull LinearLayout mUserLableHydd,
      @NonNull LinearLayout mUserLableKcdd,
      @NonNull MUserIncludeImvTvVerticalLableBinding mUserLableKinsfolkLink,
      @NonNull MUserIncludeTvTvVerticalLableBinding mUserLablePoint,
      @NonNull MUserIncludeTvTvVerticalLableBinding mUserLablePosted,
      @NonNull MUserIncludeImvTvVerticalLableBinding mUserLablePrescription,
      @NonNull MUserIncludeImvTvTvVerticalLableBinding mUserLableReportBg,
      @NonNull MUserIncludeImvTvTvVerticalLableBinding mUserLableReportNutrition,
      @NonNull LinearLayout mUserLableScdd,
      @NonNull MUserIncludeImvTvTvVerticalLableBinding mUserLableVisit,
      @NonNull PointLevelTextView mUserLevelTv,
      @NonNull TextView mUserRechargeAndConversionBtn, @NonNull TextView mUserRechargeLogBtn,
      @NonNull TextView mUserRenewBtn, @NonNull TextView mUserSubtitleTv,
      @NonNull TextView mUserTitleTv, @NonNull ViewAnimator mUserViewanimator,
      @NonNull MUserIncludeVipFloatingBannerBinding mUserVipGroup,
      @NonNull ImageView mUserVipTagIv, @NonNull LinearLayout mUserViretualcoinBtns,
      @NonNull RelativeLayout mUserViretualcoinGroup,
      @NonNull TextView mUserViretualcoinPresentedTv,
      @NonNull TextView mUserViretualcoinTotalTv, @NonNull TextView tvTitle) {
    // No checks happen here. The @NonNull guarantees rest entirely on bind having already rejected
    // every null lookup.
    this.rootView = rootView;
    this.icHead = icHead;
    this.icLevel = icLevel;
    this.ivInfo = ivInfo;
    this.ivLeft = ivLeft;
    this.ivScan = ivScan;
    this.mUserDescriptionTv = mUserDescriptionTv;
    this.mUserEditBtn = mUserEditBtn;
    this.mUserHeadLayout = mUserHeadLayout;
    this.mUserImvLayout = mUserImvLayout;
    this.mUserItemArticleNotification = mUserItemArticleNotification;
    this.mUserItemMyPrize = mUserItemMyPrize;
    this.mUserItemRecommend = mUserItemRecommend;
    this.mUserItemServiceCenter = mUserItemServiceCenter;
    this.mUserItemSettings = mUserItemSettings;
    this.mUserItemSystemNotification = mUserItemSystemNotification;
    this.mUserLableArchives = mUserLableArchives;
    this.mUserLableBglimit = mUserLableBglimit;
    this.mUserLableCollect = mUserLableCollect;
    this.mUserLableCoupon = mUserLableCoupon;
    this.mUserLableCureplan = mUserLableCureplan;
    this.mUserLableDaySummary = mUserLableDaySummary;
    this.mUserLableDevice = mUserLableDevice;
    this.mUserLableDzgl = mUserLableDzgl;
    this.mUserLableHydd = mUserLableHydd;
    this.mUserLableKcdd = mUserLableKcdd;
    this.mUserLableKinsfolkLink = mUserLableKinsfolkLink;
    this.mUserLablePoint = mUserLablePoint;
    this.mUserLablePosted = mUserLablePosted;
    this.mUserLablePrescription = mUserLablePrescription;
    this.mUserLableReportBg = mUserLableReportBg;
    this.mUserLableReportNutrition = mUserLableReportNutrition;
    this.mUserLableScdd = mUserLableScdd;
    this.mUserLableVisit = mUserLableVisit;
    this.mUserLevelTv = mUserLevelTv;
    this.mUserRechargeAndConversionBtn = mUserRechargeAndConversionBtn;
    this.mUserRechargeLogBtn = mUserRechargeLogBtn;
    this.mUserRenewBtn = mUserRenewBtn;
    this.mUserSubtitleTv = mUserSubtitleTv;
    this.mUserTitleTv = mUserTitleTv;
    this.mUserViewanimator = mUserViewanimator;
    this.mUserVipGroup = mUserVipGroup;
    this.mUserVipTagIv = mUserVipTagIv;
    this.mUserViretualcoinBtns = mUserViretualcoinBtns;
    this.mUserViretualcoinGroup = mUserViretualcoinGroup;
    this.mUserViretualcoinPresentedTv = mUserViretualcoinPresentedTv;
    this.mUserViretualcoinTotalTv = mUserViretualcoinTotalTv;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root that bind received, typed as LinearLayout, which narrows the View return type
   * of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater then has no container to build the root's LayoutParams
   * from, so the caller supplies them when adding the root to a container later.
   */
  @NonNull
  public static MUserAtyDetailUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent and attaches the result only when attachToParent is true. In that case
   * parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static MUserAtyDetailUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent. parent is still used to build that root's LayoutParams, and bind needs the layout
    // root itself to cast and search.
    View root = inflater.inflate(R.layout.m_user_aty_detail_userinfo, parent, false);
    if (attachToParent) {
      // Adding the view by hand after inflation means the returned root is the layout root whether
      // or not it gets attached.
      parent.addView(root);
    }
    // Any missing view surfaces here as a NullPointerException from bind, and by then the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Accepts any tree inflated from this layout. The view passed in must be its LinearLayout root,
   * and every required id must exist among the views beneath it.
   */
  @NonNull
  public static MUserAtyDetailUserinfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups run in a fixed order and the first null ends the block, so only one missing id is
    // reported even when several are absent. For example, if both m_user_renew_btn and tv_title
    // are gone, the message names m_user_renew_btn because it is checked first.
    missingId: {
      // id is reassigned before each lookup, so whenever a break happens it holds the id that just
      // failed.
      id = R.id.ic_head;
      // findChildViewById returns null when no view beneath rootView has this id, which the check
      // below catches. A view of the wrong class fails instead, with ClassCastException on this
      // assignment.
      ImageView icHead = ViewBindings.findChildViewById(rootView, id);
      if (icHead == null) {
        break missingId;
      }

      id = R.id.ic_level;
      GifImageView icLevel = ViewBindings.findChildViewById(rootView, id);
      if (icLevel == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.m_user_description_tv;
      TextView mUserDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (mUserDescriptionTv == null) {
        break missingId;
      }

      id = R.id.m_user_edit_btn;
      ImageView mUserEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (mUserEditBtn == null) {
        break missingId;
      }

      id = R.id.m_user_head_layout;
      RelativeLayout mUserHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (mUserHeadLayout == null) {
        break missingId;
      }

      id = R.id.m_user_imv_layout;
      RelativeLayout mUserImvLayout = ViewBindings.findChildViewById(rootView, id);
      if (mUserImvLayout == null) {
        break missingId;
      }

      id = R.id.m_user_item_article_notification;
      // Included layouts are found as plain Views, since only their root is needed to hand to the
      // nested bind.
      View mUserItemArticleNotification = ViewBindings.findChildViewById(rootView, id);
      if (mUserItemArticleNotification == null) {
        break missingId;
      }
      // The nested bind runs as soon as its root is found, so it sees only that include's subtree.
      // Anything it throws surfaces before the lookups further down are tried.
      MUserIncludeImageIntoItemBinding binding_mUserItemArticleNotification = MUserIncludeImageIntoItemBinding.bind(mUserItemArticleNotification);

      id = R.id.m_user_item_my_prize;
      View mUserItemMyPrize = ViewBindings.findChildViewById(rootView, id);
      if (mUserItemMyPrize == null) {
        break missingId;
      }
      MUserIncludeImageIntoItemBinding binding_mUserItemMyPrize = MUserIncludeImageIntoItemBinding.bind(mUserItemMyPrize);

      id = R.id.m_user_item_recommend;
      View mUserItemRecommend = ViewBindings.findChildViewById(rootView, id);
      if (mUserItemRecommend == null) {
        break missingId;
      }
      MUserIncludeImageIntoItemBinding binding_mUserItemRecommend = MUserIncludeImageIntoItemBinding.bind(mUserItemRecommend);

      id = R.id.m_user_item_service_center;
      View mUserItemServiceCenter = ViewBindings.findChildViewById(rootView, id);
      if (mUserItemServiceCenter == null) {
        break missingId;
      }
      MUserIncludeImageIntoItemBinding binding_mUserItemServiceCenter = MUserIncludeImageIntoItemBinding.bind(mUserItemServiceCenter);

      id = R.id.m_user_item_settings;
      View mUserItemSettings = ViewBindings.findChildViewById(rootView, id);
      if (mUserItemSettings == null) {
        break missingId;
      }
      MUserIncludeImageIntoItemBinding binding_mUserItemSettings = MUserIncludeImageIntoItemBinding.bind(mUserItemSettings);

      id = R.id.m_user_item_system_notification;
      View mUserItemSystemNotification = ViewBindings.findChildViewById(rootView, id);
      if (mUserItemSystemNotification == null) {
        break missingId;
      }
      MUserIncludeImageIntoItemBinding binding_mUserItemSystemNotification = MUserIncludeImageIntoItemBinding.bind(mUserItemSystemNotification);

      id = R.id.m_user_lable_archives;
      View mUserLableArchives = ViewBindings.findChildViewById(rootView, id);
      if (mUserLableArchives == null) {
        break missingId;
      }
      MUserIncludeImvTvTvVerticalLableBinding binding_mUserLableArchives = MUserIncludeImvTvTvVerticalLableBinding.bind(mUserLableArchives);

      id = R.id.m_user_lable_bglimit;
      View mUserLableBglimit = ViewBindings.findChildViewById(rootView, id);
      if (mUserLableBglimit == null) {
        break missingId;
      }
      MUserIncludeImvTvVerticalLableBinding binding_mUserLableBglimit = MUserIncludeImvTvVerticalLableBinding.bind(mUserLableBglimit);

      id = R.id.m_user_lable_collect;
      View mUserLableCollect = ViewBindings.findChildViewById(rootView, id);
      if (mUserLableCollect == null) {
        break missingId;
      }
      MUserIncludeTvTvVerticalLableBinding binding_mUserLableCollect = MUserIncludeTvTvVerticalLableBinding.bind(mUserLableCollect);

      id = R.id.m_user_lable_coupon;
      View mUserLableCoupon = ViewBindings.findChildViewById(rootView, id);
      if (mUserLableCoupon == null) {
        break missingId;
      }
      MUserIncludeTvTvVerticalLableBinding binding_mUserLableCoupon = MUserIncludeTvTvVerticalLableBinding.bind(mUserLableCoupon);

      id = R.id.m_user_lable_cureplan;
      View mUserLableCureplan = ViewBindings.findChildViewById(rootView, id);
      if (mUserLableCureplan == null) {
        break missingId;
      }
      MUserIncludeImvTvVerticalLableBinding binding_mUserLableCureplan = MUserIncludeImvTvVerticalLableBinding.bind(mUserLableCureplan);

      id = R.id.m_user_lable_day_summary;
      View mUserLableDaySummary = ViewBindings.findChildViewById(rootView, id);
      if (mUserLableDaySummary == null) {
        break missingId;
      }
      MUserIncludeImvTvVerticalLableBinding binding_mUserLableDaySummary = MUserIncludeImvTvVerticalLableBinding.bind(mUserLableDaySummary);

      id = R.id.m_user_lable_device;
      View mUserLableDevice = ViewBindings.findChildViewById(rootView, id);
      if (mUserLableDevice == null) {
        break missingId;
      }
      // m_user_lable_device is wrapped with the item-row binding class, matching its field type.
      MUserIncludeImageIntoItemBinding binding_mUserLableDevice = MUserIncludeImageIntoItemBinding.bind(mUserLableDevice);

      id = R.id.m_user_lable_dzgl;
      // Plain LinearLayout lookups like this one get no nested bind, and only the container itself
      // is stored.
      LinearLayout mUserLableDzgl = ViewBindings.findChildViewById(rootView, id);
      if (mUserLableDzgl == null) {
        break missingId;
      }

      id = R.id.m_user_lable_hydd;
      LinearLayout mUserLableHydd = ViewBindings.findChildViewById(rootView, id);
      if (mUserLableHydd == null) {
        break missingId;
      }

      id = R.id.m_user_lable_kcdd;
      LinearLayout mUserLableKcdd = ViewBindings.findChildViewById(rootView, id);
      if (mUserLableKcdd == null) {
        break missingId;
      }

      id = R.id.m_user_lable_kinsfolk_link;
      View mUserLableKinsfolkLink = ViewBindings.findChildViewById(rootView, id);
      if (mUserLableKinsfolkLink == null) {
        break missingId;
      }
      MUserIncludeImvTvVerticalLableBinding binding_mUserLableKinsfolkLink = MUserIncludeImvTvVerticalLableBinding.bind(mUserLableKinsfolkLink);

      id = R.id.m_user_lable_point;
      View mUserLablePoint = ViewBindings.findChildViewById(rootView, id);
      if (mUserLablePoint == null) {
        break missingId;
      }
      MUserIncludeTvTvVerticalLableBinding binding_mUserLablePoint = MUserIncludeTvTvVerticalLableBinding.bind(mUserLablePoint);

      id = R.id.m_user_lable_posted;
      View mUserLablePosted = ViewBindings.findChildViewById(rootView, id);
      if (mUserLablePosted == null) {
        break missingId;
      }
      MUserIncludeTvTvVerticalLableBinding binding_mUserLablePosted = MUserIncludeTvTvVerticalLableBinding.bind(mUserLablePosted);

      id = R.id.m_user_lable_prescription;
      View mUserLablePrescription = ViewBindings.findChildViewById(rootView, id);
      if (mUserLablePrescription == null) {
        break missingId;
      }
      MUserIncludeImvTvVerticalLableBinding binding_mUserLablePrescription = MUserIncludeImvTvVerticalLableBinding.bind(mUserLablePrescription);

      id = R.id.m_user_lable_report_bg;
      View mUserLableReportBg = ViewBindings.findChildViewById(rootView, id);
      if (mUserLableReportBg == null) {
        break missingId;
      }
      MUserIncludeImvTvTvVerticalLableBinding binding_mUserLableReportBg = MUserIncludeImvTvTvVerticalLableBinding.bind(mUserLableReportBg);

      id = R.id.m_user_lable_report_nutrition;
      View mUserLableReportNutrition = ViewBindings.findChildViewById(rootView, id);
      if (mUserLableReportNutrition == null) {
        break missingId;
      }
      MUserIncludeImvTvTvVerticalLableBinding binding_mUserLableReportNutrition = MUserIncludeImvTvTvVerticalLableBinding.bind(mUserLableReportNutrition);

      id = R.id.m_user_lable_scdd;
      LinearLayout mUserLableScdd = ViewBindings.findChildViewById(rootView, id);
      if (mUserLableScdd == null) {
        break missingId;
      }

      id = R.id.m_user_lable_visit;
      View mUserLableVisit = ViewBindings.findChildViewById(rootView, id);
      if (mUserLableVisit == null) {
        break missingId;
      }
      MUserIncludeImvTvTvVerticalLableBinding binding_mUserLableVisit = MUserIncludeImvTvTvVerticalLableBinding.bind(mUserLableVisit);

      id = R.id.m_user_level_tv;
      // Cast to PointLevelTextView on assignment. A layout that declares a different view class
      // here throws ClassCastException instead of reaching the null check.
      PointLevelTextView mUserLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (mUserLevelTv == null) {
        break missingId;
      }

      id = R.id.m_user_recharge_and_conversion_btn;
      TextView mUserRechargeAndConversionBtn = ViewBindings.findChildViewById(rootView, id);
      if (mUserRechargeAndConversionBtn == null) {
        break missingId;
      }

      id = R.id.m_user_recharge_log_btn;
      TextView mUserRechargeLogBtn = ViewBindings.findChildViewById(rootView, id);
      if (mUserRechargeLogBtn == null) {
        break missingId;
      }

      id = R.id.m_user_renew_btn;
      TextView mUserRenewBtn = ViewBindings.findChildViewById(rootView, id);
      if (mUserRenewBtn == null) {
        break missingId;
      }

      id = R.id.m_user_subtitle_tv;
      TextView mUserSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mUserSubtitleTv == null) {
        break missingId;
      }

      id = R.id.m_user_title_tv;
      TextView mUserTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mUserTitleTv == null) {
        break missingId;
      }

      id = R.id.m_user_viewanimator;
      ViewAnimator mUserViewanimator = ViewBindings.findChildViewById(rootView, id);
      if (mUserViewanimator == null) {
        break missingId;
      }

      id = R.id.m_user_vip_group;
      View mUserVipGroup = ViewBindings.findChildViewById(rootView, id);
      if (mUserVipGroup == null) {
        break missingId;
      }
      // Same find-then-bind step as the other includes, here producing the banner binding.
      MUserIncludeVipFloatingBannerBinding binding_mUserVipGroup = MUserIncludeVipFloatingBannerBinding.bind(mUserVipGroup);

      id = R.id.m_user_vip_tag_iv;
      ImageView mUserVipTagIv = ViewBindings.findChildViewById(rootView, id);
      if (mUserVipTagIv == null) {
        break missingId;
      }

      id = R.id.m_user_viretualcoin_btns;
      LinearLayout mUserViretualcoinBtns = ViewBindings.findChildViewById(rootView, id);
      if (mUserViretualcoinBtns == null) {
        break missingId;
      }

      id = R.id.m_user_viretualcoin_group;
      RelativeLayout mUserViretualcoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (mUserViretualcoinGroup == null) {
        break missingId;
      }

      id = R.id.m_user_viretualcoin_presented_tv;
      TextView mUserViretualcoinPresentedTv = ViewBindings.findChildViewById(rootView, id);
      if (mUserViretualcoinPresentedTv == null) {
        break missingId;
      }

      id = R.id.m_user_viretualcoin_total_tv;
      TextView mUserViretualcoinTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (mUserViretualcoinTotalTv == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means every required view was found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout. Arguments follow the constructor's
      // parameter order, and each included layout is passed as its binding object, not as its
      // View.
      return new MUserAtyDetailUserinfoBinding((LinearLayout) rootView, icHead, icLevel, ivInfo,
          ivLeft, ivScan, mUserDescriptionTv, mUserEditBtn, mUserHeadLayout, mUserImvLayout,
          binding_mUserItemArticleNotification, binding_mUserItemMyPrize, binding_mUserItemRecommend,
          binding_mUserItemServiceCenter, binding_mUserItemSettings,
          binding_mUserItemSystemNotification, binding_mUserLableArchives, binding_mUserLableBglimit,
          binding_mUserLableCollect, binding_mUserLableCoupon, binding_mUserLableCureplan,
          binding_mUserLableDaySummary, binding_mUserLableDevice, mUserLableDzgl, mUserLableHydd,
          mUserLableKcdd, binding_mUserLableKinsfolkLink, binding_mUserLablePoint,
          binding_mUserLablePosted, binding_mUserLablePrescription, binding_mUserLableReportBg,
          binding_mUserLableReportNutrition, mUserLableScdd, binding_mUserLableVisit,
          mUserLevelTv, mUserRechargeAndConversionBtn, mUserRechargeLogBtn, mUserRenewBtn,
          mUserSubtitleTv, mUserTitleTv, mUserViewanimator, binding_mUserVipGroup, mUserVipTagIv,
          mUserViretualcoinBtns, mUserViretualcoinGroup, mUserViretualcoinPresentedTv,
          mUserViretualcoinTotalTv, tvTitle);
    }
    // Reached only through a break, so id names the first missing view. getResourceName turns it
    // into a readable name of the form package:id/entry; for example, a missing tv_title gives a
    // message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and of both inflate overloads
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_my_v2_ layout to a holder object whose final fields point at 56 of its child
 * views, so callers reach them without repeated id lookups. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up every child by id in a fixed order and
 * hands all of them to the private constructor. The first lookup that returns null stops the
 * sequence and bind throws a NullPointerException naming that id, so a binding object exists only
 * when every view was found. Bindings share no state; each bind call returns a new instance over
 * the tree it was given.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;
import so.ttq.ui.CircleImageView;
import so.ttq.ui.GenderView;
import so.ttq.ui.weiget.NotifyCountTextView;

/**
 * Holds direct references into one view tree. Instances come only from bind, because the
 * constructor is private.
 */
public final class FragmentMyV2Binding implements ViewBinding {
  /**
   * Root of the layout, typed LinearLayout because bind casts the passed view to that class. It is
   * exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idArticleNotify;

  @NonNull
  public final ImageView idImgService;

  @NonNull
  public final LinearLayout idLlPhone;

  @NonNull
  public final LinearLayout idLlQq;

  @NonNull
  public final LinearLayout idLlWechat;

  @NonNull
  public final LinearLayout idLogin;

  @NonNull
  public final LinearLayout idLogining;

  @NonNull
  public final TextView idLyNickname;

  @NonNull
  public final LinearLayout idMenuSettings;

  @NonNull
  public final LinearLayout idMyCollected;

  @NonNull
  public final TextView idMyCollectedCount;

  @NonNull
  public final TextView idMyCourseAccumulative;

  @NonNull
  public final TextView idMyCourseToday;

  @NonNull
  public final TextView idMyCourseWeek;

  @NonNull
  public final TextView idMyDocumentProgress;

  @NonNull
  public final LinearLayout idMyFansed;

  @NonNull
  public final TextView idMyFansedCount;

  @NonNull
  public final LinearLayout idMyFile;

  @NonNull
  public final LinearLayout idMyFoucsed;

  @NonNull
  public final TextView idMyFoucsedCount;

  /**
   * This field is typed with the app's own view class. If the view found under this id is some
   * other class, the assignment in bind fails with a ClassCastException rather than reaching the
   * null check.
   */
  @NonNull
  public final GenderView idMyGender;

  @NonNull
  public final LinearLayout idMyHistoryDevice;

  /**
   * Same typing rule as above: the view under id_my_icon must be a CircleImageView or one of its
   * subclasses.
   */
  @NonNull
  public final CircleImageView idMyIcon;

  @NonNull
  public final LinearLayout idMyIdentity;

  @NonNull
  public final ImageView idMyIdentityBackimage;

  @NonNull
  public final LinearLayout idMyImport;

  @NonNull
  public final TextView idMyInfo01;

  @NonNull
  public final TextView idMyInfo02;

  @NonNull
  public final LinearLayout idMyKinshipLink;

  @NonNull
  public final TextView idMyLevel;

  @NonNull
  public final TextView idMyNickname;

  @NonNull
  public final LinearLayout idMyNutrition;

  @NonNull
  public final TextView idMyNutritionCount;

  @NonNull
  public final LinearLayout idMyOrder;

  @NonNull
  public final LinearLayout idMyPlan;

  @NonNull
  public final LinearLayout idMyPrize;

  @NonNull
  public final LinearLayout idMyQuan;

  @NonNull
  public final LinearLayout idMyRecommend;

  @NonNull
  public final TextView idMyRegisterTime;

  @NonNull
  public final TextView idMyReturnVisitForms;

  @NonNull
  public final LinearLayout idMyService;

  @NonNull
  public final LinearLayout idMyShared;

  @NonNull
  public final TextView idMySharedCount;

  @NonNull
  public final ImageView idMyShopLevel;

  @NonNull
  public final LinearLayout idMyTarget;

  @NonNull
  public final LinearLayout idMyVisit;

  /**
   * Both notification fields use NotifyCountTextView, so the layout must declare that class, or a
   * subclass, for these two ids.
   */
  @NonNull
  public final NotifyCountTextView idNotifyArticleCommentNum;

  @NonNull
  public final NotifyCountTextView idNotifySystemMsgNum;

  @NonNull
  public final NestedScrollView idScrollview01;

  @NonNull
  public final LinearLayout idSystemNotify;

  @NonNull
  public final LinearLayout lltInfo1;

  @NonNull
  public final LinearLayout lySeeAll;

  @NonNull
  public final TextView tvSeeAll;

  /**
   * Typed as the appcompat Toolbar, which is a separate class from android.widget.Toolbar. A
   * layout using the platform Toolbar under this id makes the lookup in bind throw a
   * ClassCastException.
   */
  @NonNull
  public final Toolbar v3DefToolbar;

  @NonNull
  public final FrameLayout v3DefToolbarParentlayout;

  @NonNull
  public final TextView v3MainpageCommunityToolbarTitle;

  /**
   * Takes the root and then the views in the same order as the fields, and checks nothing itself
   * because bind has already rejected nulls. Many parameters share a type (LinearLayout or
   * TextView), so swapping two of them in the call inside bind would still compile but would bind
   * the wrong views.
   */
  private FragmentMyV2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idArticleNotify, @NonNull ImageView idImgService,
      @NonNull LinearLayout idLlPhone, @NonNull LinearLayout idLlQq,
      @NonNull LinearLayout idLlWechat, @NonNull LinearLayout idLogin,
      @NonNull LinearLayout idLogining, @NonNull TextView idLyNickname,
      @NonNull LinearLayout idMenuSettings, @NonNull LinearLayout idMyCollected,
      @NonNull TextView idMyCollectedCount, @NonNull TextView idMyCourseAccumulative,
      @NonNull TextView idMyCourseToday, @NonNull TextView idMyCourseWeek,
      @NonNull TextView idMyDocumentProgress, @NonNull LinearLayout idMyFansed,
      @NonNull TextView idMyFansedCount, @NonNull LinearLayout idMyFile,
      @NonNull LinearLayout idMyFoucsed, @NonNull TextView idMyFoucsedCount,
      @NonNull GenderView idMyGender, @NonNull LinearLayout idMyHistoryDevice,
      @NonNull CircleImageView idMyIcon, @NonNull LinearLayout idMyIdentity,
      @NonNull ImageView idMyIdentityBackimage, @NonNull LinearLayout idMyImport,
      @NonNull TextView idMyInfo01, @NonNull TextView idMyInfo02,
      @NonNull LinearLayout idMyKinshipLink, @NonNull TextView idMyLevel,
      @NonNull TextView idMyNickname, @NonNull LinearLayout idMyNutrition,
      @NonNull TextView idMyNutritionCount, @NonNull LinearLayout idMyOrder,
      @NonNull LinearLayout idMyPlan, @NonNull LinearLayout idMyPrize,
      @NonNull LinearLayout idMyQuan, @NonNull LinearLayout idMyRecommend,
      @NonNull TextView idMyRegisterTime, @NonNull TextView idMyReturnVisitForms,
      @NonNull LinearLayout idMyService, @NonNull LinearLayout idMyShared,
      @NonNull TextView idMySharedCount, @NonNull ImageView idMyShopLevel,
      @NonNull LinearLayout idMyTarget, @NonNull LinearLayout idMyVisit,
      @NonNull NotifyCountTextView idNotifyArticleCommentNum,
      @NonNull NotifyCountTextView idNotifySystemMsgNum,
      @NonNull NestedScrollView idScrollview01, @NonNull LinearLayout idSystemNotify,
      @NonNull LinearLayout lltInfo1, @NonNull LinearLayout lySeeAll, @NonNull TextView tvSeeAll,
      @NonNull Toolbar v3DefToolbar, @NonNull FrameLayout v3DefToolbarParentlayout,
      @NonNull TextView v3MainpageCommunityToolbarTitle) {
    this.rootView = rootView;
    this.idArticleNotify = idArticleNotify;
    this.idImgService = idImgService;
    this.idLlPhone = idLlPhone;
    this.idLlQq = idLlQq;
    this.idLlWechat = idLlWechat;
    this.idLogin = idLogin;
    this.idLogining = idLogining;
    this.idLyNickname = idLyNickname;
    this.idMenuSettings = idMenuSettings;
    this.idMyCollected = idMyCollected;
    this.idMyCollectedCount = idMyCollectedCount;
    this.idMyCourseAccumulative = idMyCourseAccumulative;
    this.idMyCourseToday = idMyCourseToday;
    this.idMyCourseWeek = idMyCourseWeek;
    this.idMyDocumentProgress = idMyDocumentProgress;
    this.idMyFansed = idMyFansed;
    this.idMyFansedCount = idMyFansedCount;
    this.idMyFile = idMyFile;
    this.idMyFoucsed = idMyFoucsed;
    this.idMyFoucsedCount = idMyFoucsedCount;
    this.idMyGender = idMyGender;
    this.idMyHistoryDevice = idMyHistoryDevice;
    this.idMyIcon = idMyIcon;
    this.idMyIdentity = idMyIdentity;
    this.idMyIdentityBackimage = idMyIdentityBackimage;
    this.idMyImport = idMyImport;
    this.idMyInfo01 = idMyInfo01;
    this.idMyInfo02 = idMyInfo02;
    this.idMyKinshipLink = idMyKinshipLink;
    this.idMyLevel = idMyLevel;
    this.idMyNickname = idMyNickname;
    this.idMyNutrition = idMyNutrition;
    this.idMyNutritionCount = idMyNutritionCount;
    this.idMyOrder = idMyOrder;
    this.idMyPlan = idMyPlan;
    this.idMyPrize = idMyPrize;
    this.idMyQuan = idMyQuan;
    this.idMyRecommend = idMyRecommend;
    this.idMyRegisterTime = idMyRegisterTime;
    this.idMyReturnVisitForms = idMyReturnVisitForms;
    this.idMyService = idMyService;
    this.idMyShared = idMyShared;
    this.idMySharedCount = idMySharedCount;
    this.idMyShopLevel = idMyShopLevel;
    this.idMyTarget = idMyTarget;
    this.idMyVisit = idMyVisit;
    this.idNotifyArticleCommentNum = idNotifyArticleCommentNum;
    this.idNotifySystemMsgNum = idNotifySystemMsgNum;
    this.idScrollview01 = idScrollview01;
    this.idSystemNotify = idSystemNotify;
    this.lltInfo1 = lltInfo1;
    this.lySeeAll = lySeeAll;
    this.tvSeeAll = tvSeeAll;
    this.v3DefToolbar = v3DefToolbar;
    this.v3DefToolbarParentlayout = v3DefToolbarParentlayout;
    this.v3MainpageCommunityToolbarTitle = v3MainpageCommunityToolbarTitle;
  }

  /**
   * Returns the same root object that bind received, already cast to LinearLayout, so callers can
   * attach or return the whole tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the root gets no layout params
   * from a container.
   */
  @NonNull
  public static FragmentMyV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it. The returned binding's root
   * is always the inflated view, never the parent.
   */
  @NonNull
  public static FragmentMyV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when attaching is requested. The parent is therefore
    // used only to build layout params, and inflate returns the inflated view itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_my_v2_, parent, false);
    // A true attachToParent requires a non-null parent. With null, addView is called on null and
    // throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment. A missing-view error is therefore thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Works on any root whose tree holds all 56 ids, whether it came from inflate or was created
   * elsewhere. findViewById searches the root and its descendants, so the root itself could match
   * an id.
   */
  @NonNull
  public static FragmentMyV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Each id is written to the shared variable just before its lookup, so after a break, id holds
    // exactly the one that failed. For example, if id_my_icon is absent, every earlier lookup
    // succeeded, and the message names id_my_icon.
    missingId: {
      // Lookups run in this fixed order, and only the first missing id is reported even when
      // several are absent.
      id = R.id.id_article_notify;
      LinearLayout idArticleNotify = rootView.findViewById(id);
      if (idArticleNotify == null) {
        break missingId;
      }

      id = R.id.id_img_service;
      ImageView idImgService = rootView.findViewById(id);
      if (idImgService == null) {
        break missingId;
      }

      id = R.id.id_ll_phone;
      LinearLayout idLlPhone = rootView.findViewById(id);
      if (idLlPhone == null) {
        break missingId;
      }

      id = R.id.id_ll_qq;
      LinearLayout idLlQq = rootView.findViewById(id);
      if (idLlQq == null) {
        break missingId;
      }

      id = R.id.id_ll_wechat;
      LinearLayout idLlWechat = rootView.findViewById(id);
      if (idLlWechat == null) {
        break missingId;
      }

      id = R.id.id_login;
      LinearLayout idLogin = rootView.findViewById(id);
      if (idLogin == null) {
        break missingId;
      }

      id = R.id.id_logining;
      LinearLayout idLogining = rootView.findViewById(id);
      if (idLogining == null) {
        break missingId;
      }

      id = R.id.id_ly_nickname;
      TextView idLyNickname = rootView.findViewById(id);
      if (idLyNickname == null) {
        break missingId;
      }

      id = R.id.id_menu_settings;
      LinearLayout idMenuSettings = rootView.findViewById(id);
      if (idMenuSettings == null) {
        break missingId;
      }

      id = R.id.id_my_collected;
      LinearLayout idMyCollected = rootView.findViewById(id);
      if (idMyCollected == null) {
        break missingId;
      }

      id = R.id.id_my_collected_count;
      TextView idMyCollectedCount = rootView.findViewById(id);
      if (idMyCollectedCount == null) {
        break missingId;
      }

      id = R.id.id_my_course_accumulative;
      TextView idMyCourseAccumulative = rootView.findViewById(id);
      if (idMyCourseAccumulative == null) {
        break missingId;
      }

      id = R.id.id_my_course_today;
      TextView idMyCourseToday = rootView.findViewById(id);
      if (idMyCourseToday == null) {
        break missingId;
      }

      id = R.id.id_my_course_week;
      TextView idMyCourseWeek = rootView.findViewById(id);
      if (idMyCourseWeek == null) {
        break missingId;
      }

      id = R.id.id_my_document_progress;
      TextView idMyDocumentProgress = rootView.findViewById(id);
      if (idMyDocumentProgress == null) {
        break missingId;
      }

      id = R.id.id_my_fansed;
      LinearLayout idMyFansed = rootView.findViewById(id);
      if (idMyFansed == null) {
        break missingId;
      }

      id = R.id.id_my_fansed_count;
      TextView idMyFansedCount = rootView.findViewById(id);
      if (idMyFansedCount == null) {
        break missingId;
      }

      id = R.id.id_my_file;
      LinearLayout idMyFile = rootView.findViewById(id);
      if (idMyFile == null) {
        break missingId;
      }

      id = R.id.id_my_foucsed;
      LinearLayout idMyFoucsed = rootView.findViewById(id);
      if (idMyFoucsed == null) {
        break missingId;
      }

      id = R.id.id_my_foucsed_count;
      TextView idMyFoucsedCount = rootView.findViewById(id);
      if (idMyFoucsedCount == null) {
        break missingId;
      }

      // findViewById is generic, so the result is cast to the declared variable type at this
      // assignment. A view of the wrong class fails here, not at the null check.
      id = R.id.id_my_gender;
      GenderView idMyGender = rootView.findViewById(id);
      if (idMyGender == null) {
        break missingId;
      }

      id = R.id.id_my_history_device;
      LinearLayout idMyHistoryDevice = rootView.findViewById(id);
      if (idMyHistoryDevice == null) {
        break missingId;
      }

      id = R.id.id_my_icon;
      CircleImageView idMyIcon = rootView.findViewById(id);
      if (idMyIcon == null) {
        break missingId;
      }

      id = R.id.id_my_identity;
      LinearLayout idMyIdentity = rootView.findViewById(id);
      if (idMyIdentity == null) {
        break missingId;
      }

      id = R.id.id_my_identity_backimage;
      ImageView idMyIdentityBackimage = rootView.findViewById(id);
      if (idMyIdentityBackimage == null) {
        break missingId;
      }

      id = R.id.id_my_import;
      LinearLayout idMyImport = rootView.findViewById(id);
      if (idMyImport == null) {
        break missingId;
      }

      id = R.id.id_my_info_01;
      TextView idMyInfo01 = rootView.findViewById(id);
      if (idMyInfo01 == null) {
        break missingId;
      }

      id = R.id.id_my_info_02;
      TextView idMyInfo02 = rootView.findViewById(id);
      if (idMyInfo02 == null) {
        break missingId;
      }

      id = R.id.id_my_kinship_link;
      LinearLayout idMyKinshipLink = rootView.findViewById(id);
      if (idMyKinshipLink == null) {
        break missingId;
      }

      id = R.id.id_my_level;
      TextView idMyLevel = rootView.findViewById(id);
      if (idMyLevel == null) {
        break missingId;
      }

      id = R.id.id_my_nickname;
      TextView idMyNickname = rootView.findViewById(id);
      if (idMyNickname == null) {
        break missingId;
      }

      id = R.id.id_my_nutrition;
      LinearLayout idMyNutrition = rootView.findViewById(id);
      if (idMyNutrition == null) {
        break missingId;
      }

      id = R.id.id_my_nutrition_count;
      TextView idMyNutritionCount = rootView.findViewById(id);
      if (idMyNutritionCount == null) {
        break missingId;
      }

      id = R.id.id_my_order;
      LinearLayout idMyOrder = rootView.findViewById(id);
      if (idMyOrder == null) {
        break missingId;
      }

      id = R.id.id_my_plan;
      LinearLayout idMyPlan = rootView.findViewById(id);
      if (idMyPlan == null) {
        break missingId;
      }

      id = R.id.id_my_prize;
      LinearLayout idMyPrize = rootView.findViewById(id);
      if (idMyPrize == null) {
        break missingId;
      }

      id = R.id.id_my_quan;
      LinearLayout idMyQuan = rootView.findViewById(id);
      if (idMyQuan == null) {
        break missingId;
      }

      id = R.id.id_my_recommend;
      LinearLayout idMyRecommend = rootView.findViewById(id);
      if (idMyRecommend == null) {
        break missingId;
      }

      id = R.id.id_my_register_time;
      TextView idMyRegisterTime = rootView.findViewById(id);
      if (idMyRegisterTime == null) {
        break missingId;
      }

      id = R.id.id_my_return_visit_forms;
      TextView idMyReturnVisitForms = rootView.findViewById(id);
      if (idMyReturnVisitForms == null) {
        break missingId;
      }

      id = R.id.id_my_service;
      LinearLayout idMyService = rootView.findViewById(id);
      if (idMyService == null) {
        break missingId;
      }

      id = R.id.id_my_shared;
      LinearLayout idMyShared = rootView.findViewById(id);
      if (idMyShared == null) {
        break missingId;
      }

      id = R.id.id_my_shared_count;
      TextView idMySharedCount = rootView.findViewById(id);
      if (idMySharedCount == null) {
        break missingId;
      }

      id = R.id.id_my_shop_level;
      ImageView idMyShopLevel = rootView.findViewById(id);
      if (idMyShopLevel == null) {
        break missingId;
      }

      id = R.id.id_my_target;
      LinearLayout idMyTarget = rootView.findViewById(id);
      if (idMyTarget == null) {
        break missingId;
      }

      id = R.id.id_my_visit;
      LinearLayout idMyVisit = rootView.findViewById(id);
      if (idMyVisit == null) {
        break missingId;
      }

      // The two NotifyCountTextView lookups follow the same pattern as the plain TextView ones.
      // Only the class required for the cast differs.
      id = R.id.id_notify_article_comment_num;
      NotifyCountTextView idNotifyArticleCommentNum = rootView.findViewById(id);
      if (idNotifyArticleCommentNum == null) {
        break missingId;
      }

      id = R.id.id_notify_system_msg_num;
      NotifyCountTextView idNotifySystemMsgNum = rootView.findViewById(id);
      if (idNotifySystemMsgNum == null) {
        break missingId;
      }

      id = R.id.id_scrollview_01;
      NestedScrollView idScrollview01 = rootView.findViewById(id);
      if (idScrollview01 == null) {
        break missingId;
      }

      id = R.id.id_system_notify;
      LinearLayout idSystemNotify = rootView.findViewById(id);
      if (idSystemNotify == null) {
        break missingId;
      }

      id = R.id.llt_info1;
      LinearLayout lltInfo1 = rootView.findViewById(id);
      if (lltInfo1 == null) {
        break missingId;
      }

      id = R.id.ly_see_all;
      LinearLayout lySeeAll = rootView.findViewById(id);
      if (lySeeAll == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      TextView tvSeeAll = rootView.findViewById(id);
      if (tvSeeAll == null) {
        break missingId;
      }

      // The appcompat Toolbar cast happens here. A platform Toolbar under this id throws before
      // the null check is reached.
      id = R.id.v3_def_toolbar;
      Toolbar v3DefToolbar = rootView.findViewById(id);
      if (v3DefToolbar == null) {
        break missingId;
      }

      id = R.id.v3_def_toolbar_parentlayout;
      FrameLayout v3DefToolbarParentlayout = rootView.findViewById(id);
      if (v3DefToolbarParentlayout == null) {
        break missingId;
      }

      // Last lookup. If it succeeds, control falls through to the constructor call, and no error
      // is raised.
      id = R.id.v3_mainpage_community_toolbar_title;
      TextView v3MainpageCommunityToolbarTitle = rootView.findViewById(id);
      if (v3MainpageCommunityToolbarTitle == null) {
        break missingId;
      }

      // Reached only when all 56 lookups returned non-null. The cast requires the root to be a
      // LinearLayout, so any other root type throws a ClassCastException here, after every lookup
      // has succeeded.
      return new FragmentMyV2Binding((LinearLayout) rootView, idArticleNotify, idImgService,
          idLlPhone, idLlQq, idLlWechat, idLogin, idLogining, idLyNickname, idMenuSettings,
          idMyCollected, idMyCollectedCount, idMyCourseAccumulative, idMyCourseToday,
          idMyCourseWeek, idMyDocumentProgress, idMyFansed, idMyFansedCount, idMyFile, idMyFoucsed,
          idMyFoucsedCount, idMyGender, idMyHistoryDevice, idMyIcon, idMyIdentity,
          idMyIdentityBackimage, idMyImport, idMyInfo01, idMyInfo02, idMyKinshipLink, idMyLevel,
          idMyNickname, idMyNutrition, idMyNutritionCount, idMyOrder, idMyPlan, idMyPrize, idMyQuan,
          idMyRecommend, idMyRegisterTime, idMyReturnVisitForms, idMyService, idMyShared,
          idMySharedCount, idMyShopLevel, idMyTarget, idMyVisit, idNotifyArticleCommentNum,
          idNotifySystemMsgNum, idScrollview01, idSystemNotify, lltInfo1, lySeeAll, tvSeeAll,
          v3DefToolbar, v3DefToolbarParentlayout, v3MainpageCommunityToolbarTitle);
    }
    // Reached only through a break, so id is the failed one. getResourceName turns the numeric id
    // into its full package:type/entry name for the message, and it throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull return contract. The message is
    // the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

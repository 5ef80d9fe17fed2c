/*
 * Binds the activity_course_introduction layout to seventeen typed view references under a
 * LinearLayout root. inflate creates the tree and forwards its root to bind. bind resolves each
 * view by ID in a fixed order and builds the instance only when all are found; the first absent
 * one raises a NullPointerException carrying its resource name. The views include five Buttons,
 * two RecyclerViews and a WebView. This class only stores references: it sets no listeners,
 * adapters or content, so callers configure every view after binding.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ActivityCourseIntroductionBinding implements ViewBinding {
  /**
   * The layout's root, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of five Buttons bound here; none gets a click listener in this class.
   */
  @NonNull
  public final Button appVipBuyBtn;

  @NonNull
  public final Button btClassSee;

  @NonNull
  public final Button buttonBuy;

  @NonNull
  public final Button buttonStudy;

  @NonNull
  public final Button buttonTry;

  @NonNull
  public final TextView idAppbarTitle;

  @NonNull
  public final Toolbar idToolbar;

  @NonNull
  public final ImageView imgCourseBanner;

  @NonNull
  public final LinearLayout lyCourseItemLeaveWord;

  @NonNull
  public final LinearLayout lyNoBuy;

  /**
   * One of two separate RecyclerViews; each needs its own adapter and layout manager from the
   * caller, since this class sets neither.
   */
  @NonNull
  public final RecyclerView recyclerviewCourseComment;

  @NonNull
  public final RecyclerView recyclerviewCourseList;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvCourseCountHint;

  @NonNull
  public final TextView tvCourseStudentCount;

  @NonNull
  public final TextView tvCourseTitle;

  /**
   * Bound as found; this class loads no content and changes no settings, so the caller must do
   * both before anything is shown.
   */
  @NonNull
  public final WebView wbCourseDesc;

  /**
   * Private, so every instance comes from bind with all seventeen references already checked as
   * non-null.
   */
  private ActivityCourseIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull Button appVipBuyBtn, @NonNull Button btClassSee, @NonNull Button buttonBuy,
      @NonNull Button buttonStudy, @NonNull Button buttonTry, @NonNull TextView idAppbarTitle,
      @NonNull Toolbar idToolbar, @NonNull ImageView imgCourseBanner,
      @NonNull LinearLayout lyCourseItemLeaveWord, @NonNull LinearLayout lyNoBuy,
      @NonNull RecyclerView recyclerviewCourseComment,
      @NonNull RecyclerView recyclerviewCourseList, @NonNull TextView tvCourseCount,
      @NonNull TextView tvCourseCountHint, @NonNull TextView tvCourseStudentCount,
      @NonNull TextView tvCourseTitle, @NonNull WebView wbCourseDesc) {
    this.rootView = rootView;
    this.appVipBuyBtn = appVipBuyBtn;
    this.btClassSee = btClassSee;
    this.buttonBuy = buttonBuy;
    this.buttonStudy = buttonStudy;
    this.buttonTry = buttonTry;
    this.idAppbarTitle = idAppbarTitle;
    this.idToolbar = idToolbar;
    this.imgCourseBanner = imgCourseBanner;
    this.lyCourseItemLeaveWord = lyCourseItemLeaveWord;
    this.lyNoBuy = lyNoBuy;
    this.recyclerviewCourseComment = recyclerviewCourseComment;
    this.recyclerviewCourseList = recyclerviewCourseList;
    this.tvCourseCount = tvCourseCount;
    this.tvCourseCountHint = tvCourseCountHint;
    this.tvCourseStudentCount = tvCourseStudentCount;
    this.tvCourseTitle = tvCourseTitle;
    this.wbCourseDesc = wbCourseDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself. When attaching is
    // requested, the root is added by hand below, keeping the value given to bind the same in both
    // cases.
    View root = inflater.inflate(R.layout.activity_course_introduction, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseIntroductionBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so on failure it identifies which of the seventeen views was
    // missing.
    int id;
    // Lookups run in the order written, and the first null leaves this block. For example, if both
    // button_try and wb_course_desc are absent, the error names button_try, the fifth lookup, and
    // the remaining twelve are skipped.
    missingId: {
      id = R.id.app_vip_buy_btn;
      // Gives null when no matching view exists under the root. The assignment casts to Button, so
      // a view of another class under this ID throws ClassCastException instead.
      Button appVipBuyBtn = ViewBindings.findChildViewById(rootView, id);
      if (appVipBuyBtn == null) {
        break missingId;
      }

      id = R.id.bt_class_see;
      Button btClassSee = ViewBindings.findChildViewById(rootView, id);
      if (btClassSee == null) {
        break missingId;
      }

      id = R.id.button_buy;
      Button buttonBuy = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuy == null) {
        break missingId;
      }

      id = R.id.button_study;
      Button buttonStudy = ViewBindings.findChildViewById(rootView, id);
      if (buttonStudy == null) {
        break missingId;
      }

      id = R.id.button_try;
      Button buttonTry = ViewBindings.findChildViewById(rootView, id);
      if (buttonTry == null) {
        break missingId;
      }

      id = R.id.id_appbar_title;
      TextView idAppbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarTitle == null) {
        break missingId;
      }

      id = R.id.id_toolbar;
      Toolbar idToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idToolbar == null) {
        break missingId;
      }

      id = R.id.img_course_banner;
      ImageView imgCourseBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseBanner == null) {
        break missingId;
      }

      id = R.id.ly_course_item_leave_word;
      LinearLayout lyCourseItemLeaveWord = ViewBindings.findChildViewById(rootView, id);
      if (lyCourseItemLeaveWord == null) {
        break missingId;
      }

      id = R.id.ly_no_buy;
      LinearLayout lyNoBuy = ViewBindings.findChildViewById(rootView, id);
      if (lyNoBuy == null) {
        break missingId;
      }

      id = R.id.recyclerview_course_comment;
      RecyclerView recyclerviewCourseComment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCourseComment == null) {
        break missingId;
      }

      id = R.id.recyclerview_course_list;
      RecyclerView recyclerviewCourseList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCourseList == null) {
        break missingId;
      }

      id = R.id.tv_course_count;
      TextView tvCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_course_count_hint;
      TextView tvCourseCountHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCountHint == null) {
        break missingId;
      }

      id = R.id.tv_course_student_count;
      TextView tvCourseStudentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseStudentCount == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.wb_course_desc;
      // The last lookup; reaching the constructor below means all seventeen views were found.
      WebView wbCourseDesc = ViewBindings.findChildViewById(rootView, id);
      if (wbCourseDesc == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root throws ClassCastException here
      // rather than the missing-view error.
      return new ActivityCourseIntroductionBinding((LinearLayout) rootView, appVipBuyBtn,
          btClassSee, buttonBuy, buttonStudy, buttonTry, idAppbarTitle, idToolbar, imgCourseBanner,
          lyCourseItemLeaveWord, lyNoBuy, recyclerviewCourseComment, recyclerviewCourseList,
          tvCourseCount, tvCourseCountHint, tvCourseStudentCount, tvCourseTitle, wbCourseDesc);
    }
    // Converts the recorded ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

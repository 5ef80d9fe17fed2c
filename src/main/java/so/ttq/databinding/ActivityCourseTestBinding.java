/*
 * Holds typed references to the twenty-two id-bearing views of the activity_course_test layout, so
 * callers reach them through fields instead of repeated lookups. Callers start from one of the two
 * inflate methods, which build the view tree and hand its root to bind, or they call bind directly
 * on a root they already have. bind looks up each id in a fixed order and builds the instance only
 * when all of them are found, so every public field is set once and is never null afterwards. A
 * missing view instead ends in a NullPointerException naming its resource.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.robinhood.ticker.TickerView;

import so.ttq.R;
import so.ttq.tv3.course.weight.ProgressView;

public final class ActivityCourseTestBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot; bind casts whatever root it
   * receives to LinearLayout before it is stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCommit;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final TextView idAppbarSubTitle;

  @NonNull
  public final TextView idAppbarTitle;

  @NonNull
  public final Toolbar idToolbar;

  @NonNull
  public final ImageView imgCourseTest;

  @NonNull
  public final ImageView imgCourseTestLast;

  @NonNull
  public final ImageView imgCourseTestNext;

  @NonNull
  public final LinearLayout lyContentReady;

  @NonNull
  public final LinearLayout lyCourseAnswer;

  @NonNull
  public final LinearLayout lyCourseTest;

  @NonNull
  public final LinearLayout lyCourseTestCheckBox;

  /**
   * ProgressView comes from the app's own so.ttq.tv3.course.weight package, not from the platform
   * widgets.
   */
  @NonNull
  public final ProgressView progressCourseTest;

  @NonNull
  public final TextView tvAllTime;

  @NonNull
  public final TextView tvCoursePassScore;

  @NonNull
  public final TextView tvCourseTestAnswer;

  @NonNull
  public final TextView tvCourseTestCount;

  @NonNull
  public final TextView tvCourseTestQuestion;

  @NonNull
  public final TextView tvCourseTestReason;

  /**
   * Despite the tv prefix this is a TickerView from the com.robinhood.ticker library, not a
   * TextView, so TextView-only calls are not available on it.
   */
  @NonNull
  public final TickerView tvCourseTestScore;

  @NonNull
  public final TextView tvCourseTestYouAnswer;

  @NonNull
  public final TextView tvReadyTime;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null,
   * in the same order as these parameters.
   */
  private ActivityCourseTestBinding(@NonNull LinearLayout rootView, @NonNull Button btCommit,
      @NonNull FrameLayout flTop, @NonNull TextView idAppbarSubTitle,
      @NonNull TextView idAppbarTitle, @NonNull Toolbar idToolbar, @NonNull ImageView imgCourseTest,
      @NonNull ImageView imgCourseTestLast, @NonNull ImageView imgCourseTestNext,
      @NonNull LinearLayout lyContentReady, @NonNull LinearLayout lyCourseAnswer,
      @NonNull LinearLayout lyCourseTest, @NonNull LinearLayout lyCourseTestCheckBox,
      @NonNull ProgressView progressCourseTest, @NonNull TextView tvAllTime,
      @NonNull TextView tvCoursePassScore, @NonNull TextView tvCourseTestAnswer,
      @NonNull TextView tvCourseTestCount, @NonNull TextView tvCourseTestQuestion,
      @NonNull TextView tvCourseTestReason, @NonNull TickerView tvCourseTestScore,
      @NonNull TextView tvCourseTestYouAnswer, @NonNull TextView tvReadyTime) {
    this.rootView = rootView;
    this.btCommit = btCommit;
    this.flTop = flTop;
    this.idAppbarSubTitle = idAppbarSubTitle;
    this.idAppbarTitle = idAppbarTitle;
    this.idToolbar = idToolbar;
    this.imgCourseTest = imgCourseTest;
    this.imgCourseTestLast = imgCourseTestLast;
    this.imgCourseTestNext = imgCourseTestNext;
    this.lyContentReady = lyContentReady;
    this.lyCourseAnswer = lyCourseAnswer;
    this.lyCourseTest = lyCourseTest;
    this.lyCourseTestCheckBox = lyCourseTestCheckBox;
    this.progressCourseTest = progressCourseTest;
    this.tvAllTime = tvAllTime;
    this.tvCoursePassScore = tvCoursePassScore;
    this.tvCourseTestAnswer = tvCourseTestAnswer;
    this.tvCourseTestCount = tvCourseTestCount;
    this.tvCourseTestQuestion = tvCourseTestQuestion;
    this.tvCourseTestReason = tvCourseTestReason;
    this.tvCourseTestScore = tvCourseTestScore;
    this.tvCourseTestYouAnswer = tvCourseTestYouAnswer;
    this.tvReadyTime = tvReadyTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root stored by the constructor, which is either the view that inflate created or
    // the one the caller passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityCourseTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root gets no layout parameters from a parent and
    // the caller must place it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller asked to attach. parent, if given,
    // only supplies layout parameters here, and attaching is done by hand below, so bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_course_test, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent; with a
      // null parent this call fails before bind runs.
      parent.addView(root);
    }
    // Binding happens after attaching, so if a view is missing the exception is thrown even though
    // the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCourseTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Ids are checked in this order and the first one not found decides the error. If both
      // fl_top and tv_ready_time were missing, only fl_top would be reported, because the block is
      // left at that check.
      id = R.id.bt_commit;
      // findChildViewById searches below rootView and returns null when no view has the id. The
      // generic result is assigned straight to the declared type, so a view of another class under
      // this id would throw a ClassCastException here.
      Button btCommit = ViewBindings.findChildViewById(rootView, id);
      if (btCommit == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.id_appbar_sub_title;
      TextView idAppbarSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarSubTitle == null) {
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

      id = R.id.img_course_test;
      ImageView imgCourseTest = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseTest == null) {
        break missingId;
      }

      id = R.id.img_course_test_last;
      ImageView imgCourseTestLast = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseTestLast == null) {
        break missingId;
      }

      id = R.id.img_course_test_next;
      ImageView imgCourseTestNext = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseTestNext == null) {
        break missingId;
      }

      id = R.id.ly_content_ready;
      LinearLayout lyContentReady = ViewBindings.findChildViewById(rootView, id);
      if (lyContentReady == null) {
        break missingId;
      }

      id = R.id.ly_course_answer;
      LinearLayout lyCourseAnswer = ViewBindings.findChildViewById(rootView, id);
      if (lyCourseAnswer == null) {
        break missingId;
      }

      id = R.id.ly_course_test;
      LinearLayout lyCourseTest = ViewBindings.findChildViewById(rootView, id);
      if (lyCourseTest == null) {
        break missingId;
      }

      id = R.id.ly_course_test_checkBox;
      LinearLayout lyCourseTestCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (lyCourseTestCheckBox == null) {
        break missingId;
      }

      id = R.id.progress_course_test;
      ProgressView progressCourseTest = ViewBindings.findChildViewById(rootView, id);
      if (progressCourseTest == null) {
        break missingId;
      }

      id = R.id.tv_all_time;
      TextView tvAllTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTime == null) {
        break missingId;
      }

      id = R.id.tv_course_pass_score;
      TextView tvCoursePassScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursePassScore == null) {
        break missingId;
      }

      id = R.id.tv_course_test_answer;
      TextView tvCourseTestAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTestAnswer == null) {
        break missingId;
      }

      id = R.id.tv_course_test_count;
      TextView tvCourseTestCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTestCount == null) {
        break missingId;
      }

      id = R.id.tv_course_test_question;
      TextView tvCourseTestQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTestQuestion == null) {
        break missingId;
      }

      id = R.id.tv_course_test_reason;
      TextView tvCourseTestReason = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTestReason == null) {
        break missingId;
      }

      id = R.id.tv_course_test_score;
      TickerView tvCourseTestScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTestScore == null) {
        break missingId;
      }

      id = R.id.tv_course_test_you_answer;
      TextView tvCourseTestYouAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTestYouAnswer == null) {
        break missingId;
      }

      id = R.id.tv_ready_time;
      TextView tvReadyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReadyTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout root to be a
      // LinearLayout; binding a root of another type throws ClassCastException here.
      return new ActivityCourseTestBinding((LinearLayout) rootView, btCommit, flTop,
          idAppbarSubTitle, idAppbarTitle, idToolbar, imgCourseTest, imgCourseTestLast,
          imgCourseTestNext, lyContentReady, lyCourseAnswer, lyCourseTest, lyCourseTestCheckBox,
          progressCourseTest, tvAllTime, tvCoursePassScore, tvCourseTestAnswer, tvCourseTestCount,
          tvCourseTestQuestion, tvCourseTestReason, tvCourseTestScore, tvCourseTestYouAnswer,
          tvReadyTime);
    }
    // id still holds the id whose lookup returned null. getResourceName turns it into a full name
    // of the form package:id/entry for the message, and itself throws Resources.NotFoundException
    // if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is partly built or returned; the caller gets this exception instead of a binding
    // with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_course_details layout, whose root must be a LinearLayout, to typed view
 * references. inflate creates the tree and passes its root to bind. bind resolves eleven required
 * views by ID and gives them, with the root, to a private constructor that only bind calls. If any
 * view is absent, bind throws a NullPointerException naming the first missing ID instead of
 * returning a partial binding, so every public field is non-null and fixed for the instance's
 * life.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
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

public final class ActivityCourseDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; kept private so the root is reached only through the accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final RecyclerView courseRecyclerview;

  @NonNull
  public final TextView idAppbarTitle;

  /**
   * Bound as the appcompat Toolbar type, so a view of a different class under this ID makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final Toolbar idToolbar;

  @NonNull
  public final ImageButton imgBt;

  @NonNull
  public final ImageView imgCourseBannerBg;

  /**
   * A nested LinearLayout found by ID; it is distinct from the root, which is never matched by
   * these lookups.
   */
  @NonNull
  public final LinearLayout lyCourse;

  @NonNull
  public final TextView tvCourseLearningProgress;

  @NonNull
  public final TextView tvCourseStudentCount;

  @NonNull
  public final TextView tvCourseSubTitle;

  @NonNull
  public final TextView tvCourseTitle;

  /**
   * Only bind calls this, after all eleven lookups have returned non-null views.
   */
  private ActivityCourseDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button buttonNext,
      @NonNull RecyclerView courseRecyclerview, @NonNull TextView idAppbarTitle,
      @NonNull Toolbar idToolbar, @NonNull ImageButton imgBt, @NonNull ImageView imgCourseBannerBg,
      @NonNull LinearLayout lyCourse, @NonNull TextView tvCourseLearningProgress,
      @NonNull TextView tvCourseStudentCount, @NonNull TextView tvCourseSubTitle,
      @NonNull TextView tvCourseTitle) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.courseRecyclerview = courseRecyclerview;
    this.idAppbarTitle = idAppbarTitle;
    this.idToolbar = idToolbar;
    this.imgBt = imgBt;
    this.imgCourseBannerBg = imgCourseBannerBg;
    this.lyCourse = lyCourse;
    this.tvCourseLearningProgress = tvCourseLearningProgress;
    this.tvCourseStudentCount = tvCourseStudentCount;
    this.tvCourseSubTitle = tvCourseSubTitle;
    this.tvCourseTitle = tvCourseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, so inflate returns the layout root
    // itself, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_course_details, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDetailsBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block is left early it still holds the ID that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below. The order
    // matters only for reporting: with both id_toolbar and ly_course absent, the message names
    // id_toolbar, because it is searched first.
    missingId: {
      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.course_recyclerview;
      RecyclerView courseRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (courseRecyclerview == null) {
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

      id = R.id.img_bt;
      ImageButton imgBt = ViewBindings.findChildViewById(rootView, id);
      if (imgBt == null) {
        break missingId;
      }

      id = R.id.img_course_banner_bg;
      ImageView imgCourseBannerBg = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseBannerBg == null) {
        break missingId;
      }

      id = R.id.ly_course;
      LinearLayout lyCourse = ViewBindings.findChildViewById(rootView, id);
      if (lyCourse == null) {
        break missingId;
      }

      id = R.id.tv_course_learning_progress;
      TextView tvCourseLearningProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseLearningProgress == null) {
        break missingId;
      }

      id = R.id.tv_course_student_count;
      TextView tvCourseStudentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseStudentCount == null) {
        break missingId;
      }

      id = R.id.tv_course_sub_title;
      TextView tvCourseSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root class throws
      // ClassCastException at this point.
      return new ActivityCourseDetailsBinding((LinearLayout) rootView, buttonNext,
          courseRecyclerview, idAppbarTitle, idToolbar, imgBt, imgCourseBannerBg, lyCourse,
          tvCourseLearningProgress, tvCourseStudentCount, tvCourseSubTitle, tvCourseTitle);
    }
    // Looks up the readable resource name of the failing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

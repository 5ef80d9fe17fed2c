/*
 * Binds the activity_course_details2 layout to typed view references. inflate builds the view
 * tree, then hands its root to bind. bind looks up eleven required views beneath that root by ID
 * and stores them, with the root, in an immutable instance. A missing view stops construction with
 * a NullPointerException naming the first absent ID, so a returned binding never holds a null
 * reference. The root must be a ConstraintLayout, and getRoot returns it to the caller.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttqv2.ui.widget.CommonToolbar;

public final class ActivityCourseDetails2Binding implements ViewBinding {
  /**
   * Private, so getRoot is the only way callers reach the top of the bound tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final TextView courseIntroduction;

  /**
   * Found by bind but given no adapter or layout manager here; the caller must supply both before
   * the list can show items.
   */
  @NonNull
  public final RecyclerView courseRecyclerview;

  @NonNull
  public final RelativeLayout courseStudentCountLayout;

  @NonNull
  public final ImageButton imgBt;

  @NonNull
  public final ImageView imgCourseBannerBg;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView tvCourseLearningProgress;

  @NonNull
  public final TextView tvCourseStudentCount;

  @NonNull
  public final TextView tvCourseSubTitle;

  @NonNull
  public final TextView tvCourseTitle;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityCourseDetails2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNext, @NonNull TextView courseIntroduction,
      @NonNull RecyclerView courseRecyclerview,
      @NonNull RelativeLayout courseStudentCountLayout, @NonNull ImageButton imgBt,
      @NonNull ImageView imgCourseBannerBg, @NonNull CommonToolbar toolbar,
      @NonNull TextView tvCourseLearningProgress, @NonNull TextView tvCourseStudentCount,
      @NonNull TextView tvCourseSubTitle, @NonNull TextView tvCourseTitle) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.courseIntroduction = courseIntroduction;
    this.courseRecyclerview = courseRecyclerview;
    this.courseStudentCountLayout = courseStudentCountLayout;
    this.imgBt = imgBt;
    this.imgCourseBannerBg = imgCourseBannerBg;
    this.toolbar = toolbar;
    this.tvCourseLearningProgress = tvCourseLearningProgress;
    this.tvCourseStudentCount = tvCourseStudentCount;
    this.tvCourseSubTitle = tvCourseSubTitle;
    this.tvCourseTitle = tvCourseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDetails2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached,
    // so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params. Adding the root by hand afterwards means bind gets the layout's own root, not the
    // parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_course_details2, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; a null parent throws NullPointerException
      // here, before any lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDetails2Binding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a failed lookup breaks out of the block it still
    // names the absent view.
    int id;
    // Views are searched in the fixed order below, and the first one not found breaks out. For
    // example, if img_bt is absent, id equals R.id.img_bt at the break and the five later views
    // are never searched.
    missingId: {
      id = R.id.button_next;
      // Yields null when no view with this ID is found under the root. The result is cast to the
      // declared type, so a view of another class throws ClassCastException rather than giving
      // null.
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.courseIntroduction;
      TextView courseIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (courseIntroduction == null) {
        break missingId;
      }

      id = R.id.course_recyclerview;
      RecyclerView courseRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (courseRecyclerview == null) {
        break missingId;
      }

      id = R.id.courseStudentCountLayout;
      RelativeLayout courseStudentCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseStudentCountLayout == null) {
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

      id = R.id.toolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new ActivityCourseDetails2Binding((ConstraintLayout) rootView, buttonNext,
          courseIntroduction, courseRecyclerview, courseStudentCountLayout, imgBt,
          imgCourseBannerBg, toolbar, tvCourseLearningProgress, tvCourseStudentCount,
          tvCourseSubTitle, tvCourseTitle);
    }
    // Turns the failing ID into its full resource name, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

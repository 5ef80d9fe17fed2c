/*
 * Binds one item_my_course row: a course image plus count, progress, subtitle and title texts.
 * inflate makes the tree from the layout and passes the root to bind, which must find all five
 * children. The first one absent ends the search, and its id goes into a NullPointerException
 * message.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemMyCourseBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imgCourseMy;

  public final TextView tvCourseCount;

  public final TextView tvCourseProgress;

  public final TextView tvCourseSubTitle;

  public final TextView tvCourseTitle;

  private ItemMyCourseBinding(LinearLayout rootView, ImageView imgCourseMy,
      TextView tvCourseCount, TextView tvCourseProgress, TextView tvCourseSubTitle,
      TextView tvCourseTitle) {
    this.rootView = rootView;
    this.imgCourseMy = imgCourseMy;
    this.tvCourseCount = tvCourseCount;
    this.tvCourseProgress = tvCourseProgress;
    this.tvCourseSubTitle = tvCourseSubTitle;
    this.tvCourseTitle = tvCourseTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMyCourseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMyCourseBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attach is false so a given parent only supplies layout params. The root is added by hand
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_my_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMyCourseBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order image, count, progress, subtitle, title, and id is updated before
      // each one. So if both tv_course_progress and tv_course_title are missing, the error names
      // tv_course_progress.
      id = R.id.img_course_my;
      ImageView imgCourseMy = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseMy == null) {
        break missingId;
      }

      id = R.id.tv_course_count;
      TextView tvCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_course_progress;
      TextView tvCourseProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseProgress == null) {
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

      // Four of the five children are TextView and the constructor takes them by position. This
      // argument order must match the parameter list exactly, or fields get the wrong views
      // without any compile error.
      return new ItemMyCourseBinding((LinearLayout) rootView, imgCourseMy, tvCourseCount,
          tvCourseProgress, tvCourseSubTitle, tvCourseTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

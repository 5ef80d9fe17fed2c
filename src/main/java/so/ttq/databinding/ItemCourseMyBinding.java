/*
 * Binds the item_course_my layout, a FrameLayout root with one image and three text views, to
 * final public fields. Both inflate overloads lead to bind, which finds the four children in a
 * fixed order and builds the binding only when all are found. Once an instance exists, none of its
 * fields is null.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemCourseMyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgCourseList;

  @NonNull
  public final TextView tvCourseClassFree;

  @NonNull
  public final TextView tvCourseStudentCount;

  @NonNull
  public final TextView tvCourseTitle;

  private ItemCourseMyBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgCourseList,
      @NonNull TextView tvCourseClassFree, @NonNull TextView tvCourseStudentCount,
      @NonNull TextView tvCourseTitle) {
    this.rootView = rootView;
    this.imgCourseList = imgCourseList;
    this.tvCourseClassFree = tvCourseClassFree;
    this.tvCourseStudentCount = tvCourseStudentCount;
    this.tvCourseTitle = tvCourseTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and calls addView itself, so the root is attached at most once;
   * with attachToParent true, parent must not be null.
   */
  @NonNull
  public static ItemCourseMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseMyBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed. For
    // example, if tv_course_class_free is absent, the image lookup succeeds, the block exits at
    // the second check, and the student count and title views are never searched.
    missingId: {
      id = R.id.img_course_list;
      ImageView imgCourseList = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseList == null) {
        break missingId;
      }

      id = R.id.tv_course_class_free;
      TextView tvCourseClassFree = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseClassFree == null) {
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

      return new ItemCourseMyBinding((FrameLayout) rootView, imgCourseList, tvCourseClassFree,
          tvCourseStudentCount, tvCourseTitle);
    }
    // Turns the numeric ID into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

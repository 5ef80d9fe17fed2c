/*
 * Wraps the item_course layout by inflating it or taking an existing root, then looking up one
 * image view and five text views inside it and holding them in final fields. Callers can then
 * reach each view without searching again. Both inflate overloads end in bind, which is the only
 * place an instance is built. bind fails fast with a NullPointerException that names the first
 * required id it cannot find. The root must be a LinearLayout because bind casts it to one.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCourseList;

  @NonNull
  public final TextView tvCourseClassFree;

  /**
   * Bound to the id tv_course_class_free_, with a trailing underscore, which is a different id
   * from the one behind tvCourseClassFree.
   */
  @NonNull
  public final TextView tvCourseClassFree1;

  @NonNull
  public final TextView tvCourseStudentCount;

  @NonNull
  public final TextView tvCourseSubList;

  @NonNull
  public final TextView tvCourseTitle;

  private ItemCourseBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCourseList,
      @NonNull TextView tvCourseClassFree, @NonNull TextView tvCourseClassFree1,
      @NonNull TextView tvCourseStudentCount, @NonNull TextView tvCourseSubList,
      @NonNull TextView tvCourseTitle) {
    this.rootView = rootView;
    this.imgCourseList = imgCourseList;
    this.tvCourseClassFree = tvCourseClassFree;
    this.tvCourseClassFree1 = tvCourseClassFree1;
    this.tvCourseStudentCount = tvCourseStudentCount;
    this.tvCourseSubList = tvCourseSubList;
    this.tvCourseTitle = tvCourseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_ attributes are not applied at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params, and false is always
    // passed so that attaching happens explicitly below. When attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseBinding bind(@NonNull View rootView) {
    // Keeps the id being searched for, so that after a break it still names the view that was not
    // found.
    int id;
    // Any lookup that returns null breaks out of this labeled block and skips the constructor. For
    // example, if the image is found but tv_course_class_free is not, id still holds
    // R.id.tv_course_class_free and the exception message ends with that id's resource name.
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

      id = R.id.tv_course_class_free_;
      TextView tvCourseClassFree1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseClassFree1 == null) {
        break missingId;
      }

      id = R.id.tv_course_student_count;
      TextView tvCourseStudentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseStudentCount == null) {
        break missingId;
      }

      id = R.id.tv_course_sub_list;
      TextView tvCourseSubList = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseSubList == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      // The cast runs only after all six children are found. A root that is not a LinearLayout
      // therefore raises ClassCastException here instead of the missing-id error.
      return new ItemCourseBinding((LinearLayout) rootView, imgCourseList, tvCourseClassFree,
          tvCourseClassFree1, tvCourseStudentCount, tvCourseSubList, tvCourseTitle);
    }
    // Only reachable through a break, so id is always the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

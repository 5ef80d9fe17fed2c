/*
 * Binds the item_course_free layout, whose root is a FrameLayout holding three text views. The
 * inflate overloads produce that root and pass it to bind. bind finds each text view by id in a
 * fixed order and returns a binding holding all three, or throws a NullPointerException naming the
 * first id it could not find.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemCourseFreeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Uses the id tv_course_class_free, the same id name as the field in ItemCourseBinding, but it
   * is looked up inside this layout's own root.
   */
  @NonNull
  public final TextView tvCourseClassFree;

  @NonNull
  public final TextView tvCourseClassTitle;

  @NonNull
  public final TextView tvCourseItemType;

  private ItemCourseFreeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCourseClassFree, @NonNull TextView tvCourseClassTitle,
      @NonNull TextView tvCourseItemType) {
    this.rootView = rootView;
    this.tvCourseClassFree = tvCourseClassFree;
    this.tvCourseClassTitle = tvCourseClassTitle;
    this.tvCourseItemType = tvCourseItemType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is not attached and no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view. The explicit addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_course_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseFreeBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, so after a break it identifies the missing text view.
    int id;
    // A null from any of the three lookups breaks here and skips the constructor. For example, a
    // missing tv_course_class_title is reported by its resource name even if tv_course_item_type
    // is also missing.
    missingId: {
      id = R.id.tv_course_class_free;
      TextView tvCourseClassFree = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseClassFree == null) {
        break missingId;
      }

      id = R.id.tv_course_class_title;
      TextView tvCourseClassTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseClassTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_item_type;
      TextView tvCourseItemType = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseItemType == null) {
        break missingId;
      }

      // This cast requires the root to be a FrameLayout, unlike the other course item bindings,
      // which require a LinearLayout.
      return new ItemCourseFreeBinding((FrameLayout) rootView, tvCourseClassFree,
          tvCourseClassTitle, tvCourseItemType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

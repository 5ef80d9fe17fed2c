/*
 * Binds the fragment_course_all layout, whose LinearLayout root holds one RecyclerView. inflate
 * builds the layout and hands its root to bind, which looks up the RecyclerView by id and throws
 * if it is absent, so recyclerviewCourse is never null in a returned binding.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class FragmentCourseAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewCourse;

  private FragmentCourseAllBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewCourse) {
    this.rootView = rootView;
    this.recyclerviewCourse = recyclerviewCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseAllBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseAllBinding bind(@NonNull View rootView) {
    // A missing child view breaks out and reports its id.
    int id;
    missingId: {
      id = R.id.recyclerview_course;
      // The search covers only the root's descendants. A view of another class under this id fails
      // the assignment with ClassCastException.
      RecyclerView recyclerviewCourse = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCourse == null) {
        break missingId;
      }

      return new FragmentCourseAllBinding((LinearLayout) rootView, recyclerviewCourse);
    }
    // With a single lookup, id here is always R.id.recyclerview_course.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

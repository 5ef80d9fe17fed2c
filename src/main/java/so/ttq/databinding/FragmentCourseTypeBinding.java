/*
 * Binds the fragment_course_type layout, which holds a BaseSwipeRefreshLaout, a RecyclerView and a
 * PtrClassicFrameLayout under a LinearLayout root. inflate builds the layout and hands the root to
 * bind, which looks up all three by id. bind either returns a binding holding them or throws
 * naming the first absent one. The fields only reference the views; any refresh setup is left to
 * callers.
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
import so.ttq.loadmore.PtrClassicFrameLayout;
import so.ttq.ui.layout.BaseSwipeRefreshLaout;

public final class FragmentCourseTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseSwipeRefreshLaout idRefreshlayout02;

  @NonNull
  public final RecyclerView recyclerviewCourse;

  @NonNull
  public final PtrClassicFrameLayout testRecyclerViewFrame;

  private FragmentCourseTypeBinding(@NonNull LinearLayout rootView,
      @NonNull BaseSwipeRefreshLaout idRefreshlayout02, @NonNull RecyclerView recyclerviewCourse,
      @NonNull PtrClassicFrameLayout testRecyclerViewFrame) {
    this.rootView = rootView;
    this.idRefreshlayout02 = idRefreshlayout02;
    this.recyclerviewCourse = recyclerviewCourse;
    this.testRecyclerViewFrame = testRecyclerViewFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens after inflation and only
    // on request.
    View root = inflater.inflate(R.layout.fragment_course_type, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseTypeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and reports its id.
    int id;
    // Order matters only for the error. For example, with id_refreshlayout_02 present but both
    // other ids absent, recyclerview_course is the one reported.
    missingId: {
      id = R.id.id_refreshlayout_02;
      BaseSwipeRefreshLaout idRefreshlayout02 = ViewBindings.findChildViewById(rootView, id);
      if (idRefreshlayout02 == null) {
        break missingId;
      }

      id = R.id.recyclerview_course;
      RecyclerView recyclerviewCourse = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCourse == null) {
        break missingId;
      }

      id = R.id.test_recycler_view_frame;
      // PtrClassicFrameLayout comes from so.ttq.loadmore; a view of another class under this id
      // throws ClassCastException here.
      PtrClassicFrameLayout testRecyclerViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (testRecyclerViewFrame == null) {
        break missingId;
      }

      // Casts the root, so a layout whose top element is not a LinearLayout fails with
      // ClassCastException even after all lookups pass.
      return new FragmentCourseTypeBinding((LinearLayout) rootView, idRefreshlayout02,
          recyclerviewCourse, testRecyclerViewFrame);
    }
    // The message carries the resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

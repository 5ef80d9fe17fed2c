/*
 * Binds the activity_course_my layout to three typed views under a LinearLayout root: a
 * RecyclerView, a BaseSwipeRefreshLaout and a PtrClassicFrameLayout. inflate builds the tree and
 * passes its root to bind. bind resolves each view by ID and returns an immutable binding only
 * when all three exist; otherwise it throws a NullPointerException naming the first missing ID.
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

public final class ActivityCourseMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView idRecyclerview;

  @NonNull
  public final BaseSwipeRefreshLaout idRefreshlayout02;

  @NonNull
  public final PtrClassicFrameLayout testRecyclerViewFrame;

  /**
   * Private; bind is the only caller, and it passes references already checked as non-null.
   */
  private ActivityCourseMyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView idRecyclerview, @NonNull BaseSwipeRefreshLaout idRefreshlayout02,
      @NonNull PtrClassicFrameLayout testRecyclerViewFrame) {
    this.rootView = rootView;
    this.idRecyclerview = idRecyclerview;
    this.idRefreshlayout02 = idRefreshlayout02;
    this.testRecyclerViewFrame = testRecyclerViewFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching, if requested, happens by hand so bind
    // gets the layout root.
    View root = inflater.inflate(R.layout.activity_course_my, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseMyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and stop at the first missing view. If id_refreshlayout_02 is absent,
    // the message names it and test_recycler_view_frame is not searched.
    missingId: {
      id = R.id.id_recyclerview;
      RecyclerView idRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerview == null) {
        break missingId;
      }

      id = R.id.id_refreshlayout_02;
      // The assignment casts to BaseSwipeRefreshLaout, so a view of another class under this ID
      // throws ClassCastException.
      BaseSwipeRefreshLaout idRefreshlayout02 = ViewBindings.findChildViewById(rootView, id);
      if (idRefreshlayout02 == null) {
        break missingId;
      }

      id = R.id.test_recycler_view_frame;
      PtrClassicFrameLayout testRecyclerViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (testRecyclerViewFrame == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ActivityCourseMyBinding((LinearLayout) rootView, idRecyclerview, idRefreshlayout02,
          testRecyclerViewFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

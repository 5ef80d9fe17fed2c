/*
 * Binds the classroom_fgmt_livemgs layout, a FrameLayout root holding a RecyclerView and a
 * SwipeRefreshLayout, to typed fields. inflate builds the tree and passes it to bind, which looks
 * up each child by ID. It builds the binding only when both are found; otherwise it throws, naming
 * the first ID it failed to find.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ClassroomFgmtLivemgsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView classroomFgmtRecyclerview;

  @NonNull
  public final SwipeRefreshLayout classroomFgmtSwiperefreshlayout;

  private ClassroomFgmtLivemgsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView classroomFgmtRecyclerview,
      @NonNull SwipeRefreshLayout classroomFgmtSwiperefreshlayout) {
    this.rootView = rootView;
    this.classroomFgmtRecyclerview = classroomFgmtRecyclerview;
    this.classroomFgmtSwiperefreshlayout = classroomFgmtSwiperefreshlayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomFgmtLivemgsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomFgmtLivemgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.classroom_fgmt_livemgs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomFgmtLivemgsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to the single error path below. id always
    // holds the ID of the lookup that just failed, because each step sets it before searching.
    missingId: {
      id = R.id.classroom_fgmt_recyclerview;
      RecyclerView classroomFgmtRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (classroomFgmtRecyclerview == null) {
        break missingId;
      }

      id = R.id.classroom_fgmt_swiperefreshlayout;
      SwipeRefreshLayout classroomFgmtSwiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (classroomFgmtSwiperefreshlayout == null) {
        break missingId;
      }

      return new ClassroomFgmtLivemgsBinding((FrameLayout) rootView, classroomFgmtRecyclerview,
          classroomFgmtSwiperefreshlayout);
    }
    // getResourceName turns the int ID into its full resource name. So if the RecyclerView is
    // found but the SwipeRefreshLayout is not, the message names
    // classroom_fgmt_swiperefreshlayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

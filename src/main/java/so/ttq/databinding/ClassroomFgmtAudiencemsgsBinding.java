/*
 * Binds the audience-messages layout by inflating it or wrapping an existing view, then finding
 * its list view by id. The root is itself the swipe-to-refresh container. Both inflate overloads
 * end in bind, so they share one lookup and one failure path.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ClassroomFgmtAudiencemsgsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView classroomFgmtRecyclerview;

  @NonNull
  public final SwipeRefreshLayout classroomFgmtSwiperefreshlayout;

  private ClassroomFgmtAudiencemsgsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView classroomFgmtRecyclerview,
      @NonNull SwipeRefreshLayout classroomFgmtSwiperefreshlayout) {
    this.rootView = rootView;
    this.classroomFgmtRecyclerview = classroomFgmtRecyclerview;
    this.classroomFgmtSwiperefreshlayout = classroomFgmtSwiperefreshlayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ClassroomFgmtAudiencemsgsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomFgmtAudiencemsgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout parameters; attaching is done by hand
    // below. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.classroom_fgmt_audiencemsgs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomFgmtAudiencemsgsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.classroom_fgmt_recyclerview;
      RecyclerView classroomFgmtRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (classroomFgmtRecyclerview == null) {
        break missingId;
      }

      // The refresh layout is the root view itself, so this field and rootView hold the same
      // object. A root of any other type fails this cast with ClassCastException.
      SwipeRefreshLayout classroomFgmtSwiperefreshlayout = (SwipeRefreshLayout) rootView;

      return new ClassroomFgmtAudiencemsgsBinding((SwipeRefreshLayout) rootView,
          classroomFgmtRecyclerview, classroomFgmtSwiperefreshlayout);
    }
    // Reached only through a break, with id holding the first lookup that returned null. That id's
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

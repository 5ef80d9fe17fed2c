/*
 * Binds the bullet-screen layout, a frame layout holding one list of the NotTouchableRecyclerView
 * type. Both inflate overloads hand the inflated root to bind, which finds the list by id or
 * throws naming the missing id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.v3.ui.widget.NotTouchableRecyclerView;

public final class ClassroomFgmtBulletscreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NotTouchableRecyclerView classroomFgmtRecyclerview;

  private ClassroomFgmtBulletscreenBinding(@NonNull FrameLayout rootView,
      @NonNull NotTouchableRecyclerView classroomFgmtRecyclerview) {
    this.rootView = rootView;
    this.classroomFgmtRecyclerview = classroomFgmtRecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attachment, so whoever adds the root later must
   * supply its layout parameters.
   */
  @NonNull
  public static ClassroomFgmtBulletscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomFgmtBulletscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step rather than the inflater, so the view returned here is
    // always the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.classroom_fgmt_bulletscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomFgmtBulletscreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.classroom_fgmt_recyclerview;
      NotTouchableRecyclerView classroomFgmtRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (classroomFgmtRecyclerview == null) {
        break missingId;
      }

      // The root is cast without a check, so a view that is not a FrameLayout throws
      // ClassCastException here, after the child lookup has already succeeded.
      return new ClassroomFgmtBulletscreenBinding((FrameLayout) rootView, classroomFgmtRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the emoji-panel layout, a constraint layout whose one required child is a recycler view.
 * inflate builds the views and passes the root to bind, which finds that child or fails with the
 * missing id's resource name.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ClassroomFgmtEmojiPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView classroomEmojiRecyclerview;

  private ClassroomFgmtEmojiPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView classroomEmojiRecyclerview) {
    this.rootView = rootView;
    this.classroomEmojiRecyclerview = classroomEmojiRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching.
   */
  @NonNull
  public static ClassroomFgmtEmojiPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomFgmtEmojiPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the layout's root, which is what bind expects
    // to receive.
    View root = inflater.inflate(R.layout.classroom_fgmt_emoji_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomFgmtEmojiPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before the lookup so that, after a break, the code below the block knows which
      // view was missing.
      id = R.id.classroom_emoji_recyclerview;
      RecyclerView classroomEmojiRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (classroomEmojiRecyclerview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other view type fails this cast.
      return new ClassroomFgmtEmojiPanelBinding((ConstraintLayout) rootView,
          classroomEmojiRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

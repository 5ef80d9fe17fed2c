/*
 * Binds the activity_myicon layout, whose LinearLayout root holds one FrameLayout found by
 * R.id.id_myicon_frame. inflate inflates the layout detached and hands the root to bind. bind
 * looks up the frame and either returns a binding holding both views or throws a
 * NullPointerException naming the missing id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ActivityMyiconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout idMyiconFrame;

  private ActivityMyiconBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout idMyiconFrame) {
    this.rootView = rootView;
    this.idMyiconFrame = idMyiconFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyiconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyiconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the layout root, which bind needs. Attaching to
    // parent happens on the next lines and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_myicon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyiconBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.id_myicon_frame;
      FrameLayout idMyiconFrame = ViewBindings.findChildViewById(rootView, id);
      if (idMyiconFrame == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be this layout's LinearLayout root.
      return new ActivityMyiconBinding((LinearLayout) rootView, idMyiconFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

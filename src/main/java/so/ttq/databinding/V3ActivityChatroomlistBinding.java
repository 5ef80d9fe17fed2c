/*
 * Binds the v3_activity_chatroomlist layout to a typed holder with a single required FrameLayout
 * child, v3ChatroomlistFrame. Both inflate overloads inflate that layout and pass the root to
 * bind. bind looks the child up by id and throws NullPointerException naming the id if it is
 * absent; otherwise it wraps root and child in a new instance.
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

public final class V3ActivityChatroomlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout v3ChatroomlistFrame;

  private V3ActivityChatroomlistBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout v3ChatroomlistFrame) {
    this.rootView = rootView;
    this.v3ChatroomlistFrame = v3ChatroomlistFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3ActivityChatroomlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ActivityChatroomlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, so bind
    // gets the view whose children it searches; attaching happens next, if requested.
    View root = inflater.inflate(R.layout.v3_activity_chatroomlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3ActivityChatroomlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.v3_chatroomlist_frame;
      FrameLayout v3ChatroomlistFrame = ViewBindings.findChildViewById(rootView, id);
      if (v3ChatroomlistFrame == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new V3ActivityChatroomlistBinding((LinearLayout) rootView, v3ChatroomlistFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

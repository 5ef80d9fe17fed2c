/*
 * Binds the v3_activity_feedback layout: inflate builds the views, and bind checks for the
 * required v3_feedback_frame child before wrapping it with the LinearLayout root. A missing child
 * produces a NullPointerException carrying the child's resource name, so no instance exists
 * without it.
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

public final class V3ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout v3FeedbackFrame;

  private V3ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout v3FeedbackFrame) {
    this.rootView = rootView;
    this.v3FeedbackFrame = v3FeedbackFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v3_activity_feedback, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // break jumps past the return, straight to building the error message.
    missingId: {
      id = R.id.v3_feedback_frame;
      FrameLayout v3FeedbackFrame = ViewBindings.findChildViewById(rootView, id);
      if (v3FeedbackFrame == null) {
        break missingId;
      }

      return new V3ActivityFeedbackBinding((LinearLayout) rootView, v3FeedbackFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the name from getResourceName, for example
    // ending in id/v3_feedback_frame.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

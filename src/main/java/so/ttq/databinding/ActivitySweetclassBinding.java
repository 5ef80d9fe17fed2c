/*
 * Wraps the activity_sweetclass layout: a LinearLayout root holding one FrameLayout,
 * v3_sweetclass_frame, which bind looks up and stores. Both inflate methods inflate the layout and
 * then defer to bind, so any instance carries a non-null frame.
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

public final class ActivitySweetclassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout v3SweetclassFrame;

  private ActivitySweetclassBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout v3SweetclassFrame) {
    this.rootView = rootView;
    this.v3SweetclassFrame = v3SweetclassFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySweetclassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySweetclassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding by hand keeps root the inflated layout even when attaching, which
    // is what bind expects. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_sweetclass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySweetclassBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    // With a single lookup, the exception can only ever name v3_sweetclass_frame.
    missingId: {
      id = R.id.v3_sweetclass_frame;
      FrameLayout v3SweetclassFrame = ViewBindings.findChildViewById(rootView, id);
      if (v3SweetclassFrame == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivitySweetclassBinding((LinearLayout) rootView, v3SweetclassFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

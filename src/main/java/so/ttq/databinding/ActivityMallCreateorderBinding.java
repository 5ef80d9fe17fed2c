/*
 * Wraps the inflated activity_mall_createorder layout so callers reach its root LinearLayout and
 * its single FrameLayout through fields instead of repeated lookups. Both inflate overloads build
 * the view tree and hand it to bind, which finds the child, checks that it exists and builds the
 * holder. Calling bind directly on a tree that is already inflated skips inflation.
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

public final class ActivityMallCreateorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout idMallorderFrame;

  private ActivityMallCreateorderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout idMallorderFrame) {
    this.rootView = rootView;
    this.idMallorderFrame = idMallorderFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMallCreateorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMallCreateorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while false stops the
    // inflater from attaching the view, so the only attach is the one below. If attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_mall_createorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMallCreateorderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.id_mallorder_frame;
      FrameLayout idMallorderFrame = ViewBindings.findChildViewById(rootView, id);
      if (idMallorderFrame == null) {
        break missingId;
      }

      // The cast requires the tree's top view to be a LinearLayout. Any other root type throws
      // ClassCastException even when the frame is found.
      return new ActivityMallCreateorderBinding((LinearLayout) rootView, idMallorderFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

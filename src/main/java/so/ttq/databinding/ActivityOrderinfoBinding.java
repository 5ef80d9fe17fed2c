/*
 * Wraps the activity_orderinfo layout in a typed holder: inflate builds the view tree and passes
 * it to bind, which looks up the single required FrameLayout by ID. bind either returns a binding
 * holding the root and that frame or throws naming the missing ID, so no binding exists with a
 * null field.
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

public final class ActivityOrderinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout idMallorderinfoFrame;

  private ActivityOrderinfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout idMallorderinfoFrame) {
    this.rootView = rootView;
    this.idMallorderinfoFrame = idMallorderinfoFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; parent only supplies layout
    // params, attaching happens through addView below, and bind receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_orderinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderinfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.id_mallorderinfo_frame;
      FrameLayout idMallorderinfoFrame = ViewBindings.findChildViewById(rootView, id);
      if (idMallorderinfoFrame == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or ClassCastException is thrown.
      return new ActivityOrderinfoBinding((LinearLayout) rootView, idMallorderinfoFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

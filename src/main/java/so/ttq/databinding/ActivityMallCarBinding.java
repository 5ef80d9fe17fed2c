/*
 * Binds the activity_mall_car layout, a LinearLayout root holding one FrameLayout at
 * id_mallcar_frame. inflate creates the tree, and bind finds the frame or throws a
 * NullPointerException naming its id.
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

public final class ActivityMallCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout idMallcarFrame;

  private ActivityMallCarBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout idMallcarFrame) {
    this.rootView = rootView;
    this.idMallcarFrame = idMallcarFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMallCarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMallCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root for bind; addView then attaches it,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mall_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMallCarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_mallcar_frame;
      FrameLayout idMallcarFrame = ViewBindings.findChildViewById(rootView, id);
      if (idMallcarFrame == null) {
        break missingId;
      }

      // Root must be a LinearLayout here; any other type fails this cast after the frame lookup
      // succeeds.
      return new ActivityMallCarBinding((LinearLayout) rootView, idMallcarFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the v3_activity_gesturelock_guidance layout to a holder with a LinearLayout root and the
 * required FrameLayout v3GesturelockGuidanceFrame. The inflate overloads produce the root and call
 * bind, which looks the frame up by id. When the frame is found, a new instance wraps both views;
 * when it is not, bind throws NullPointerException with the id's resource name, so the fields are
 * never null.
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

public final class V3ActivityGesturelockGuidanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout v3GesturelockGuidanceFrame;

  /**
   * Stores the two views as given; it is reached only through bind, after the null check.
   */
  private V3ActivityGesturelockGuidanceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout v3GesturelockGuidanceFrame) {
    this.rootView = rootView;
    this.v3GesturelockGuidanceFrame = v3GesturelockGuidanceFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3ActivityGesturelockGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ActivityGesturelockGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v3_activity_gesturelock_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3ActivityGesturelockGuidanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.v3_gesturelock_guidance_frame;
      FrameLayout v3GesturelockGuidanceFrame = ViewBindings.findChildViewById(rootView, id);
      if (v3GesturelockGuidanceFrame == null) {
        break missingId;
      }

      return new V3ActivityGesturelockGuidanceBinding((LinearLayout) rootView,
          v3GesturelockGuidanceFrame);
    }
    // Runs only on the break path, where id is still v3_gesturelock_guidance_frame, the single id
    // this block tries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

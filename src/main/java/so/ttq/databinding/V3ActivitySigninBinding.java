/*
 * Binds the v3_activity_signin layout: a LinearLayout root holding one required FrameLayout.
 * Inflation goes through inflate, which optionally attaches the root and then calls bind. bind
 * throws a NullPointerException naming the frame's id if the frame is not present.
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

public final class V3ActivitySigninBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout v3SigninFrame;

  private V3ActivitySigninBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout v3SigninFrame) {
    this.rootView = rootView;
    this.v3SigninFrame = v3SigninFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3ActivitySigninBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ActivitySigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Attaching waits for the addView call below.
    View root = inflater.inflate(R.layout.v3_activity_signin, parent, false);
    // This dereferences parent, so a true flag with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3ActivitySigninBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.v3_signin_frame;
      FrameLayout v3SigninFrame = ViewBindings.findChildViewById(rootView, id);
      if (v3SigninFrame == null) {
        break missingId;
      }

      return new V3ActivitySigninBinding((LinearLayout) rootView, v3SigninFrame);
    }
    // Converts the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

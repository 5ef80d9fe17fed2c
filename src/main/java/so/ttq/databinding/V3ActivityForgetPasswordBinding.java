/*
 * Binds the v3_activity_forget_password layout to a holder with one required FrameLayout,
 * idForgetPasswordFrame, under a LinearLayout root. Callers either inflate the layout through the
 * inflate overloads or pass an existing root straight to bind. Both routes end in bind, which
 * returns a fully populated instance or throws.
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

public final class V3ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout idForgetPasswordFrame;

  private V3ActivityForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout idForgetPasswordFrame) {
    this.rootView = rootView;
    this.idForgetPasswordFrame = idForgetPasswordFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent and without attaching, so the caller must
    // add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v3_activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_forget_password_frame;
      FrameLayout idForgetPasswordFrame = ViewBindings.findChildViewById(rootView, id);
      if (idForgetPasswordFrame == null) {
        break missingId;
      }

      // Reached only when the lookup found the frame; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new V3ActivityForgetPasswordBinding((LinearLayout) rootView, idForgetPasswordFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

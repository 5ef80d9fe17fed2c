/*
 * Binds the v3_activity_gesturelcok_alterpassword layout to a holder that exposes its LinearLayout
 * root and one required FrameLayout, v3GesturelockAlterpasswordFrame. inflate builds the view
 * tree, optionally adds it to a parent, then delegates to bind. bind resolves the
 * v3_gesturelock_alterpassword_frame id and either returns a new instance or throws
 * NullPointerException naming that id.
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

public final class V3ActivityGesturelcokAlterpasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout v3GesturelockAlterpasswordFrame;

  private V3ActivityGesturelcokAlterpasswordBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout v3GesturelockAlterpasswordFrame) {
    this.rootView = rootView;
    this.v3GesturelockAlterpasswordFrame = v3GesturelockAlterpasswordFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3ActivityGesturelcokAlterpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false; nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ActivityGesturelcokAlterpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v3_activity_gesturelcok_alterpassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if the child is missing, the root is already added to
    // the parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static V3ActivityGesturelcokAlterpasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.v3_gesturelock_alterpassword_frame;
      FrameLayout v3GesturelockAlterpasswordFrame = ViewBindings.findChildViewById(rootView, id);
      if (v3GesturelockAlterpasswordFrame == null) {
        break missingId;
      }

      return new V3ActivityGesturelcokAlterpasswordBinding((LinearLayout) rootView,
          v3GesturelockAlterpasswordFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

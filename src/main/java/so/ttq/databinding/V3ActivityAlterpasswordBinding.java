/*
 * Binds the v3_activity_alterpassword layout, a LinearLayout root with one FrameLayout child, so
 * callers get that frame as a typed field. The path matches the other bindings: inflate
 * unattached, optionally add the root to the parent, then resolve the child or throw.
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

import so.ttq.R;

public final class V3ActivityAlterpasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child looked up; if it is absent bind throws, and if it is not a FrameLayout the
   * assignment throws ClassCastException.
   */
  @NonNull
  public final FrameLayout v3AlterpasswordFrame;

  private V3ActivityAlterpasswordBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout v3AlterpasswordFrame) {
    this.rootView = rootView;
    this.v3AlterpasswordFrame = v3AlterpasswordFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3ActivityAlterpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ActivityAlterpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns this layout's root because attachToRoot is false; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.v3_activity_alterpassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3ActivityAlterpasswordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.v3_alterpassword_frame;
      FrameLayout v3AlterpasswordFrame = rootView.findViewById(id);
      if (v3AlterpasswordFrame == null) {
        break missingId;
      }

      return new V3ActivityAlterpasswordBinding((LinearLayout) rootView, v3AlterpasswordFrame);
    }
    // Only reachable when v3_alterpassword_frame was not found, so the message always names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

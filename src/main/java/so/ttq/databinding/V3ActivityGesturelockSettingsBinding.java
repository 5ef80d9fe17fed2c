/*
 * Binds the v3_activity_gesturelock_settings layout to a holder exposing its LinearLayout root and
 * the required FrameLayout v3GesturelockSettingsFrame. inflate creates the views and calls bind.
 * bind can also be called on a root inflated elsewhere, as long as it is a LinearLayout containing
 * a child with the v3_gesturelock_settings_frame id. Otherwise bind throws: NullPointerException
 * for a missing child, or ClassCastException for a wrong root type.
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

public final class V3ActivityGesturelockSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout v3GesturelockSettingsFrame;

  private V3ActivityGesturelockSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout v3GesturelockSettingsFrame) {
    this.rootView = rootView;
    this.v3GesturelockSettingsFrame = v3GesturelockSettingsFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3ActivityGesturelockSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ActivityGesturelockSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root rather than the parent, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.v3_activity_gesturelock_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3ActivityGesturelockSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.v3_gesturelock_settings_frame;
      FrameLayout v3GesturelockSettingsFrame = ViewBindings.findChildViewById(rootView, id);
      if (v3GesturelockSettingsFrame == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a missing child is reported before a wrong root type.
      return new V3ActivityGesturelockSettingsBinding((LinearLayout) rootView,
          v3GesturelockSettingsFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

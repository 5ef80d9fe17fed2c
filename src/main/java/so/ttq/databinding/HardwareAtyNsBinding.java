/*
 * Binds the hardware_aty_ns layout, rooted in a LinearLayoutCompat, to its single required child,
 * the FrameLayout hardware_frame. inflate passes the new root to bind, which returns an instance
 * only when that frame is found and otherwise throws with its resource name.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class HardwareAtyNsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout hardwareFrame;

  private HardwareAtyNsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout hardwareFrame) {
    this.rootView = rootView;
    this.hardwareFrame = hardwareFrame;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HardwareAtyNsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HardwareAtyNsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. A true attachToParent adds the root afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.hardware_aty_ns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HardwareAtyNsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // There is only one lookup, so any error thrown here names hardware_frame.
    missingId: {
      id = R.id.hardware_frame;
      FrameLayout hardwareFrame = ViewBindings.findChildViewById(rootView, id);
      if (hardwareFrame == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new HardwareAtyNsBinding((LinearLayoutCompat) rootView, hardwareFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

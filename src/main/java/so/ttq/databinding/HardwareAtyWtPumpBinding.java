/*
 * Binds the hardware_aty_wt_pump layout, whose root is a LinearLayoutCompat, to its one required
 * child, the ViewPager2 hardware_viewpager2. Both inflate overloads end in bind. bind builds the
 * instance only if that pager is found and otherwise throws with the id's resource name.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import so.ttq.R;

public final class HardwareAtyWtPumpBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ViewPager2 hardwareViewpager2;

  private HardwareAtyWtPumpBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewPager2 hardwareViewpager2) {
    this.rootView = rootView;
    this.hardwareViewpager2 = hardwareViewpager2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HardwareAtyWtPumpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HardwareAtyWtPumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The optional addView afterwards does the attaching and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.hardware_aty_wt_pump, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HardwareAtyWtPumpBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.hardware_viewpager2;
      // A view under this id that is not a ViewPager2 throws ClassCastException at this assignment
      // rather than taking the break.
      ViewPager2 hardwareViewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (hardwareViewpager2 == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout root is a
      // LinearLayoutCompat.
      return new HardwareAtyWtPumpBinding((LinearLayoutCompat) rootView, hardwareViewpager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

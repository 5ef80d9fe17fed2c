/*
 * Binds R.layout.hardware_item_wt_chart2 to its single LineChart child from the MPAndroidChart
 * library. Either inflate overload inflates the layout and passes it to bind. bind then returns a
 * binding that holds the chart and the ConstraintLayout root, or throws an exception naming the
 * missing ID.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

import so.ttq.R;

public final class HardwareItemWtChart2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineChart hardwareChart;

  private HardwareItemWtChart2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart hardwareChart) {
    this.rootView = rootView;
    this.hardwareChart = hardwareChart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HardwareItemWtChart2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HardwareItemWtChart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null. Adding the root by hand keeps the
    // inflated root, rather than the parent, as the view passed to bind.
    View root = inflater.inflate(R.layout.hardware_item_wt_chart2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HardwareItemWtChart2Binding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID left in id.
    int id;
    missingId: {
      id = R.id.hardware_chart;
      LineChart hardwareChart = ViewBindings.findChildViewById(rootView, id);
      if (hardwareChart == null) {
        break missingId;
      }

      // There is only one lookup, so reaching this line means the chart was found. The root itself
      // must still be a ConstraintLayout, or this cast throws.
      return new HardwareItemWtChart2Binding((ConstraintLayout) rootView, hardwareChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

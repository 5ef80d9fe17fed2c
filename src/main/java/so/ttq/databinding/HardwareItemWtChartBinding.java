/*
 * Gives typed access to the seven children of the R.layout.hardware_item_wt_chart layout: text
 * views, image views, a LineChart and an AppCompatButton. Creation flows from either inflate
 * overload into bind, which resolves the children in field-declaration order and passes them to
 * the private constructor. Callers get either a binding where every field is non-null or a
 * NullPointerException naming the first missing ID. No partial binding is ever returned.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

import so.ttq.R;

public final class HardwareItemWtChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView hardwareBaserateTotalTv;

  @NonNull
  public final AppCompatTextView hardwareBigvalueTotalTv;

  @NonNull
  public final LineChart hardwareChart;

  @NonNull
  public final AppCompatImageView hardwareDateLastBtn;

  @NonNull
  public final AppCompatImageView hardwareDateNextBtn;

  @NonNull
  public final AppCompatTextView hardwareDateTv;

  @NonNull
  public final AppCompatButton hardwareLoadDataBtn;

  private HardwareItemWtChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView hardwareBaserateTotalTv,
      @NonNull AppCompatTextView hardwareBigvalueTotalTv, @NonNull LineChart hardwareChart,
      @NonNull AppCompatImageView hardwareDateLastBtn, @NonNull AppCompatImageView hardwareDateNextBtn,
      @NonNull AppCompatTextView hardwareDateTv, @NonNull AppCompatButton hardwareLoadDataBtn) {
    this.rootView = rootView;
    this.hardwareBaserateTotalTv = hardwareBaserateTotalTv;
    this.hardwareBigvalueTotalTv = hardwareBigvalueTotalTv;
    this.hardwareChart = hardwareChart;
    this.hardwareDateLastBtn = hardwareDateLastBtn;
    this.hardwareDateNextBtn = hardwareDateNextBtn;
    this.hardwareDateTv = hardwareDateTv;
    this.hardwareLoadDataBtn = hardwareLoadDataBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HardwareItemWtChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HardwareItemWtChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching afterwards with addView keeps
    // the return value bound to the inflated root, and a null parent is allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.hardware_item_wt_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HardwareItemWtChartBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID left in id.
    int id;
    missingId: {
      // Each step assigns id before searching, so the error path always knows which lookup failed.
      // Steps after a failure are skipped.
      id = R.id.hardware_baserate_total_tv;
      AppCompatTextView hardwareBaserateTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (hardwareBaserateTotalTv == null) {
        break missingId;
      }

      id = R.id.hardware_bigvalue_total_tv;
      AppCompatTextView hardwareBigvalueTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (hardwareBigvalueTotalTv == null) {
        break missingId;
      }

      // Worked case: if both total text views are found but the chart is absent, the block breaks
      // here with id equal to R.id.hardware_chart. The message then names hardware_chart, and the
      // four later lookups are never attempted.
      id = R.id.hardware_chart;
      LineChart hardwareChart = ViewBindings.findChildViewById(rootView, id);
      if (hardwareChart == null) {
        break missingId;
      }

      id = R.id.hardware_date_last_btn;
      AppCompatImageView hardwareDateLastBtn = ViewBindings.findChildViewById(rootView, id);
      if (hardwareDateLastBtn == null) {
        break missingId;
      }

      id = R.id.hardware_date_next_btn;
      AppCompatImageView hardwareDateNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (hardwareDateNextBtn == null) {
        break missingId;
      }

      id = R.id.hardware_date_tv;
      AppCompatTextView hardwareDateTv = ViewBindings.findChildViewById(rootView, id);
      if (hardwareDateTv == null) {
        break missingId;
      }

      id = R.id.hardware_load_data_btn;
      AppCompatButton hardwareLoadDataBtn = ViewBindings.findChildViewById(rootView, id);
      if (hardwareLoadDataBtn == null) {
        break missingId;
      }

      // The constructor argument order must match the parameter list. Several parameters share the
      // type AppCompatTextView or AppCompatImageView, so swapping two of them would still compile
      // while binding the wrong views.
      return new HardwareItemWtChartBinding((ConstraintLayout) rootView, hardwareBaserateTotalTv,
          hardwareBigvalueTotalTv, hardwareChart, hardwareDateLastBtn, hardwareDateNextBtn,
          hardwareDateTv, hardwareLoadDataBtn);
    }
    // The missing ID is resolved to its resource name only on this failure path, so the lookups
    // themselves never pay that cost.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

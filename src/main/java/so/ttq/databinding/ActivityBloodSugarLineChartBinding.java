/*
 * Binding for activity_blood_sugar_line_chart: four required entries under a LinearLayout root,
 * found by bind in declaration order. The first, an include, is wrapped in its own
 * IncludeExplainBinding. A missing id stops the lookups and throws with that id's resource name.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.v3.activites.chart.BloodSugarLineChart;

/**
 * {@link ViewBinding} for {@link R.layout#activity_blood_sugar_line_chart}
 */
public final class ActivityBloodSugarLineChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding, not a View; the included layout's views are reached through it.
   */
  @NonNull
  public final IncludeExplainBinding includeExplain;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BloodSugarLineChart lineChart;

  @NonNull
  public final RecyclerView recyclerview;

  private ActivityBloodSugarLineChartBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeExplainBinding includeExplain, @NonNull ImageView ivClose,
      @NonNull BloodSugarLineChart lineChart, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.includeExplain = includeExplain;
    this.ivClose = ivClose;
    this.lineChart = lineChart;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodSugarLineChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodSugarLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root comes back; the root is added to parent only on
    // request.
    View root = inflater.inflate(R.layout.activity_blood_sugar_line_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodSugarLineChartBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id naming the missing view.
    missingId: {
      id = R.id.include_explain;
      View includeExplain = ViewBindings.findChildViewById(rootView, id);
      if (includeExplain == null) {
        break missingId;
      }
      // The included root is found by the include tag's id and bound at once, before the remaining
      // ids are checked.
      IncludeExplainBinding binding_includeExplain = IncludeExplainBinding.bind(includeExplain);

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line_chart;
      // findChildViewById is generic, so the custom chart view comes back typed without a cast.
      BloodSugarLineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityBloodSugarLineChartBinding((LinearLayout) rootView, binding_includeExplain,
          ivClose, lineChart, recyclerview);
    }
    // Reached only through a break, so id is the first required view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

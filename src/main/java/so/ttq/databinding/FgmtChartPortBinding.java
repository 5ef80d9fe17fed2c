/*
 * Wraps the view tree of the fgmt_chart_port layout in one holder whose fields point at its views.
 * Both inflate overloads build the tree from a LayoutInflater and then call bind, and bind also
 * works on a tree built elsewhere. bind looks up all eleven child views by id and passes them,
 * with the root, to the private constructor. The holder is never changed after that. If any lookup
 * fails, bind throws instead of returning a partly filled holder.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.bsecurve.ChartView;
import so.ttq.v3.activites.chart.BloodSugarLineChart;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * concrete layout class.
 */
public final class FgmtChartPortBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which narrows the declared return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is set once by the constructor and is non-null, because bind constructs
   * only after every lookup has succeeded.
   */
  @NonNull
  public final ChartView chart;

  @NonNull
  public final ImageButton chartCutIbtn;

  @NonNull
  public final ImageButton chartCutShare;

  @NonNull
  public final LinearLayout clipLayout;

  @NonNull
  public final BloodSugarLineChart lineChart;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvwBgUnit;

  @NonNull
  public final TextView tvwLastBg;

  @NonNull
  public final TextView tvwLastBgTime;

  @NonNull
  public final TextView tvwLastBgTimePoint;

  @NonNull
  public final ViewAnimator viewanimator;

  /**
   * Private, so every instance comes through bind, and each argument is known to come from the
   * same tree as rootView.
   */
  private FgmtChartPortBinding(@NonNull LinearLayout rootView, @NonNull ChartView chart,
      @NonNull ImageButton chartCutIbtn, @NonNull ImageButton chartCutShare,
      @NonNull LinearLayout clipLayout, @NonNull BloodSugarLineChart lineChart,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvwBgUnit, @NonNull TextView tvwLastBg,
      @NonNull TextView tvwLastBgTime, @NonNull TextView tvwLastBgTimePoint,
      @NonNull ViewAnimator viewanimator) {
    this.rootView = rootView;
    this.chart = chart;
    this.chartCutIbtn = chartCutIbtn;
    this.chartCutShare = chartCutShare;
    this.clipLayout = clipLayout;
    this.lineChart = lineChart;
    this.recyclerview = recyclerview;
    this.tvwBgUnit = tvwBgUnit;
    this.tvwLastBg = tvwLastBg;
    this.tvwLastBgTime = tvwLastBgTime;
    this.tvwLastBgTimePoint = tvwLastBgTimePoint;
    this.viewanimator = viewanimator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgmtChartPortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgmtChartPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while leaving the attach to the step below; root is therefore the layout's own top view, not
    // the parent.
    View root = inflater.inflate(R.layout.fgmt_chart_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgmtChartPortBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in a fixed order, alphabetical by id name, so when several views are absent the
    // error names the first: with both chart and recyclerview missing, id still holds R.id.chart
    // at the break.
    missingId: {
      id = R.id.chart;
      ChartView chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.chart_cut_ibtn;
      ImageButton chartCutIbtn = ViewBindings.findChildViewById(rootView, id);
      if (chartCutIbtn == null) {
        break missingId;
      }

      id = R.id.chart_cut_share;
      ImageButton chartCutShare = ViewBindings.findChildViewById(rootView, id);
      if (chartCutShare == null) {
        break missingId;
      }

      id = R.id.clip_layout;
      LinearLayout clipLayout = ViewBindings.findChildViewById(rootView, id);
      if (clipLayout == null) {
        break missingId;
      }

      id = R.id.line_chart;
      BloodSugarLineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tvw_bg_unit;
      TextView tvwBgUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvwBgUnit == null) {
        break missingId;
      }

      id = R.id.tvw_last_bg;
      TextView tvwLastBg = ViewBindings.findChildViewById(rootView, id);
      if (tvwLastBg == null) {
        break missingId;
      }

      id = R.id.tvw_last_bg_time;
      TextView tvwLastBgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvwLastBgTime == null) {
        break missingId;
      }

      id = R.id.tvw_last_bg_time_point;
      TextView tvwLastBgTimePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvwLastBgTimePoint == null) {
        break missingId;
      }

      id = R.id.viewanimator;
      ViewAnimator viewanimator = ViewBindings.findChildViewById(rootView, id);
      if (viewanimator == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; a root of another type
      // fails here with ClassCastException.
      return new FgmtChartPortBinding((LinearLayout) rootView, chart, chartCutIbtn, chartCutShare,
          clipLayout, lineChart, recyclerview, tvwBgUnit, tvwLastBg, tvwLastBgTime,
          tvwLastBgTimePoint, viewanimator);
    }
    // Reached only by a break, with id holding the id whose lookup returned null; getResourceName
    // turns that integer into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

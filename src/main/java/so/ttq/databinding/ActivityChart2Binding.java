/*
 * Binds the activity_chart2 layout, rooted in a LinearLayout, to its chart view, its days row and
 * a nested toolbar binding. bind finds the chart and the days row directly. It then finds the
 * rlt_toolbar view and hands it to ActionbarType1Binding.bind, so that view must itself be a
 * FrameLayout that holds the title, toolbar and bar-container ids. Any missing view at either
 * level stops binding with an exception that names it.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;
import so.ttq.ui.weiget.bsecurve.ChartView;

public final class ActivityChart2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChartView chart;

  @NonNull
  public final LinearLayout lltDays;

  /**
   * A nested binding rather than a view; the toolbar views are reached through it, for example
   * rltToolbar.idToolbar.
   */
  @NonNull
  public final ActionbarType1Binding rltToolbar;

  private ActivityChart2Binding(@NonNull LinearLayout rootView, @NonNull ChartView chart,
      @NonNull LinearLayout lltDays, @NonNull ActionbarType1Binding rltToolbar) {
    this.rootView = rootView;
    this.chart = chart;
    this.lltDays = lltDays;
    this.rltToolbar = rltToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChart2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand when asked; attachToParent true with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_chart2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChart2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chart;
      ChartView chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.llt_days;
      LinearLayout lltDays = rootView.findViewById(id);
      if (lltDays == null) {
        break missingId;
      }

      id = R.id.rlt_toolbar;
      // Looked up as a plain View because only its presence is checked here;
      // ActionbarType1Binding.bind below performs the FrameLayout cast.
      View rltToolbar = rootView.findViewById(id);
      if (rltToolbar == null) {
        break missingId;
      }
      // Can throw on its own: a NullPointerException naming a toolbar child id that is missing, or
      // a ClassCastException if rlt_toolbar is not a FrameLayout.
      ActionbarType1Binding binding_rltToolbar = ActionbarType1Binding.bind(rltToolbar);

      return new ActivityChart2Binding((LinearLayout) rootView, chart, lltDays, binding_rltToolbar);
    }
    // Reports only ids checked at this level; a missing view inside the toolbar is reported by the
    // nested bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

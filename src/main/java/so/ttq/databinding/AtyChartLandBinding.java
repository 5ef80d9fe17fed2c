/*
 * Binds the landscape chart layout, whose LinearLayout root holds a ChartView, a clip
 * LinearLayout, a RecyclerView, a Toolbar and a ViewAnimator. Both inflate overloads pass the new
 * root to bind, which looks up the five children by id in declaration order and throws a
 * NullPointerException naming the first one absent.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.bsecurve.ChartView;

/**
 * A view binding for the layout file 'aty_chart_land.xml'
 */
public final class AtyChartLandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChartView chart;

  @NonNull
  public final LinearLayout clipLayout;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * This is the AppCompat Toolbar, so the view at R.id.toolbar must be that class; a platform
   * Toolbar there fails the assignment with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewAnimator viewanimator;

  private AtyChartLandBinding(@NonNull LinearLayout rootView, @NonNull ChartView chart,
      @NonNull LinearLayout clipLayout, @NonNull RecyclerView recyclerview,
      @NonNull Toolbar toolbar, @NonNull ViewAnimator viewanimator) {
    this.rootView = rootView;
    this.chart = chart;
    this.clipLayout = clipLayout;
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
    this.viewanimator = viewanimator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyChartLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyChartLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding afterwards keeps root as the layout's own root view,
    // whereas attaching during inflation would return parent.
    View root = inflater.inflate(R.layout.aty_chart_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyChartLandBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and identifies the
    // missing view.
    int id;
    missingId: {
      id = R.id.chart;
      ChartView chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.clip_layout;
      LinearLayout clipLayout = ViewBindings.findChildViewById(rootView, id);
      if (clipLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is the last child checked; if only viewanimator is missing, id still equals
      // R.id.viewanimator when the block exits, and the message names it.
      id = R.id.viewanimator;
      ViewAnimator viewanimator = ViewBindings.findChildViewById(rootView, id);
      if (viewanimator == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast to LinearLayout can still throw
      // ClassCastException.
      return new AtyChartLandBinding((LinearLayout) rootView, chart, clipLayout, recyclerview,
          toolbar, viewanimator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

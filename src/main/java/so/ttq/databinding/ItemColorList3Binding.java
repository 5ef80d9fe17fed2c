/*
 * Wraps the item_color_list3 layout: a LinearLayout root with one TextView and two views typed
 * only as View. inflate builds the tree and delegates to bind, which resolves chart_day_line,
 * chart_day_tv and chart_day_view in that order. If a child is missing, bind throws a
 * NullPointerException naming the first missing id. It never returns a binding with null fields.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemColorList3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * chartDayLine and chartDayView are typed as plain View, so the layout may use any view class
   * for them. Only chart_day_tv must be a TextView.
   */
  @NonNull
  public final View chartDayLine;

  @NonNull
  public final TextView chartDayTv;

  @NonNull
  public final View chartDayView;

  private ItemColorList3Binding(@NonNull LinearLayout rootView, @NonNull View chartDayLine,
      @NonNull TextView chartDayTv, @NonNull View chartDayView) {
    this.rootView = rootView;
    this.chartDayLine = chartDayLine;
    this.chartDayTv = chartDayTv;
    this.chartDayView = chartDayView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorList3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added to parent after inflation, so parent must be
   * non-null.
   */
  @NonNull
  public static ItemColorList3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_color_list3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorList3Binding bind(@NonNull View rootView) {
    // For example, if chart_day_line is present but chart_day_tv is missing, the break leaves id
    // set to chart_day_tv, so the message names it, and chart_day_view is never looked up.
    int id;
    missingId: {
      id = R.id.chart_day_line;
      View chartDayLine = ViewBindings.findChildViewById(rootView, id);
      if (chartDayLine == null) {
        break missingId;
      }

      id = R.id.chart_day_tv;
      TextView chartDayTv = ViewBindings.findChildViewById(rootView, id);
      if (chartDayTv == null) {
        break missingId;
      }

      id = R.id.chart_day_view;
      View chartDayView = ViewBindings.findChildViewById(rootView, id);
      if (chartDayView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ItemColorList3Binding((LinearLayout) rootView, chartDayLine, chartDayTv,
          chartDayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

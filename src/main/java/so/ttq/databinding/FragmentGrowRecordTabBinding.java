/*
 * Wraps the inflated chart-tab layout in an object whose final fields hold its views, so callers
 * never repeat ID lookups. Either inflate method inflates R.layout.fragment_grow_record_tab and
 * hands the root to bind. bind then checks each required view in a fixed order and builds the
 * instance only if all are found. Instances come only from bind through the private constructor,
 * so every field is set once and none is null. The root itself is exposed twice: as getRoot() and
 * as idScrollview.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

import so.ttq.R;

/**
 * Each field is fixed when the instance is built; the object does not inflate views or change
 * them.
 */
public final class FragmentGrowRecordTabBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LineChart idLineChart1;

  @NonNull
  public final LineChart idLineChart2;

  @NonNull
  public final LineChart idLineChart3;

  /**
   * Points to the same object as rootView, because bind casts the root into this field instead of
   * looking it up.
   */
  @NonNull
  public final NestedScrollView idScrollview;

  @NonNull
  public final ImageButton imgBtChartShare;

  @NonNull
  public final LinearLayout lyChart1;

  @NonNull
  public final LinearLayout lyChart2;

  @NonNull
  public final LinearLayout lyChart3;

  @NonNull
  public final TextView tvwChartHint1;

  @NonNull
  public final TextView tvwChartHint2;

  @NonNull
  public final TextView tvwChartHint3;

  @NonNull
  public final TextView tvwChartTitle1;

  @NonNull
  public final TextView tvwChartTitle2;

  @NonNull
  public final TextView tvwChartTitle3;

  /**
   * Private, so bind is the only caller; it runs after every lookup has returned a view.
   */
  private FragmentGrowRecordTabBinding(@NonNull NestedScrollView rootView,
      @NonNull LineChart idLineChart1, @NonNull LineChart idLineChart2,
      @NonNull LineChart idLineChart3, @NonNull NestedScrollView idScrollview,
      @NonNull ImageButton imgBtChartShare, @NonNull LinearLayout lyChart1,
      @NonNull LinearLayout lyChart2, @NonNull LinearLayout lyChart3,
      @NonNull TextView tvwChartHint1, @NonNull TextView tvwChartHint2,
      @NonNull TextView tvwChartHint3, @NonNull TextView tvwChartTitle1,
      @NonNull TextView tvwChartTitle2, @NonNull TextView tvwChartTitle3) {
    this.rootView = rootView;
    this.idLineChart1 = idLineChart1;
    this.idLineChart2 = idLineChart2;
    this.idLineChart3 = idLineChart3;
    this.idScrollview = idScrollview;
    this.imgBtChartShare = imgBtChartShare;
    this.lyChart1 = lyChart1;
    this.lyChart2 = lyChart2;
    this.lyChart3 = lyChart3;
    this.tvwChartHint1 = tvwChartHint1;
    this.tvwChartHint2 = tvwChartHint2;
    this.tvwChartHint3 = tvwChartHint3;
    this.tvwChartTitle1 = tvwChartTitle1;
    this.tvwChartTitle2 = tvwChartTitle2;
    this.tvwChartTitle3 = tvwChartTitle3;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated views have no parent and are not attached to any.
   */
  @NonNull
  public static FragmentGrowRecordTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGrowRecordTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters can be read against it. The false flag
    // keeps the inflater from attaching, because attaching is left to the step below.
    View root = inflater.inflate(R.layout.fragment_grow_record_tab, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException on the first required view it cannot find, and ClassCastException
   * if the root is not a NestedScrollView.
   */
  @NonNull
  public static FragmentGrowRecordTabBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that failed.
    int id;
    // Any break leaves this block and skips the return, so control reaches the throw below only
    // when a lookup returned null.
    missingId: {
      id = R.id.id_line_chart1;
      LineChart idLineChart1 = ViewBindings.findChildViewById(rootView, id);
      if (idLineChart1 == null) {
        break missingId;
      }

      id = R.id.id_line_chart2;
      LineChart idLineChart2 = ViewBindings.findChildViewById(rootView, id);
      if (idLineChart2 == null) {
        break missingId;
      }

      id = R.id.id_line_chart3;
      LineChart idLineChart3 = ViewBindings.findChildViewById(rootView, id);
      if (idLineChart3 == null) {
        break missingId;
      }

      // Taken from the root by a cast, not by a child lookup, so no missing-ID check applies here.
      NestedScrollView idScrollview = (NestedScrollView) rootView;

      id = R.id.img_bt_chart_share;
      ImageButton imgBtChartShare = ViewBindings.findChildViewById(rootView, id);
      if (imgBtChartShare == null) {
        break missingId;
      }

      id = R.id.ly_chart_1;
      LinearLayout lyChart1 = ViewBindings.findChildViewById(rootView, id);
      if (lyChart1 == null) {
        break missingId;
      }

      id = R.id.ly_chart_2;
      LinearLayout lyChart2 = ViewBindings.findChildViewById(rootView, id);
      if (lyChart2 == null) {
        break missingId;
      }

      id = R.id.ly_chart_3;
      LinearLayout lyChart3 = ViewBindings.findChildViewById(rootView, id);
      if (lyChart3 == null) {
        break missingId;
      }

      id = R.id.tvw_chart_hint1;
      TextView tvwChartHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvwChartHint1 == null) {
        break missingId;
      }

      id = R.id.tvw_chart_hint2;
      TextView tvwChartHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvwChartHint2 == null) {
        break missingId;
      }

      id = R.id.tvw_chart_hint3;
      TextView tvwChartHint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvwChartHint3 == null) {
        break missingId;
      }

      id = R.id.tvw_chart_title1;
      TextView tvwChartTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvwChartTitle1 == null) {
        break missingId;
      }

      id = R.id.tvw_chart_title2;
      TextView tvwChartTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvwChartTitle2 == null) {
        break missingId;
      }

      id = R.id.tvw_chart_title3;
      TextView tvwChartTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvwChartTitle3 == null) {
        break missingId;
      }

      return new FragmentGrowRecordTabBinding((NestedScrollView) rootView, idLineChart1,
          idLineChart2, idLineChart3, idScrollview, imgBtChartShare, lyChart1, lyChart2, lyChart3,
          tvwChartHint1, tvwChartHint2, tvwChartHint3, tvwChartTitle1, tvwChartTitle2,
          tvwChartTitle3);
    }
    // Turns the numeric ID into its resource name. For example, if tvw_chart_hint2 is absent, id
    // still holds R.id.tvw_chart_hint2 and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_blood_analyze layout, whose LinearLayout root holds a frame, several
 * TextViews, an image button, four chart views and a NestedScrollView. inflate builds the tree and
 * passes the root to bind. bind looks up all sixteen ids one after another and builds the binding
 * only if every lookup returns a view; otherwise it throws for the first missing one. The class
 * holds only final references and no other state, so the same binding can be read from any number
 * of places without changing anything.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

import so.ttq.R;
import so.ttq.tv3.chart.BloodPieChart;
import so.ttq.tv3.chart.BloodPieColumnarChart;
import so.ttq.tv3.chart.BloodWaveColumnarChart;

public final class FragmentBloodAnalyzeBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class. A layout with a different top
   * element fails at the cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout rather than a button class. Any click handling must be set on this frame by
   * callers.
   */
  @NonNull
  public final FrameLayout appBanalyzeAddHbalcBtn;

  @NonNull
  public final TextView appBanalyzeAddHbalcHint;

  /**
   * The 14-day, 30-day, 7-day and custom-day tabs are four independent TextViews. The binding
   * keeps no selection state between them and only hands out references.
   */
  @NonNull
  public final TextView appBanalyzeTab14day;

  @NonNull
  public final TextView appBanalyzeTab30day;

  @NonNull
  public final TextView appBanalyzeTab7day;

  @NonNull
  public final TextView appBanalyzeTabCustomDay;

  @NonNull
  public final TextView appFpyTv;

  @NonNull
  public final TextView appHbalcTv;

  /**
   * Declared as AppCompatImageButton, so the element with this id must be that class or a
   * subclass. Otherwise assigning the lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageButton appImbtn;

  @NonNull
  public final AppCompatTextView appTvPlaceholder;

  @NonNull
  public final TextView appWaveTv;

  /**
   * The three chart fields from so.ttq.tv3.chart are stored as found. The binding neither
   * configures nor feeds them data.
   */
  @NonNull
  public final BloodPieChart idBloodpiechart;

  @NonNull
  public final BloodPieColumnarChart idBloodpiecolumnarchart;

  @NonNull
  public final BloodWaveColumnarChart idBloodwavecolumnarchart;

  /**
   * A LineChart from the charting library. Like the other charts, it is exposed as is.
   */
  @NonNull
  public final LineChart idChartSaccharify;

  @NonNull
  public final NestedScrollView idScrollview;

  /**
   * Takes seventeen parameters: the root, then the sixteen views in field order. Several share the
   * type TextView, so a swapped argument in bind would compile yet wire the wrong view to a field.
   */
  private FragmentBloodAnalyzeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout appBanalyzeAddHbalcBtn, @NonNull TextView appBanalyzeAddHbalcHint,
      @NonNull TextView appBanalyzeTab14day, @NonNull TextView appBanalyzeTab30day,
      @NonNull TextView appBanalyzeTab7day, @NonNull TextView appBanalyzeTabCustomDay,
      @NonNull TextView appFpyTv, @NonNull TextView appHbalcTv,
      @NonNull AppCompatImageButton appImbtn, @NonNull AppCompatTextView appTvPlaceholder,
      @NonNull TextView appWaveTv, @NonNull BloodPieChart idBloodpiechart,
      @NonNull BloodPieColumnarChart idBloodpiecolumnarchart,
      @NonNull BloodWaveColumnarChart idBloodwavecolumnarchart,
      @NonNull LineChart idChartSaccharify, @NonNull NestedScrollView idScrollview) {
    this.rootView = rootView;
    this.appBanalyzeAddHbalcBtn = appBanalyzeAddHbalcBtn;
    this.appBanalyzeAddHbalcHint = appBanalyzeAddHbalcHint;
    this.appBanalyzeTab14day = appBanalyzeTab14day;
    this.appBanalyzeTab30day = appBanalyzeTab30day;
    this.appBanalyzeTab7day = appBanalyzeTab7day;
    this.appBanalyzeTabCustomDay = appBanalyzeTabCustomDay;
    this.appFpyTv = appFpyTv;
    this.appHbalcTv = appHbalcTv;
    this.appImbtn = appImbtn;
    this.appTvPlaceholder = appTvPlaceholder;
    this.appWaveTv = appWaveTv;
    this.idBloodpiechart = idBloodpiechart;
    this.idBloodpiecolumnarchart = idBloodpiecolumnarchart;
    this.idBloodwavecolumnarchart = idBloodwavecolumnarchart;
    this.idChartSaccharify = idChartSaccharify;
    this.idScrollview = idScrollview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBloodAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so that attaching is controlled by the check below. That check
    // dereferences parent, so passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_blood_analyze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBloodAnalyzeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run in a fixed order from app_banalyze_add_hbalc_btn to id_scrollview. Since
    // app_banalyze_tab_30day is checked before app_banalyze_tab_7day, a layout lacking both
    // reports only the 30-day id.
    missingId: {
      id = R.id.app_banalyze_add_hbalc_btn;
      FrameLayout appBanalyzeAddHbalcBtn = ViewBindings.findChildViewById(rootView, id);
      if (appBanalyzeAddHbalcBtn == null) {
        break missingId;
      }

      id = R.id.app_banalyze_add_hbalc_hint;
      TextView appBanalyzeAddHbalcHint = ViewBindings.findChildViewById(rootView, id);
      if (appBanalyzeAddHbalcHint == null) {
        break missingId;
      }

      id = R.id.app_banalyze_tab_14day;
      TextView appBanalyzeTab14day = ViewBindings.findChildViewById(rootView, id);
      if (appBanalyzeTab14day == null) {
        break missingId;
      }

      id = R.id.app_banalyze_tab_30day;
      TextView appBanalyzeTab30day = ViewBindings.findChildViewById(rootView, id);
      if (appBanalyzeTab30day == null) {
        break missingId;
      }

      id = R.id.app_banalyze_tab_7day;
      TextView appBanalyzeTab7day = ViewBindings.findChildViewById(rootView, id);
      if (appBanalyzeTab7day == null) {
        break missingId;
      }

      id = R.id.app_banalyze_tab_custom_day;
      TextView appBanalyzeTabCustomDay = ViewBindings.findChildViewById(rootView, id);
      if (appBanalyzeTabCustomDay == null) {
        break missingId;
      }

      id = R.id.app_fpy_tv;
      TextView appFpyTv = ViewBindings.findChildViewById(rootView, id);
      if (appFpyTv == null) {
        break missingId;
      }

      id = R.id.app_hbalc_tv;
      TextView appHbalcTv = ViewBindings.findChildViewById(rootView, id);
      if (appHbalcTv == null) {
        break missingId;
      }

      id = R.id.app_imbtn;
      // findChildViewById returns the requested type through a generic cast. A view with this id
      // that is not an AppCompatImageButton fails on this assignment rather than at the null
      // check.
      AppCompatImageButton appImbtn = ViewBindings.findChildViewById(rootView, id);
      if (appImbtn == null) {
        break missingId;
      }

      id = R.id.app_tv_placeholder;
      AppCompatTextView appTvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (appTvPlaceholder == null) {
        break missingId;
      }

      id = R.id.app_wave_tv;
      TextView appWaveTv = ViewBindings.findChildViewById(rootView, id);
      if (appWaveTv == null) {
        break missingId;
      }

      id = R.id.id_bloodpiechart;
      BloodPieChart idBloodpiechart = ViewBindings.findChildViewById(rootView, id);
      if (idBloodpiechart == null) {
        break missingId;
      }

      id = R.id.id_bloodpiecolumnarchart;
      BloodPieColumnarChart idBloodpiecolumnarchart = ViewBindings.findChildViewById(rootView, id);
      if (idBloodpiecolumnarchart == null) {
        break missingId;
      }

      id = R.id.id_bloodwavecolumnarchart;
      BloodWaveColumnarChart idBloodwavecolumnarchart = ViewBindings.findChildViewById(rootView, id);
      if (idBloodwavecolumnarchart == null) {
        break missingId;
      }

      // The LineChart lookup follows the three project charts. A missing chart of any kind stops
      // the sequence before id_scrollview is checked.
      id = R.id.id_chart_saccharify;
      LineChart idChartSaccharify = ViewBindings.findChildViewById(rootView, id);
      if (idChartSaccharify == null) {
        break missingId;
      }

      id = R.id.id_scrollview;
      NestedScrollView idScrollview = ViewBindings.findChildViewById(rootView, id);
      if (idScrollview == null) {
        break missingId;
      }

      // The argument order here must match the constructor's parameter order exactly, because
      // neighbouring TextView arguments cannot be told apart by the compiler.
      return new FragmentBloodAnalyzeBinding((LinearLayout) rootView, appBanalyzeAddHbalcBtn,
          appBanalyzeAddHbalcHint, appBanalyzeTab14day, appBanalyzeTab30day, appBanalyzeTab7day,
          appBanalyzeTabCustomDay, appFpyTv, appHbalcTv, appImbtn, appTvPlaceholder, appWaveTv,
          idBloodpiechart, idBloodpiecolumnarchart, idBloodwavecolumnarchart, idChartSaccharify,
          idScrollview);
    }
    // Reached only through a break, with id holding the failed lookup's id. The numeric id is
    // resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

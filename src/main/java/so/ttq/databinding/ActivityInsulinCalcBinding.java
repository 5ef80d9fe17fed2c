/*
 * Binds the activity_insulin_calc layout: a RelativeLayout root holding six EditTexts, ten
 * TextViews, four RelativeLayouts, a LinearLayout, a NestedScrollView, and a toolbar wrapped in
 * its own ActionbarType3Binding. inflate builds the tree and gives its root to bind. bind looks up
 * all 23 children by id in a fixed order, stops at the first one that is absent, and otherwise
 * passes them to the private constructor. The class only holds references: it reads no text,
 * computes nothing and sets no listeners, so any calculation on these fields happens in the code
 * that uses the binding.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;

public final class ActivityInsulinCalcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The six EditText fields are handed over as found. Their text is never read or checked here, so
   * empty or non-numeric input reaches whatever code parses them.
   */
  @NonNull
  public final EditText etChoRatio;

  @NonNull
  public final EditText etCurBg;

  @NonNull
  public final EditText etInsulinLeft;

  @NonNull
  public final EditText etInsulinRatio;

  @NonNull
  public final EditText etSugar;

  @NonNull
  public final EditText etTargetBg;

  /**
   * findViewById searches the whole subtree below the root, not only its direct children, so
   * nested children such as this one are found as well.
   */
  @NonNull
  public final LinearLayout historyContainer;

  @NonNull
  public final NestedScrollView nscv;

  @NonNull
  public final RelativeLayout rltBs1;

  @NonNull
  public final RelativeLayout rltBs2;

  @NonNull
  public final RelativeLayout rltCho;

  @NonNull
  public final RelativeLayout rltLeft;

  /**
   * Nested binding created from the rlt_toolbar view; the toolbar's own children live on that
   * object.
   */
  @NonNull
  public final ActionbarType3Binding rltToolbar;

  @NonNull
  public final TextView tvwBgUnit;

  @NonNull
  public final TextView tvwChoRatioUnit;

  @NonNull
  public final TextView tvwExplain;

  @NonNull
  public final TextView tvwInsulinAdviseValue;

  @NonNull
  public final TextView tvwInsulinRatio;

  @NonNull
  public final TextView tvwInsulinUnit;

  @NonNull
  public final TextView tvwResultRemind;

  @NonNull
  public final TextView tvwSetting;

  @NonNull
  public final TextView tvwSugarUnit;

  @NonNull
  public final TextView tvwTargetBgUnit;

  /**
   * Private, positional constructor with many arguments of the same type. bind must pass them in
   * exactly this order, since swapping two TextViews would compile and quietly bind the wrong
   * views.
   */
  private ActivityInsulinCalcBinding(@NonNull RelativeLayout rootView, @NonNull EditText etChoRatio,
      @NonNull EditText etCurBg, @NonNull EditText etInsulinLeft, @NonNull EditText etInsulinRatio,
      @NonNull EditText etSugar, @NonNull EditText etTargetBg,
      @NonNull LinearLayout historyContainer, @NonNull NestedScrollView nscv,
      @NonNull RelativeLayout rltBs1, @NonNull RelativeLayout rltBs2,
      @NonNull RelativeLayout rltCho, @NonNull RelativeLayout rltLeft,
      @NonNull ActionbarType3Binding rltToolbar, @NonNull TextView tvwBgUnit,
      @NonNull TextView tvwChoRatioUnit, @NonNull TextView tvwExplain,
      @NonNull TextView tvwInsulinAdviseValue, @NonNull TextView tvwInsulinRatio,
      @NonNull TextView tvwInsulinUnit, @NonNull TextView tvwResultRemind,
      @NonNull TextView tvwSetting, @NonNull TextView tvwSugarUnit,
      @NonNull TextView tvwTargetBgUnit) {
    // Assignments only; the fields are final, so the set of views is fixed for the binding's
    // lifetime.
    this.rootView = rootView;
    this.etChoRatio = etChoRatio;
    this.etCurBg = etCurBg;
    this.etInsulinLeft = etInsulinLeft;
    this.etInsulinRatio = etInsulinRatio;
    this.etSugar = etSugar;
    this.etTargetBg = etTargetBg;
    this.historyContainer = historyContainer;
    this.nscv = nscv;
    this.rltBs1 = rltBs1;
    this.rltBs2 = rltBs2;
    this.rltCho = rltCho;
    this.rltLeft = rltLeft;
    this.rltToolbar = rltToolbar;
    this.tvwBgUnit = tvwBgUnit;
    this.tvwChoRatioUnit = tvwChoRatioUnit;
    this.tvwExplain = tvwExplain;
    this.tvwInsulinAdviseValue = tvwInsulinAdviseValue;
    this.tvwInsulinRatio = tvwInsulinRatio;
    this.tvwInsulinUnit = tvwInsulinUnit;
    this.tvwResultRemind = tvwResultRemind;
    this.tvwSetting = tvwSetting;
    this.tvwSugarUnit = tvwSugarUnit;
    this.tvwTargetBgUnit = tvwTargetBgUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsulinCalcBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to create layout parameters for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsulinCalcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, which keeps the returned value the layout root that
    // bind needs rather than the parent.
    View root = inflater.inflate(R.layout.activity_insulin_calc, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsulinCalcBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each lookup sets id before checking, so after a break id holds the first absent view. For
    // example, with et_sugar and tvw_setting both missing, the message names et_sugar because it
    // is checked earlier.
    missingId: {
      id = R.id.et_cho_ratio;
      EditText etChoRatio = rootView.findViewById(id);
      if (etChoRatio == null) {
        break missingId;
      }

      id = R.id.et_cur_bg;
      EditText etCurBg = rootView.findViewById(id);
      if (etCurBg == null) {
        break missingId;
      }

      id = R.id.et_insulin_left;
      EditText etInsulinLeft = rootView.findViewById(id);
      if (etInsulinLeft == null) {
        break missingId;
      }

      id = R.id.et_insulin_ratio;
      EditText etInsulinRatio = rootView.findViewById(id);
      if (etInsulinRatio == null) {
        break missingId;
      }

      id = R.id.et_sugar;
      EditText etSugar = rootView.findViewById(id);
      if (etSugar == null) {
        break missingId;
      }

      id = R.id.et_target_bg;
      EditText etTargetBg = rootView.findViewById(id);
      if (etTargetBg == null) {
        break missingId;
      }

      id = R.id.history_container;
      LinearLayout historyContainer = rootView.findViewById(id);
      if (historyContainer == null) {
        break missingId;
      }

      id = R.id.nscv;
      NestedScrollView nscv = rootView.findViewById(id);
      if (nscv == null) {
        break missingId;
      }

      id = R.id.rlt_bs1;
      RelativeLayout rltBs1 = rootView.findViewById(id);
      if (rltBs1 == null) {
        break missingId;
      }

      id = R.id.rlt_bs2;
      RelativeLayout rltBs2 = rootView.findViewById(id);
      if (rltBs2 == null) {
        break missingId;
      }

      id = R.id.rlt_cho;
      RelativeLayout rltCho = rootView.findViewById(id);
      if (rltCho == null) {
        break missingId;
      }

      id = R.id.rlt_left;
      RelativeLayout rltLeft = rootView.findViewById(id);
      if (rltLeft == null) {
        break missingId;
      }

      id = R.id.rlt_toolbar;
      View rltToolbar = rootView.findViewById(id);
      if (rltToolbar == null) {
        break missingId;
      }
      // The nested bind runs at this point in the sequence, so anything it throws surfaces before
      // the ten TextView lookups that follow are checked.
      ActionbarType3Binding binding_rltToolbar = ActionbarType3Binding.bind(rltToolbar);

      id = R.id.tvw_bg_unit;
      TextView tvwBgUnit = rootView.findViewById(id);
      if (tvwBgUnit == null) {
        break missingId;
      }

      id = R.id.tvw_cho_ratio_unit;
      TextView tvwChoRatioUnit = rootView.findViewById(id);
      if (tvwChoRatioUnit == null) {
        break missingId;
      }

      id = R.id.tvw_explain;
      TextView tvwExplain = rootView.findViewById(id);
      if (tvwExplain == null) {
        break missingId;
      }

      id = R.id.tvw_insulin_advise_value;
      TextView tvwInsulinAdviseValue = rootView.findViewById(id);
      if (tvwInsulinAdviseValue == null) {
        break missingId;
      }

      id = R.id.tvw_insulin_ratio;
      TextView tvwInsulinRatio = rootView.findViewById(id);
      if (tvwInsulinRatio == null) {
        break missingId;
      }

      id = R.id.tvw_insulin_unit;
      TextView tvwInsulinUnit = rootView.findViewById(id);
      if (tvwInsulinUnit == null) {
        break missingId;
      }

      id = R.id.tvw_result_remind;
      TextView tvwResultRemind = rootView.findViewById(id);
      if (tvwResultRemind == null) {
        break missingId;
      }

      id = R.id.tvw_setting;
      TextView tvwSetting = rootView.findViewById(id);
      if (tvwSetting == null) {
        break missingId;
      }

      id = R.id.tvw_sugar_unit;
      TextView tvwSugarUnit = rootView.findViewById(id);
      if (tvwSugarUnit == null) {
        break missingId;
      }

      id = R.id.tvw_target_bg_unit;
      TextView tvwTargetBgUnit = rootView.findViewById(id);
      if (tvwTargetBgUnit == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameter list. The root is cast to
      // RelativeLayout, so a different root type throws ClassCastException here, after all lookups
      // have succeeded.
      return new ActivityInsulinCalcBinding((RelativeLayout) rootView, etChoRatio, etCurBg,
          etInsulinLeft, etInsulinRatio, etSugar, etTargetBg, historyContainer, nscv, rltBs1,
          rltBs2, rltCho, rltLeft, binding_rltToolbar, tvwBgUnit, tvwChoRatioUnit, tvwExplain,
          tvwInsulinAdviseValue, tvwInsulinRatio, tvwInsulinUnit, tvwResultRemind, tvwSetting,
          tvwSugarUnit, tvwTargetBgUnit);
    }
    // The numeric id is turned back into its package:type/entry name so the exception names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

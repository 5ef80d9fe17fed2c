/*
 * Binds the dialog_insulin_calc layout, a RelativeLayout root with fourteen required child views:
 * a CheckBox, three EditTexts, three LinearLayouts, two RelativeLayouts, four TextViews and one
 * plain View. Callers inflate the layout or pass an existing tree to bind. bind finds the children
 * one by one in alphabetical ID order and builds the holder through the private constructor only
 * when all fourteen are found. A missing child stops the lookups at once and throws
 * NullPointerException naming that ID, so a returned instance never has a null field.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;

public final class DialogInsulinCalcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbxChild;

  @NonNull
  public final EditText etChoIns;

  @NonNull
  public final EditText etInsulinFullday;

  @NonNull
  public final EditText etIsf;

  @NonNull
  public final LinearLayout lltFulldayInsulin;

  @NonNull
  public final LinearLayout lltProSetting;

  @NonNull
  public final LinearLayout lltSimpleSet;

  @NonNull
  public final RelativeLayout rltContent;

  @NonNull
  public final RelativeLayout rltTitle;

  @NonNull
  public final TextView tvwClose;

  @NonNull
  public final TextView tvwOk;

  @NonNull
  public final TextView tvwSettingSwitch;

  @NonNull
  public final TextView tvwTitle;

  /**
   * Typed as a plain View, so its lookup needs no narrowing cast and any view type under v_divider
   * is accepted.
   */
  @NonNull
  public final View vDivider;

  /**
   * Private, so bind is the only way to create an instance. The argument order here must match the
   * order bind uses in its return statement, because several parameters share a type and a swap
   * would still compile.
   */
  private DialogInsulinCalcBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbxChild,
      @NonNull EditText etChoIns, @NonNull EditText etInsulinFullday, @NonNull EditText etIsf,
      @NonNull LinearLayout lltFulldayInsulin, @NonNull LinearLayout lltProSetting,
      @NonNull LinearLayout lltSimpleSet, @NonNull RelativeLayout rltContent,
      @NonNull RelativeLayout rltTitle, @NonNull TextView tvwClose, @NonNull TextView tvwOk,
      @NonNull TextView tvwSettingSwitch, @NonNull TextView tvwTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.cbxChild = cbxChild;
    this.etChoIns = etChoIns;
    this.etInsulinFullday = etInsulinFullday;
    this.etIsf = etIsf;
    this.lltFulldayInsulin = lltFulldayInsulin;
    this.lltProSetting = lltProSetting;
    this.lltSimpleSet = lltSimpleSet;
    this.rltContent = rltContent;
    this.rltTitle = rltTitle;
    this.tvwClose = tvwClose;
    this.tvwOk = tvwOk;
    this.tvwSettingSwitch = tvwSettingSwitch;
    this.tvwTitle = tvwTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsulinCalcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsulinCalcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding the root afterward means the binding's root is the
    // inflated RelativeLayout whether or not it is attached.
    View root = inflater.inflate(R.layout.dialog_insulin_calc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsulinCalcBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Fourteen checks run in sequence, and with every view present the block ends in the return.
    // For example, if only tvw_setting_switch is missing, the first eleven lookups succeed, id is
    // tvw_setting_switch at the break, and tvw_title and v_divider are never searched.
    missingId: {
      id = R.id.cbx_child;
      // Each cast relies on the layout's view type for that ID. A different type throws
      // ClassCastException here instead of producing the missing-view message.
      CheckBox cbxChild = (CheckBox) rootView.findViewById(id);
      if (cbxChild == null) {
        break missingId;
      }

      id = R.id.et_cho_ins;
      EditText etChoIns = (EditText) rootView.findViewById(id);
      if (etChoIns == null) {
        break missingId;
      }

      id = R.id.et_insulin_fullday;
      EditText etInsulinFullday = (EditText) rootView.findViewById(id);
      if (etInsulinFullday == null) {
        break missingId;
      }

      id = R.id.et_isf;
      EditText etIsf = (EditText) rootView.findViewById(id);
      if (etIsf == null) {
        break missingId;
      }

      id = R.id.llt_fullday_insulin;
      LinearLayout lltFulldayInsulin = (LinearLayout) rootView.findViewById(id);
      if (lltFulldayInsulin == null) {
        break missingId;
      }

      id = R.id.llt_pro_setting;
      LinearLayout lltProSetting = (LinearLayout) rootView.findViewById(id);
      if (lltProSetting == null) {
        break missingId;
      }

      id = R.id.llt_simple_set;
      LinearLayout lltSimpleSet = (LinearLayout) rootView.findViewById(id);
      if (lltSimpleSet == null) {
        break missingId;
      }

      id = R.id.rlt_content;
      RelativeLayout rltContent = (RelativeLayout) rootView.findViewById(id);
      if (rltContent == null) {
        break missingId;
      }

      id = R.id.rlt_title;
      RelativeLayout rltTitle = (RelativeLayout) rootView.findViewById(id);
      if (rltTitle == null) {
        break missingId;
      }

      id = R.id.tvw_close;
      TextView tvwClose = (TextView) rootView.findViewById(id);
      if (tvwClose == null) {
        break missingId;
      }

      id = R.id.tvw_ok;
      TextView tvwOk = (TextView) rootView.findViewById(id);
      if (tvwOk == null) {
        break missingId;
      }

      id = R.id.tvw_setting_switch;
      TextView tvwSettingSwitch = (TextView) rootView.findViewById(id);
      if (tvwSettingSwitch == null) {
        break missingId;
      }

      id = R.id.tvw_title;
      TextView tvwTitle = (TextView) rootView.findViewById(id);
      if (tvwTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      return new DialogInsulinCalcBinding((RelativeLayout) rootView, cbxChild, etChoIns,
          etInsulinFullday, etIsf, lltFulldayInsulin, lltProSetting, lltSimpleSet, rltContent,
          rltTitle, tvwClose, tvwOk, tvwSettingSwitch, tvwTitle, vDivider);
    }
    // The name lookup runs only on failure. If id is not a resource known to rootView's Resources,
    // getResourceName itself throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

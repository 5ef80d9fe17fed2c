/*
 * Binds the alarm-setting layout, a FrameLayout root with a CountdownTimerView, two
 * RelativeLayouts, ImageViews and several TextViews, to typed fields. inflate builds the tree and
 * calls bind, which looks children up by id in a fixed order. The binding is built through the
 * private constructor only if each child is found. Unlike the other fields, fltAlarmRoot is not
 * looked up: it is the root itself, so fltAlarmRoot and getRoot return the same FrameLayout. A
 * missing id ends bind with a NullPointerException naming that resource.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.CountdownTimerView;

public final class ActivityAlarmsettingBinding implements ViewBinding {
  /**
   * The same object as fltAlarmRoot; both come from the view passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CountdownTimerView ctvMonitor;

  /**
   * An alias of the root view, filled by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final FrameLayout fltAlarmRoot;

  @NonNull
  public final RelativeLayout idIncludeLayout01;

  @NonNull
  public final RelativeLayout idIncludeLayout02;

  @NonNull
  public final ImageView idItemImageview01;

  @NonNull
  public final ImageView idItemImageview02;

  @NonNull
  public final ImageView idMenu1;

  @NonNull
  public final TextView idTextview01;

  @NonNull
  public final TextView idTextview02;

  @NonNull
  public final TextView idTextview03;

  @NonNull
  public final TextView idTextview04;

  @NonNull
  public final TextView idToolbarTitleTextview01;

  @NonNull
  public final TextView tvwHintMedication;

  @NonNull
  public final TextView tvwHintMonitor;

  @NonNull
  public final TextView tvwMedicationTime;

  /**
   * Constructed only by bind, after every lookup has returned non-null.
   */
  private ActivityAlarmsettingBinding(@NonNull FrameLayout rootView,
      @NonNull CountdownTimerView ctvMonitor, @NonNull FrameLayout fltAlarmRoot,
      @NonNull RelativeLayout idIncludeLayout01, @NonNull RelativeLayout idIncludeLayout02,
      @NonNull ImageView idItemImageview01, @NonNull ImageView idItemImageview02,
      @NonNull ImageView idMenu1, @NonNull TextView idTextview01, @NonNull TextView idTextview02,
      @NonNull TextView idTextview03, @NonNull TextView idTextview04,
      @NonNull TextView idToolbarTitleTextview01, @NonNull TextView tvwHintMedication,
      @NonNull TextView tvwHintMonitor, @NonNull TextView tvwMedicationTime) {
    this.rootView = rootView;
    this.ctvMonitor = ctvMonitor;
    this.fltAlarmRoot = fltAlarmRoot;
    this.idIncludeLayout01 = idIncludeLayout01;
    this.idIncludeLayout02 = idIncludeLayout02;
    this.idItemImageview01 = idItemImageview01;
    this.idItemImageview02 = idItemImageview02;
    this.idMenu1 = idMenu1;
    this.idTextview01 = idTextview01;
    this.idTextview02 = idTextview02;
    this.idTextview03 = idTextview03;
    this.idTextview04 = idTextview04;
    this.idToolbarTitleTextview01 = idToolbarTitleTextview01;
    this.tvwHintMedication = tvwHintMedication;
    this.tvwHintMonitor = tvwHintMonitor;
    this.tvwMedicationTime = tvwMedicationTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmsettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the return is the FrameLayout root that bind expects; attaching waits
    // for addView below.
    View root = inflater.inflate(R.layout.activity_alarmsetting, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmsettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If ctv_monitor is missing, bind leaves here with id still R.id.ctv_monitor, before the
      // root is ever cast.
      id = R.id.ctv_monitor;
      CountdownTimerView ctvMonitor = ViewBindings.findChildViewById(rootView, id);
      if (ctvMonitor == null) {
        break missingId;
      }

      // Taken from the root directly, because findChildViewById searches the root's descendants
      // and not the root, so the root's own id could not be found that way. The cast comes after
      // the first lookup: a root that is not a FrameLayout but contains ctv_monitor throws
      // ClassCastException here, before the remaining ids are checked.
      FrameLayout fltAlarmRoot = (FrameLayout) rootView;

      id = R.id.id_include_layout_01;
      RelativeLayout idIncludeLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeLayout01 == null) {
        break missingId;
      }

      id = R.id.id_include_layout_02;
      RelativeLayout idIncludeLayout02 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeLayout02 == null) {
        break missingId;
      }

      id = R.id.id_item_imageview_01;
      ImageView idItemImageview01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemImageview01 == null) {
        break missingId;
      }

      id = R.id.id_item_imageview_02;
      ImageView idItemImageview02 = ViewBindings.findChildViewById(rootView, id);
      if (idItemImageview02 == null) {
        break missingId;
      }

      id = R.id.id_menu_1;
      ImageView idMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (idMenu1 == null) {
        break missingId;
      }

      id = R.id.id_textview_01;
      TextView idTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview01 == null) {
        break missingId;
      }

      id = R.id.id_textview_02;
      TextView idTextview02 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview02 == null) {
        break missingId;
      }

      id = R.id.id_textview_03;
      TextView idTextview03 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview03 == null) {
        break missingId;
      }

      id = R.id.id_textview_04;
      TextView idTextview04 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview04 == null) {
        break missingId;
      }

      id = R.id.id_toolbar_title_textview_01;
      TextView idToolbarTitleTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarTitleTextview01 == null) {
        break missingId;
      }

      id = R.id.tvw_hint_medication;
      TextView tvwHintMedication = ViewBindings.findChildViewById(rootView, id);
      if (tvwHintMedication == null) {
        break missingId;
      }

      id = R.id.tvw_hint_monitor;
      TextView tvwHintMonitor = ViewBindings.findChildViewById(rootView, id);
      if (tvwHintMonitor == null) {
        break missingId;
      }

      id = R.id.tvw_medication_time;
      TextView tvwMedicationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvwMedicationTime == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as fltAlarmRoot; all fourteen
      // looked-up views are non-null by this point.
      return new ActivityAlarmsettingBinding((FrameLayout) rootView, ctvMonitor, fltAlarmRoot,
          idIncludeLayout01, idIncludeLayout02, idItemImageview01, idItemImageview02, idMenu1,
          idTextview01, idTextview02, idTextview03, idTextview04, idToolbarTitleTextview01,
          tvwHintMedication, tvwHintMonitor, tvwMedicationTime);
    }
    // For example, a missing tvw_medication_time, the last lookup, means all thirteen earlier
    // lookups passed and the message names tvw_medication_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

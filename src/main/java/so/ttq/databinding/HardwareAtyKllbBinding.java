/*
 * Gives typed access to the views of the hardware_aty_kllb layout, whose root must be a
 * LinearLayout. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up ten child views by id and only then calls the private constructor, so every public
 * field is set once and is non-null. A layout lacking any of those ids makes bind throw instead of
 * returning a partly filled object. The class holds no state beyond these final references.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class HardwareAtyKllbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView hardwareImv;

  @NonNull
  public final LinearLayout llAlarm;

  @NonNull
  public final LinearLayout llBaseRate;

  @NonNull
  public final LinearLayout llDayTotal;

  @NonNull
  public final LinearLayout llLargeDose;

  @NonNull
  public final RelativeLayout rlBindDevice;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToMall;

  private HardwareAtyKllbBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView hardwareImv, @NonNull LinearLayout llAlarm,
      @NonNull LinearLayout llBaseRate, @NonNull LinearLayout llDayTotal,
      @NonNull LinearLayout llLargeDose, @NonNull RelativeLayout rlBindDevice,
      @NonNull TextView tvBind, @NonNull TextView tvState, @NonNull TextView tvTitle,
      @NonNull TextView tvToMall) {
    this.rootView = rootView;
    this.hardwareImv = hardwareImv;
    this.llAlarm = llAlarm;
    this.llBaseRate = llBaseRate;
    this.llDayTotal = llDayTotal;
    this.llLargeDose = llLargeDose;
    this.rlBindDevice = rlBindDevice;
    this.tvBind = tvBind;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
    this.tvToMall = tvToMall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HardwareAtyKllbBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HardwareAtyKllbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build layout params from the
    // parent without attaching. The addView below does the attaching, and only when asked. A true
    // attachToParent with a null parent reaches parent.addView and throws.
    View root = inflater.inflate(R.layout.hardware_aty_kllb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HardwareAtyKllbBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // For example, with hardware_imv and ll_alarm present but ll_base_rate absent, id is
    // R.id.ll_base_rate at the break, and the seven later ids are never looked up.
    missingId: {
      id = R.id.hardware_imv;
      AppCompatImageView hardwareImv = ViewBindings.findChildViewById(rootView, id);
      if (hardwareImv == null) {
        break missingId;
      }

      id = R.id.ll_alarm;
      LinearLayout llAlarm = ViewBindings.findChildViewById(rootView, id);
      if (llAlarm == null) {
        break missingId;
      }

      id = R.id.ll_base_rate;
      LinearLayout llBaseRate = ViewBindings.findChildViewById(rootView, id);
      if (llBaseRate == null) {
        break missingId;
      }

      id = R.id.ll_day_total;
      LinearLayout llDayTotal = ViewBindings.findChildViewById(rootView, id);
      if (llDayTotal == null) {
        break missingId;
      }

      id = R.id.ll_large_dose;
      LinearLayout llLargeDose = ViewBindings.findChildViewById(rootView, id);
      if (llLargeDose == null) {
        break missingId;
      }

      id = R.id.rl_bind_device;
      RelativeLayout rlBindDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlBindDevice == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_mall;
      TextView tvToMall = ViewBindings.findChildViewById(rootView, id);
      if (tvToMall == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A root of another type fails here with
      // ClassCastException, and only after all ten lookups pass.
      return new HardwareAtyKllbBinding((LinearLayout) rootView, hardwareImv, llAlarm, llBaseRate,
          llDayTotal, llLargeDose, rlBindDevice, tvBind, tvState, tvTitle, tvToMall);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name so the message names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

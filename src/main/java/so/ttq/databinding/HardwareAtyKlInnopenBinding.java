package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * A view binding class for the layout `hardware_aty_kl_innopen.xml`.
 */
public final class HardwareAtyKlInnopenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view ID: `appbar`
   *
   * @see AppActionbarStyle01Binding
   */
  @NonNull
  public final AppActionbarStyle01Binding appbar;

  /**
   * The view ID: `et_bolus`
   * <p>This view is a part of the layout at `res/layout/hardware_aty_kl_innopen.xml`.
   *
   * @see R.layout#hardware_aty_kl_innopen
   * @see R.id#et_bolus
   */
  @NonNull
  public final EditText etBolus;

  /**
   * The view ID: `hardware_imv`
   * <p>This view is a part of the layout at `res/layout/hardware_aty_kl_innopen.xml`.
   *
   * @see R.layout#hardware_aty_kl_innopen
   * @see R.id#hardware_imv
   */
  @NonNull
  public final AppCompatImageView hardwareImv;

  /**
   * The view ID: `hardware_injection_title`
   * <p>This view is a part of the layout at `res/layout/hardware_aty_kl_innopen.xml`.
   *
   * @see R.layout#hardware_aty_kl_innopen
   * @see R.id#hardware_injection_title
   */
  @NonNull
  public final TextView hardwareInjectionTitle;

  /**
   * The view ID: `iv_clear`
   * <p>This view is a part of the layout at `res/layout/hardware_aty_kl_innopen.xml`.
   *
   * @see R.layout#hardware_aty_kl_innopen
   * @see R.id#iv_clear
   */
  @NonNull
  public final ImageView ivClear;

  /**
   * The view ID: `rl_bind_device`
   * <p>This view is a part of the layout at `res/layout/hardware_aty_kl_innopen.xml`.
   *
   * @see R.layout#hardware_aty_kl_innopen
   * @see R.id#rl_bind_device
   */
  @NonNull
  public final RelativeLayout rlBindDevice;

  /**
   * The view ID: `rl_input_bolus`
   * <p>This view is a part of the layout at `res/layout/hardware_aty_kl_innopen.xml`.
   *
   * @see R.layout#hardware_aty_kl_innopen
   * @see R.id#rl_input_bolus
   */
  @NonNull
  public final RelativeLayout rlInputBolus;

  /**
   * The view ID: `tv_alarm`
   * <p>This view is a part of the layout at `res/layout/hardware_aty_kl_innopen.xml`.
   *
   * @see R.layout#hardware_aty_kl_innopen
   * @see R.id#tv_alarm
   */
  @NonNull
  public final TextView tvAlarm;

  /**
   * The view ID: `tv_bind`
   * <p>This view is a part of the layout at `res/layout/hardware_aty_kl_innopen.xml`.
   *
   * @see R.layout#hardware_aty_kl_innopen
   * @see R.id#tv_bind
   */
  @NonNull
  public final TextView tvBind;

  /**
   * The view ID: `tv_injection`
   * <p>This view is a part of the layout at `res/layout/hardware_aty_kl_innopen.xml`.
   *
   * @see R.layout#hardware_aty_kl_innopen
   * @see R.id#tv_injection
   */
  @NonNull
  public final TextView tvInjection;

  /**
   * The view ID: `tv_state`
   * <p>This view is a part of the layout at `res/layout/hardware_aty_kl_innopen.xml`.
   *
   * @see R.layout#hardware_aty_kl_innopen
   * @see R.id#tv_state
   */
  @NonNull
  public final TextView tvState;

  /**
   * The view ID: `tv_title`
   * <p>This view is a part of the layout at `res/layout/hardware_aty_kl_innopen.xml`.
   *
   * @see R.layout#hardware_aty_kl_innopen
   * @see R.id#tv_title
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * The view ID: `tv_to_mall`
   * <p>This view is a part of the layout at `res/layout/hardware_aty_kl_innopen.xml`.
   *
   * @see R.layout#hardware_aty_kl_innopen
   * @see R.id#tv_to_mall
   */
  @NonNull
  public final TextView tvToMall;

  /**
   * appbar is a nested binding, not a view; argument order must match bind, since eight parameters
   * are TextView and swapped ones would still compile.
   */
  private HardwareAtyKlInnopenBinding(@NonNull LinearLayout rootView,
      @NonNull AppActionbarStyle01Binding appbar, @NonNull EditText etBolus,
      @NonNull AppCompatImageView hardwareImv, @NonNull TextView hardwareInjectionTitle,
      @NonNull ImageView ivClear, @NonNull RelativeLayout rlBindDevice,
      @NonNull RelativeLayout rlInputBolus, @NonNull TextView tvAlarm, @NonNull TextView tvBind,
      @NonNull TextView tvInjection, @NonNull TextView tvState, @NonNull TextView tvTitle,
      @NonNull TextView tvToMall) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.etBolus = etBolus;
    this.hardwareImv = hardwareImv;
    this.hardwareInjectionTitle = hardwareInjectionTitle;
    this.ivClear = ivClear;
    this.rlBindDevice = rlBindDevice;
    this.rlInputBolus = rlInputBolus;
    this.tvAlarm = tvAlarm;
    this.tvBind = tvBind;
    this.tvInjection = tvInjection;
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
  public static HardwareAtyKlInnopenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HardwareAtyKlInnopenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root rather than parent, which bind relies on.
    View root = inflater.inflate(R.layout.hardware_aty_kl_innopen, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HardwareAtyKlInnopenBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so on a break it names the first view not found.
    int id;
    // Any missing required view leaves this block; a partial binding is never returned.
    missingId: {
      id = R.id.appbar;
      // Found as a plain View because its children are bound by the nested binding below.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The nested bind runs at once, before the ids below are checked; if it throws, that
      // exception leaves from here and does not go through the missing-view exit.
      AppActionbarStyle01Binding binding_appbar = AppActionbarStyle01Binding.bind(appbar);

      id = R.id.et_bolus;
      EditText etBolus = ViewBindings.findChildViewById(rootView, id);
      if (etBolus == null) {
        break missingId;
      }

      id = R.id.hardware_imv;
      // If the view with this id is not an AppCompatImageView, this assignment throws
      // ClassCastException.
      AppCompatImageView hardwareImv = ViewBindings.findChildViewById(rootView, id);
      if (hardwareImv == null) {
        break missingId;
      }

      id = R.id.hardware_injection_title;
      TextView hardwareInjectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (hardwareInjectionTitle == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.rl_bind_device;
      RelativeLayout rlBindDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlBindDevice == null) {
        break missingId;
      }

      id = R.id.rl_input_bolus;
      RelativeLayout rlInputBolus = ViewBindings.findChildViewById(rootView, id);
      if (rlInputBolus == null) {
        break missingId;
      }

      id = R.id.tv_alarm;
      TextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_injection;
      TextView tvInjection = ViewBindings.findChildViewById(rootView, id);
      if (tvInjection == null) {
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

      // The root cast runs only after every lookup succeeds, and throws ClassCastException if the
      // root is not a LinearLayout.
      return new HardwareAtyKlInnopenBinding((LinearLayout) rootView, binding_appbar, etBolus,
          hardwareImv, hardwareInjectionTitle, ivClear, rlBindDevice, rlInputBolus, tvAlarm, tvBind,
          tvInjection, tvState, tvTitle, tvToMall);
    }
    // Since appbar is checked first, a layout missing it reports appbar even if later views are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

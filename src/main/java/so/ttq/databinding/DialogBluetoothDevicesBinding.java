/*
 * Gives typed access to the ten views of the Bluetooth device dialog layout. The inflate overloads
 * feed a freshly inflated root into bind, which must find every child id before it builds the
 * binding. bind checks the ids one after another and stops at the first gap. Callers then read the
 * public final fields directly; the binding keeps no other state, and its root comes back through
 * getRoot.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * Binds dialog_bluetooth_devices: the device picker of BluetoothDeviceDialog (title, close, the
 * scanned device list, a no-device tip, the connect state, a spinner and the confirm button).
 */
public final class DialogBluetoothDevicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvDeviceList;

  @NonNull
  public final TextView tvNotDeviceTips;

  @NonNull
  public final LinearLayout llConnectState;

  @NonNull
  public final ImageView ivConnectState;

  @NonNull
  public final TextView tvConnectState;

  @NonNull
  public final ImageView progress;

  @NonNull
  public final TextView tvConfirm;

  private DialogBluetoothDevicesBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvDeviceList,
      @NonNull TextView tvNotDeviceTips, @NonNull LinearLayout llConnectState,
      @NonNull ImageView ivConnectState, @NonNull TextView tvConnectState,
      @NonNull ImageView progress, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivClose = ivClose;
    this.rvDeviceList = rvDeviceList;
    this.tvNotDeviceTips = tvNotDeviceTips;
    this.llConnectState = llConnectState;
    this.ivConnectState = ivConnectState;
    this.tvConnectState = tvConnectState;
    this.progress = progress;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBluetoothDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent, and the addView
    // branch in the overload below is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBluetoothDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params, and attachment is done separately with
    // addView. Because of this, the value handed to bind is always the inflated root, even when
    // attachToParent is true; it is never the parent. Passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_bluetooth_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBluetoothDevicesBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and each failure jumps past the return to the throw. For
    // example, if tv_title and iv_close are found but rv_device_list is not, id equals
    // R.id.rv_device_list at the break. getResourceName then yields a package:id/rv_device_list
    // style name, which is appended to the message.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_device_list;
      RecyclerView rvDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceList == null) {
        break missingId;
      }

      id = R.id.tv_not_device_tips;
      TextView tvNotDeviceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNotDeviceTips == null) {
        break missingId;
      }

      id = R.id.ll_connect_state;
      LinearLayout llConnectState = ViewBindings.findChildViewById(rootView, id);
      if (llConnectState == null) {
        break missingId;
      }

      id = R.id.iv_connect_state;
      ImageView ivConnectState = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectState == null) {
        break missingId;
      }

      id = R.id.tv_connect_state;
      TextView tvConnectState = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectState == null) {
        break missingId;
      }

      id = R.id.progress;
      // The generic lookup result is cast to the declared type at each assignment. So if the view
      // with id progress is not an ImageView, this line throws ClassCastException rather than
      // returning null.
      ImageView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all nine children were found. The root itself must be a LinearLayout, or
      // the cast fails.
      return new DialogBluetoothDevicesBinding((LinearLayout) rootView, tvTitle, ivClose,
          rvDeviceList, tvNotDeviceTips, llConnectState, ivConnectState, tvConnectState, progress,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the dialog_device_info layout, whose root is a FixRationWidth2ScreenLLT
 * holding five TextViews. The one-argument inflate delegates to the three-argument one, which
 * inflates, optionally attaches, then calls bind. bind collects the five views in a fixed order
 * and either builds the instance or throws, so it never returns a partly filled binding.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.FixRationWidth2ScreenLLT;

public final class DialogDeviceInfoBinding implements ViewBinding {
  @NonNull
  private final FixRationWidth2ScreenLLT rootView;

  @NonNull
  public final TextView tvwCurrent;

  @NonNull
  public final TextView tvwDevName;

  @NonNull
  public final TextView tvwOkNorDialog;

  @NonNull
  public final TextView tvwSensorCode;

  @NonNull
  public final TextView tvwTitle;

  private DialogDeviceInfoBinding(@NonNull FixRationWidth2ScreenLLT rootView,
      @NonNull TextView tvwCurrent, @NonNull TextView tvwDevName, @NonNull TextView tvwOkNorDialog,
      @NonNull TextView tvwSensorCode, @NonNull TextView tvwTitle) {
    this.rootView = rootView;
    this.tvwCurrent = tvwCurrent;
    this.tvwDevName = tvwDevName;
    this.tvwOkNorDialog = tvwOkNorDialog;
    this.tvwSensorCode = tvwSensorCode;
    this.tvwTitle = tvwTitle;
  }

  @Override
  @NonNull
  public FixRationWidth2ScreenLLT getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is not attached and gets no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_device_info, parent, false);
    // Requires a non-null parent when true; addView places the layout after the parent's existing
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookup sequence follows the constructor's parameter order, with tvw_current first and
      // tvw_title last.
      id = R.id.tvw_current;
      TextView tvwCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvwCurrent == null) {
        break missingId;
      }

      id = R.id.tvw_dev_name;
      TextView tvwDevName = ViewBindings.findChildViewById(rootView, id);
      if (tvwDevName == null) {
        break missingId;
      }

      id = R.id.tvw_ok_nor_dialog;
      TextView tvwOkNorDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvwOkNorDialog == null) {
        break missingId;
      }

      id = R.id.tvw_sensor_code;
      TextView tvwSensorCode = ViewBindings.findChildViewById(rootView, id);
      if (tvwSensorCode == null) {
        break missingId;
      }

      id = R.id.tvw_title;
      TextView tvwTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwTitle == null) {
        break missingId;
      }

      return new DialogDeviceInfoBinding((FixRationWidth2ScreenLLT) rootView, tvwCurrent,
          tvwDevName, tvwOkNorDialog, tvwSensorCode, tvwTitle);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message. If these
    // resources do not know the ID, Resources.NotFoundException is thrown instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

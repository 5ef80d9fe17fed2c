/*
 * Binds the dialog_bind_device layout: a LinearLayout root, a TextView and an EditText. Both
 * inflate overloads delegate to bind, which requires both children. It returns a holder whose
 * fields are final, so the same views stay bound for the instance's lifetime.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;

public final class DialogBindDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final EditText etSensorCode;

  private DialogBindDeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull EditText etSensorCode) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etSensorCode = etSensorCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bind_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindDeviceBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order btn_ok, then et_sensor_code. The labeled block lets a single throw
    // after it report whichever lookup failed, using the id value left at the break.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = (TextView) rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_sensor_code;
      EditText etSensorCode = (EditText) rootView.findViewById(id);
      if (etSensorCode == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, because getRoot returns that type.
      return new DialogBindDeviceBinding((LinearLayout) rootView, btnOk, etSensorCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

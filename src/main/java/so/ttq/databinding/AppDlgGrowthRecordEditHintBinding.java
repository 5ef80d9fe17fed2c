/*
 * Binds the app_dlg_growth_record_edit_hint layout, exposing its cancel Button and centre TextView
 * under a LinearLayoutCompat root. Both inflate overloads end in bind, which checks the two
 * children and throws if either is absent.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppDlgGrowthRecordEditHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView tvwCenter;

  private AppDlgGrowthRecordEditHintBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnCancel, @NonNull TextView tvwCenter) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tvwCenter = tvwCenter;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDlgGrowthRecordEditHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDlgGrowthRecordEditHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that the returned view is the layout root; when requested, it
    // is attached by addView afterwards.
    View root = inflater.inflate(R.layout.app_dlg_growth_record_edit_hint, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDlgGrowthRecordEditHintBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so the error path names the view that failed. If both are
    // absent, it names btn_cancel.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tvw_center;
      TextView tvwCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvwCenter == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new AppDlgGrowthRecordEditHintBinding((LinearLayoutCompat) rootView, btnCancel,
          tvwCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

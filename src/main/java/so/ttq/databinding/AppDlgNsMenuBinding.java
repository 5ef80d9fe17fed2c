/*
 * Binds the app_dlg_ns_menu layout and exposes its cancel and unbind text buttons under a
 * LinearLayoutCompat root. Creating the view with inflate or passing an existing view to bind both
 * end in bind. bind finds the two children or throws a NullPointerException that names the absent
 * one.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppDlgNsMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView appDlgCancelBtn;

  @NonNull
  public final AppCompatTextView appDlgUnbindBtn;

  private AppDlgNsMenuBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView appDlgCancelBtn, @NonNull AppCompatTextView appDlgUnbindBtn) {
    this.rootView = rootView;
    this.appDlgCancelBtn = appDlgCancelBtn;
    this.appDlgUnbindBtn = appDlgUnbindBtn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDlgNsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Use this form for a standalone dialog view: no parent supplies layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDlgNsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attach false so the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.app_dlg_ns_menu, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDlgNsMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the message names the view that failed. If both are
    // absent, app_dlg_cancel_btn is reported.
    missingId: {
      id = R.id.app_dlg_cancel_btn;
      AppCompatTextView appDlgCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (appDlgCancelBtn == null) {
        break missingId;
      }

      id = R.id.app_dlg_unbind_btn;
      AppCompatTextView appDlgUnbindBtn = ViewBindings.findChildViewById(rootView, id);
      if (appDlgUnbindBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new AppDlgNsMenuBinding((LinearLayoutCompat) rootView, appDlgCancelBtn,
          appDlgUnbindBtn);
    }
    // Reached only through a break. The numeric id is turned into its resource name, such as
    // package:id/app_dlg_unbind_btn, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the app_dlg_update layout and binds eight child views, including a ProgressBar
 * and a ViewAnimator, as final fields of one object. Either inflate overload ends in bind, which
 * checks the children one by one and constructs the object only after all eight are found, so each
 * public field is non-null for the object's lifetime. getRoot returns the ConstraintLayout root
 * for the caller to show. Several fields are declared as plain TextView or ImageView, so callers
 * get only those types' methods.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppDlgUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appDlgCloseBtn;

  @NonNull
  public final TextView appDlgContentTv;

  @NonNull
  public final TextView appDlgDonwloadBtn;

  @NonNull
  public final TextView appDlgDownloadingTv;

  @NonNull
  public final TextView appDlgInstallBtn;

  @NonNull
  public final ProgressBar appDlgProgressbar;

  @NonNull
  public final ViewAnimator appDlgViewanimator;

  @NonNull
  public final ImageView appImvPlaceholder;

  private AppDlgUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appDlgCloseBtn, @NonNull TextView appDlgContentTv,
      @NonNull TextView appDlgDonwloadBtn, @NonNull TextView appDlgDownloadingTv,
      @NonNull TextView appDlgInstallBtn, @NonNull ProgressBar appDlgProgressbar,
      @NonNull ViewAnimator appDlgViewanimator, @NonNull ImageView appImvPlaceholder) {
    this.rootView = rootView;
    this.appDlgCloseBtn = appDlgCloseBtn;
    this.appDlgContentTv = appDlgContentTv;
    this.appDlgDonwloadBtn = appDlgDonwloadBtn;
    this.appDlgDownloadingTv = appDlgDownloadingTv;
    this.appDlgInstallBtn = appDlgInstallBtn;
    this.appDlgProgressbar = appDlgProgressbar;
    this.appDlgViewanimator = appDlgViewanimator;
    this.appImvPlaceholder = appImvPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDlgUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDlgUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_dlg_update, parent, false);
    // Attaching is done here instead of by the inflater; calling with attachToParent true and a
    // null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDlgUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so after a break id is exactly the id whose view was
    // absent; with eight checks in fixed order, a layout lacking both the progress bar and the
    // placeholder reports app_dlg_progressbar.
    missingId: {
      id = R.id.app_dlg_close_btn;
      ImageView appDlgCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (appDlgCloseBtn == null) {
        break missingId;
      }

      id = R.id.app_dlg_content_tv;
      TextView appDlgContentTv = ViewBindings.findChildViewById(rootView, id);
      if (appDlgContentTv == null) {
        break missingId;
      }

      // This lookup uses R.id.app_dlg_donwload_btn exactly as spelled, so the layout must declare
      // that id or bind throws at this step.
      id = R.id.app_dlg_donwload_btn;
      TextView appDlgDonwloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (appDlgDonwloadBtn == null) {
        break missingId;
      }

      id = R.id.app_dlg_downloading_tv;
      TextView appDlgDownloadingTv = ViewBindings.findChildViewById(rootView, id);
      if (appDlgDownloadingTv == null) {
        break missingId;
      }

      id = R.id.app_dlg_install_btn;
      TextView appDlgInstallBtn = ViewBindings.findChildViewById(rootView, id);
      if (appDlgInstallBtn == null) {
        break missingId;
      }

      id = R.id.app_dlg_progressbar;
      ProgressBar appDlgProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (appDlgProgressbar == null) {
        break missingId;
      }

      id = R.id.app_dlg_viewanimator;
      ViewAnimator appDlgViewanimator = ViewBindings.findChildViewById(rootView, id);
      if (appDlgViewanimator == null) {
        break missingId;
      }

      id = R.id.app_imv_placeholder;
      ImageView appImvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (appImvPlaceholder == null) {
        break missingId;
      }

      return new AppDlgUpdateBinding((ConstraintLayout) rootView, appDlgCloseBtn, appDlgContentTv,
          appDlgDonwloadBtn, appDlgDownloadingTv, appDlgInstallBtn, appDlgProgressbar,
          appDlgViewanimator, appImvPlaceholder);
    }
    // Only the first missing id is named; the remaining lookups are not attempted once the block
    // has been left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

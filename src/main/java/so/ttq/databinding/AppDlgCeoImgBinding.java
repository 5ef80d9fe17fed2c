/*
 * Inflates the app_dlg_ceo_img layout into a ConstraintLayout root and exposes its two image
 * views, appDlgCancel and appDlgImv, as final fields. Both inflate overloads end in bind, which
 * confirms each child exists before calling the private constructor. An instance is therefore
 * never created with a missing view.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppDlgCeoImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appDlgCancel;

  @NonNull
  public final AppCompatImageView appDlgImv;

  private AppDlgCeoImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appDlgCancel, @NonNull AppCompatImageView appDlgImv) {
    this.rootView = rootView;
    this.appDlgCancel = appDlgCancel;
    this.appDlgImv = appDlgImv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDlgCeoImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDlgCeoImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. The add happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_dlg_ceo_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDlgCeoImgBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This is checked before app_dlg_imv, so if both are absent the message names
      // app_dlg_cancel.
      id = R.id.app_dlg_cancel;
      AppCompatImageView appDlgCancel = ViewBindings.findChildViewById(rootView, id);
      if (appDlgCancel == null) {
        break missingId;
      }

      id = R.id.app_dlg_imv;
      AppCompatImageView appDlgImv = ViewBindings.findChildViewById(rootView, id);
      if (appDlgImv == null) {
        break missingId;
      }

      // Throws ClassCastException rather than the missing-view exception if the root is not a
      // ConstraintLayout.
      return new AppDlgCeoImgBinding((ConstraintLayout) rootView, appDlgCancel, appDlgImv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the app_dlg_ad_img layout into a ConstraintLayout root and gives typed access to its
 * two image views, appDlgCancel and appDlgImv. Both inflate overloads end in bind. bind finds each
 * child under the root by ID and only then calls the private constructor, so a returned instance
 * never holds a missing view.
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

public final class AppDlgAdImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appDlgCancel;

  @NonNull
  public final AppCompatImageView appDlgImv;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private AppDlgAdImgBinding(@NonNull ConstraintLayout rootView,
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
  public static AppDlgAdImgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters from, so
    // the caller supplies them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDlgAdImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to give the root layout parameters, and attaching is done by hand
    // below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.app_dlg_ad_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDlgAdImgBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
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

      return new AppDlgAdImgBinding((ConstraintLayout) rootView, appDlgCancel, appDlgImv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

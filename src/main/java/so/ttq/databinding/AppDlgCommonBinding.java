/*
 * Inflates the app_dlg_common layout, a ConstraintLayout holding title, content, confirm and
 * cancel text views, a close image view and two plain views, and exposes all seven as final
 * fields. Both inflate overloads delegate to bind, which resolves the seven children by ID in a
 * fixed order. bind builds the binding only when none is missing. A missing child ends the search
 * with a NullPointerException that names its resource.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppDlgCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appDlgCancelTv;

  @NonNull
  public final ImageView appDlgCloseIv;

  @NonNull
  public final AppCompatTextView appDlgConfirmTv;

  @NonNull
  public final AppCompatTextView appDlgContentTv;

  @NonNull
  public final AppCompatTextView appDlgTitleTv;

  /**
   * Typed as plain View, so only View methods are available without a cast, and bind accepts any
   * view type under this ID.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  private AppDlgCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appDlgCancelTv, @NonNull ImageView appDlgCloseIv,
      @NonNull AppCompatTextView appDlgConfirmTv, @NonNull AppCompatTextView appDlgContentTv,
      @NonNull AppCompatTextView appDlgTitleTv, @NonNull View viewLine,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.appDlgCancelTv = appDlgCancelTv;
    this.appDlgCloseIv = appDlgCloseIv;
    this.appDlgConfirmTv = appDlgConfirmTv;
    this.appDlgContentTv = appDlgContentTv;
    this.appDlgTitleTv = appDlgTitleTv;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDlgCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root comes back detached, and its layout_ attributes are not applied
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDlgCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the root itself for bind. Passing attachToParent
    // true with a null parent fails at the addView call.
    View root = inflater.inflate(R.layout.app_dlg_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDlgCommonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported. If app_dlg_close_iv and
      // view_line2 are both absent, the break happens at app_dlg_close_iv and view_line2 is never
      // checked.
      id = R.id.app_dlg_cancel_tv;
      AppCompatTextView appDlgCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (appDlgCancelTv == null) {
        break missingId;
      }

      id = R.id.app_dlg_close_iv;
      ImageView appDlgCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (appDlgCloseIv == null) {
        break missingId;
      }

      id = R.id.app_dlg_confirm_tv;
      AppCompatTextView appDlgConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (appDlgConfirmTv == null) {
        break missingId;
      }

      id = R.id.app_dlg_content_tv;
      AppCompatTextView appDlgContentTv = ViewBindings.findChildViewById(rootView, id);
      if (appDlgContentTv == null) {
        break missingId;
      }

      id = R.id.app_dlg_title_tv;
      AppCompatTextView appDlgTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (appDlgTitleTv == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type, after all
      // seven lookups have passed.
      return new AppDlgCommonBinding((ConstraintLayout) rootView, appDlgCancelTv, appDlgCloseIv,
          appDlgConfirmTv, appDlgContentTv, appDlgTitleTv, viewLine, viewLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

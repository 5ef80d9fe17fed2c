/*
 * Holds the views of the layout app_dlg_confirm: a ConstraintLayout root with two AppCompatButton
 * children and two AppCompatTextView children. The inflate overloads build the view tree and pass
 * it to bind, and bind can also be called on a tree inflated elsewhere. bind looks up each child
 * by id and throws a NullPointerException naming the first id it cannot find, so every public
 * field of a returned binding is non-null.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppDlgConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton appDlgCancelBtn;

  @NonNull
  public final AppCompatTextView appDlgContentTv;

  @NonNull
  public final AppCompatButton appDlgEnterBtn;

  @NonNull
  public final AppCompatTextView appDlgTitleTv;

  private AppDlgConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton appDlgCancelBtn, @NonNull AppCompatTextView appDlgContentTv,
      @NonNull AppCompatButton appDlgEnterBtn, @NonNull AppCompatTextView appDlgTitleTv) {
    this.rootView = rootView;
    this.appDlgCancelBtn = appDlgCancelBtn;
    this.appDlgContentTv = appDlgContentTv;
    this.appDlgEnterBtn = appDlgEnterBtn;
    this.appDlgTitleTv = appDlgTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDlgConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDlgConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater so the root can take layout params from it, but attach
    // is always false here, so attaching is left to addView below.
    View root = inflater.inflate(R.layout.app_dlg_confirm, parent, false);
    // A true attachToParent needs a non-null parent, or parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDlgConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that was not
      // found. The lookup order decides which id is reported when several are missing.
      id = R.id.app_dlg_cancel_btn;
      AppCompatButton appDlgCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (appDlgCancelBtn == null) {
        break missingId;
      }

      id = R.id.app_dlg_content_tv;
      AppCompatTextView appDlgContentTv = ViewBindings.findChildViewById(rootView, id);
      if (appDlgContentTv == null) {
        break missingId;
      }

      id = R.id.app_dlg_enter_btn;
      AppCompatButton appDlgEnterBtn = ViewBindings.findChildViewById(rootView, id);
      if (appDlgEnterBtn == null) {
        break missingId;
      }

      id = R.id.app_dlg_title_tv;
      AppCompatTextView appDlgTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (appDlgTitleTv == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a ConstraintLayout. It is
      // reached only after all four children were found.
      return new AppDlgConfirmBinding((ConstraintLayout) rootView, appDlgCancelBtn,
          appDlgContentTv, appDlgEnterBtn, appDlgTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

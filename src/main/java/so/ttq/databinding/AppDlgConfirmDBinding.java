/*
 * Holds the views of the layout app_dlg_confirm_d: a ConstraintLayout root, two AppCompatButton
 * children and two AppCompatTextView children with the ids app_content_tv and app_title_tv. bind
 * is the one place that calls the private constructor. Both inflate overloads end in bind, which
 * checks each id in turn and stops at the first child it cannot find. A binding therefore exists
 * only when all four children are present.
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

public final class AppDlgConfirmDBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appContentTv;

  @NonNull
  public final AppCompatButton appDlgCancelBtn;

  @NonNull
  public final AppCompatButton appDlgEnterBtn;

  @NonNull
  public final AppCompatTextView appTitleTv;

  private AppDlgConfirmDBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appContentTv, @NonNull AppCompatButton appDlgCancelBtn,
      @NonNull AppCompatButton appDlgEnterBtn, @NonNull AppCompatTextView appTitleTv) {
    this.rootView = rootView;
    this.appContentTv = appContentTv;
    this.appDlgCancelBtn = appDlgCancelBtn;
    this.appDlgEnterBtn = appDlgEnterBtn;
    this.appTitleTv = appTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDlgConfirmDBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created detached and has no parent to build layout params
    // from. The caller attaches it, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDlgConfirmDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; with attachToParent true the view is added to parent on the next
    // line, and parent must then be non-null.
    View root = inflater.inflate(R.layout.app_dlg_confirm_d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDlgConfirmDBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that it still exists after a break and can be
    // read when the error message is built.
    int id;
    missingId: {
      id = R.id.app_content_tv;
      AppCompatTextView appContentTv = ViewBindings.findChildViewById(rootView, id);
      if (appContentTv == null) {
        break missingId;
      }

      id = R.id.app_dlg_cancel_btn;
      AppCompatButton appDlgCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (appDlgCancelBtn == null) {
        break missingId;
      }

      id = R.id.app_dlg_enter_btn;
      AppCompatButton appDlgEnterBtn = ViewBindings.findChildViewById(rootView, id);
      if (appDlgEnterBtn == null) {
        break missingId;
      }

      id = R.id.app_title_tv;
      AppCompatTextView appTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (appTitleTv == null) {
        break missingId;
      }

      return new AppDlgConfirmDBinding((ConstraintLayout) rootView, appContentTv, appDlgCancelBtn,
          appDlgEnterBtn, appTitleTv);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

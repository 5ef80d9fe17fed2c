/*
 * Gives typed access to the four views of the hardware_dlg_bind_sn layout: two buttons, an
 * editable text field and a title text. Either inflate overload hands the root to bind. bind
 * checks each id in turn and throws if any is absent; otherwise it returns an instance whose
 * fields stay fixed for its lifetime.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class HardwareDlgBindSnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button appDlgCancelBtn;

  @NonNull
  public final Button appDlgFinishBtn;

  @NonNull
  public final AppCompatEditText appDlgInputEdit;

  @NonNull
  public final AppCompatTextView appDlgTitleTv;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field can hold null.
   */
  private HardwareDlgBindSnBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button appDlgCancelBtn, @NonNull Button appDlgFinishBtn,
      @NonNull AppCompatEditText appDlgInputEdit, @NonNull AppCompatTextView appDlgTitleTv) {
    this.rootView = rootView;
    this.appDlgCancelBtn = appDlgCancelBtn;
    this.appDlgFinishBtn = appDlgFinishBtn;
    this.appDlgInputEdit = appDlgInputEdit;
    this.appDlgTitleTv = appDlgTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HardwareDlgBindSnBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HardwareDlgBindSnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.hardware_dlg_bind_sn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HardwareDlgBindSnBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, so a break leaves the failing id behind. For instance, a layout
    // without app_dlg_input_edit reaches the throw with id equal to R.id.app_dlg_input_edit, and
    // the exception text carries that resource's full name.
    missingId: {
      id = R.id.app_dlg_cancel_btn;
      Button appDlgCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (appDlgCancelBtn == null) {
        break missingId;
      }

      id = R.id.app_dlg_finish_btn;
      Button appDlgFinishBtn = ViewBindings.findChildViewById(rootView, id);
      if (appDlgFinishBtn == null) {
        break missingId;
      }

      id = R.id.app_dlg_input_edit;
      AppCompatEditText appDlgInputEdit = ViewBindings.findChildViewById(rootView, id);
      if (appDlgInputEdit == null) {
        break missingId;
      }

      id = R.id.app_dlg_title_tv;
      AppCompatTextView appDlgTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (appDlgTitleTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
      return new HardwareDlgBindSnBinding((ConstraintLayout) rootView, appDlgCancelBtn,
          appDlgFinishBtn, appDlgInputEdit, appDlgTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

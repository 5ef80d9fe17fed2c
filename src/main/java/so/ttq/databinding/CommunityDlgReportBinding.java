/*
 * Binds the report dialog layout: an edit field, a RecyclerView, and cancel and OK buttons, all
 * required children of a ConstraintLayout root. The inflate overloads build
 * R.layout.community_dlg_report and pass the root to bind. bind looks up the four views in a fixed
 * order and fails on the first absent id, so the private constructor runs only when all four were
 * found.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class CommunityDlgReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton dlgCancelBtn;

  @NonNull
  public final AppCompatEditText dlgEdit;

  @NonNull
  public final AppCompatButton dlgOkBtn;

  @NonNull
  public final RecyclerView dlgRecyclerview;

  /**
   * Only bind calls this, once every lookup has returned non-null.
   */
  private CommunityDlgReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton dlgCancelBtn, @NonNull AppCompatEditText dlgEdit,
      @NonNull AppCompatButton dlgOkBtn, @NonNull RecyclerView dlgRecyclerview) {
    this.rootView = rootView;
    this.dlgCancelBtn = dlgCancelBtn;
    this.dlgEdit = dlgEdit;
    this.dlgOkBtn = dlgOkBtn;
    this.dlgRecyclerview = dlgRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityDlgReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityDlgReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView does that afterwards, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.community_dlg_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityDlgReportBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error.
    int id;
    missingId: {
      // The lookup order decides which id the error names. If both buttons are absent, the message
      // names dlg_cancel_btn, not dlg_ok_btn.
      id = R.id.dlg_cancel_btn;
      AppCompatButton dlgCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (dlgCancelBtn == null) {
        break missingId;
      }

      id = R.id.dlg_edit;
      AppCompatEditText dlgEdit = ViewBindings.findChildViewById(rootView, id);
      if (dlgEdit == null) {
        break missingId;
      }

      id = R.id.dlg_ok_btn;
      AppCompatButton dlgOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (dlgOkBtn == null) {
        break missingId;
      }

      id = R.id.dlg_recyclerview;
      RecyclerView dlgRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (dlgRecyclerview == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded.
      return new CommunityDlgReportBinding((ConstraintLayout) rootView, dlgCancelBtn, dlgEdit,
          dlgOkBtn, dlgRecyclerview);
    }
    // For example, an absent edit field produces "Missing required view with ID: " followed by a
    // name ending in id/dlg_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the app_dlg_history_rate_choose layout, whose root is a plain LinearLayout, and exposes
 * its cancel and finish AppCompatButtons and a RecyclerView. The inflate overloads build the view
 * tree and pass it to bind. bind resolves the three children in order and builds the binding only
 * when all are present.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppDlgHistoryRateChooseBinding implements ViewBinding {
  /**
   * Unlike most dialog bindings here, the root type is LinearLayout, so getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton appDlgCancelBtn;

  @NonNull
  public final AppCompatButton appDlgFinishBtn;

  @NonNull
  public final RecyclerView appDlgRecyclerview;

  private AppDlgHistoryRateChooseBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton appDlgCancelBtn, @NonNull AppCompatButton appDlgFinishBtn,
      @NonNull RecyclerView appDlgRecyclerview) {
    this.rootView = rootView;
    this.appDlgCancelBtn = appDlgCancelBtn;
    this.appDlgFinishBtn = appDlgFinishBtn;
    this.appDlgRecyclerview = appDlgRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDlgHistoryRateChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDlgHistoryRateChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflated root, not the parent, is returned; the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.app_dlg_history_rate_choose, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDlgHistoryRateChooseBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the id being tried. After a break, the error path therefore
    // names the first child that was not found.
    missingId: {
      id = R.id.app_dlg_cancel_btn;
      // The same id name is bound as AppCompatTextView in other layouts. Here the view must be an
      // AppCompatButton, or the cast in the assignment throws ClassCastException.
      AppCompatButton appDlgCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (appDlgCancelBtn == null) {
        break missingId;
      }

      id = R.id.app_dlg_finish_btn;
      AppCompatButton appDlgFinishBtn = ViewBindings.findChildViewById(rootView, id);
      if (appDlgFinishBtn == null) {
        break missingId;
      }

      id = R.id.app_dlg_recyclerview;
      RecyclerView appDlgRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (appDlgRecyclerview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AppDlgHistoryRateChooseBinding((LinearLayout) rootView, appDlgCancelBtn,
          appDlgFinishBtn, appDlgRecyclerview);
    }
    // Reached only after a break. The resource name, such as package:id/app_dlg_recyclerview, goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

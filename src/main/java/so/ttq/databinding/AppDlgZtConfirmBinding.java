/*
 * Gives typed access to the root ConstraintLayout and the cancel button, finish button and title
 * text view of the app_dlg_zt_confirm layout. An instance comes either from inflate, which builds
 * the tree and passes it to bind, or from bind on an existing root. bind checks every view before
 * the private constructor runs, so a returned instance holds no null view.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppDlgZtConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button appDlgCancelBtn;

  @NonNull
  public final Button appDlgFinishBtn;

  @NonNull
  public final AppCompatTextView appDlgTitleTv;

  private AppDlgZtConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button appDlgCancelBtn, @NonNull Button appDlgFinishBtn,
      @NonNull AppCompatTextView appDlgTitleTv) {
    this.rootView = rootView;
    this.appDlgCancelBtn = appDlgCancelBtn;
    this.appDlgFinishBtn = appDlgFinishBtn;
    this.appDlgTitleTv = appDlgTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDlgZtConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDlgZtConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, while
    // parent still supplies layout params; attaching by hand afterwards means bind always gets
    // that root.
    View root = inflater.inflate(R.layout.app_dlg_zt_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDlgZtConfirmBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it names the first missing view: a found cancel
    // button and an absent finish button leave id at R.id.app_dlg_finish_btn for the message.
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

      id = R.id.app_dlg_title_tv;
      AppCompatTextView appDlgTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (appDlgTitleTv == null) {
        break missingId;
      }

      return new AppDlgZtConfirmBinding((ConstraintLayout) rootView, appDlgCancelBtn,
          appDlgFinishBtn, appDlgTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

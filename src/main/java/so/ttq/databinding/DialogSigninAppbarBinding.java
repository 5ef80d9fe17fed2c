/*
 * Gathers the views of the dialog_signin_appbar layout into typed fields so callers avoid repeated
 * lookups. Either inflate overload inflates the layout and hands the root to bind. bind casts the
 * root to LinearLayout, looks up two required children by id and builds the binding. The root
 * itself also fills idDialog.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class DialogSigninAppbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view: bind passes the cast root for both the rootView and idDialog
   * constructor arguments.
   */
  @NonNull
  public final LinearLayout idDialog;

  @NonNull
  public final LinearLayout idDialogDetail;

  @NonNull
  public final LinearLayout idDialogHistory;

  private DialogSigninAppbarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout idDialog,
      @NonNull LinearLayout idDialogDetail, @NonNull LinearLayout idDialogHistory) {
    this.rootView = rootView;
    this.idDialog = idDialog;
    this.idDialogDetail = idDialogDetail;
    this.idDialogHistory = idDialogHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSigninAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSigninAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so a non-null parent only supplies layout
    // params; attaching is done by addView below. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_signin_appbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSigninAppbarBinding bind(@NonNull View rootView) {
    LinearLayout rootView_ = (LinearLayout) rootView;

    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view. The order of lookups decides which id is reported when several are absent.
    missingId: {
      id = R.id.id_dialog_detail;
      LinearLayout idDialogDetail = ViewBindings.findChildViewById(rootView, id);
      if (idDialogDetail == null) {
        break missingId;
      }

      id = R.id.id_dialog_history;
      LinearLayout idDialogHistory = ViewBindings.findChildViewById(rootView, id);
      if (idDialogHistory == null) {
        break missingId;
      }

      return new DialogSigninAppbarBinding((LinearLayout) rootView, rootView_, idDialogDetail,
          idDialogHistory);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the app_dlg_add_hblac layout, a LinearLayout holding a TextView, an EditText and two
 * Buttons, and exposes each as a final field. Callers use either inflate overload, and both finish
 * in bind. bind looks up the four children by ID and builds the instance only when all are
 * present; otherwise it throws a NullPointerException naming the absent ID.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppDlgAddHblacBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appChooserDate;

  @NonNull
  public final Button appHbalcCancalBtn;

  @NonNull
  public final Button appHbalcCommitBtn;

  @NonNull
  public final EditText appHbalcEdit;

  /**
   * Every public field is set once here and is non-null, since bind checks each view before
   * calling this.
   */
  private AppDlgAddHblacBinding(@NonNull LinearLayout rootView, @NonNull TextView appChooserDate,
      @NonNull Button appHbalcCancalBtn, @NonNull Button appHbalcCommitBtn,
      @NonNull EditText appHbalcEdit) {
    this.rootView = rootView;
    this.appChooserDate = appChooserDate;
    this.appHbalcCancalBtn = appHbalcCancalBtn;
    this.appHbalcCommitBtn = appHbalcCommitBtn;
    this.appHbalcEdit = appHbalcEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDlgAddHblacBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDlgAddHblacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the inflated root itself rather than the
    // parent. The root is added to the parent afterwards only when asked.
    View root = inflater.inflate(R.layout.app_dlg_add_hblac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDlgAddHblacBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.app_chooser_date;
      TextView appChooserDate = ViewBindings.findChildViewById(rootView, id);
      // If this lookup fails, id still holds R.id.app_chooser_date when control leaves the block.
      // The message then ends with that ID's resource name, of the form
      // package:id/app_chooser_date.
      if (appChooserDate == null) {
        break missingId;
      }

      id = R.id.app_hbalc_cancal_btn;
      Button appHbalcCancalBtn = ViewBindings.findChildViewById(rootView, id);
      if (appHbalcCancalBtn == null) {
        break missingId;
      }

      id = R.id.app_hbalc_commit_btn;
      Button appHbalcCommitBtn = ViewBindings.findChildViewById(rootView, id);
      if (appHbalcCommitBtn == null) {
        break missingId;
      }

      id = R.id.app_hbalc_edit;
      EditText appHbalcEdit = ViewBindings.findChildViewById(rootView, id);
      if (appHbalcEdit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new AppDlgAddHblacBinding((LinearLayout) rootView, appChooserDate, appHbalcCancalBtn,
          appHbalcCommitBtn, appHbalcEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

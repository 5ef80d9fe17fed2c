/*
 * Holds the views of the dialog_add_ref_bg layout: a LinearLayout root with two TextViews and an
 * EditText. Inflating goes through inflate and then bind, and bind is also the entry point for a
 * view tree that was inflated elsewhere. bind checks btn_ok, et_ref_value and tvw_ref_time in that
 * order and stops at the first one that is absent.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;

public final class DialogAddRefBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final EditText etRefValue;

  @NonNull
  public final TextView tvwRefTime;

  private DialogAddRefBgBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull EditText etRefValue, @NonNull TextView tvwRefTime) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etRefValue = etRefValue;
    this.tvwRefTime = tvwRefTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddRefBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddRefBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_ref_bg, parent, false);
    // Attaching happens after inflation but before bind runs, so when a view is missing, bind
    // throws while root is already a child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddRefBgBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Any null lookup breaks out with id set to that view's ID. For example, with btn_ok present
    // and et_ref_value absent, id is et_ref_value and tvw_ref_time is never checked.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = (TextView) rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_ref_value;
      EditText etRefValue = (EditText) rootView.findViewById(id);
      if (etRefValue == null) {
        break missingId;
      }

      id = R.id.tvw_ref_time;
      TextView tvwRefTime = (TextView) rootView.findViewById(id);
      if (tvwRefTime == null) {
        break missingId;
      }

      return new DialogAddRefBgBinding((LinearLayout) rootView, btnOk, etRefValue, tvwRefTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_insulin_calc_explain layout, exposing its LinearLayout root and one TextView,
 * tvwClose. bind throws with the view's resource name if tvwClose is absent.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class DialogInsulinCalcExplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view this binding holds; it is non-null once bind returns.
   */
  @NonNull
  public final TextView tvwClose;

  private DialogInsulinCalcExplainBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvwClose) {
    this.rootView = rootView;
    this.tvwClose = tvwClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsulinCalcExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsulinCalcExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root; when attachToParent
    // is true, addView attaches it afterward.
    View root = inflater.inflate(R.layout.dialog_insulin_calc_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsulinCalcExplainBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, leaves the block with its id so the
    // error names it.
    int id;
    missingId: {
      id = R.id.tvw_close;
      TextView tvwClose = ViewBindings.findChildViewById(rootView, id);
      if (tvwClose == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new DialogInsulinCalcExplainBinding((LinearLayout) rootView, tvwClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

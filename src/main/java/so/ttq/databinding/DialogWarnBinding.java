/*
 * Binds the dialog_warn layout: a LinearLayout root and three TextViews, found by tvw_content,
 * tvw_ok and tvw_title. inflate builds the tree and passes it to bind, which checks the three IDs
 * in that order and throws NullPointerException naming the first absent one. Otherwise bind
 * returns a holder whose getRoot gives back the root view.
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

import so.ttq.R;

public final class DialogWarnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvwContent;

  @NonNull
  public final TextView tvwOk;

  @NonNull
  public final TextView tvwTitle;

  private DialogWarnBinding(@NonNull LinearLayout rootView, @NonNull TextView tvwContent,
      @NonNull TextView tvwOk, @NonNull TextView tvwTitle) {
    this.rootView = rootView;
    this.tvwContent = tvwContent;
    this.tvwOk = tvwOk;
    this.tvwTitle = tvwTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_warn, parent, false);
    // attachToParent true requires a non-null parent. The one-argument inflate passes null and
    // false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarnBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // tvw_ok and tvw_title are also used by DialogInsulinCalcBinding. Each lookup searches only
    // rootView's own tree, so only views inside this root can satisfy it.
    missingId: {
      id = R.id.tvw_content;
      TextView tvwContent = (TextView) rootView.findViewById(id);
      if (tvwContent == null) {
        break missingId;
      }

      id = R.id.tvw_ok;
      TextView tvwOk = (TextView) rootView.findViewById(id);
      if (tvwOk == null) {
        break missingId;
      }

      id = R.id.tvw_title;
      TextView tvwTitle = (TextView) rootView.findViewById(id);
      if (tvwTitle == null) {
        break missingId;
      }

      return new DialogWarnBinding((LinearLayout) rootView, tvwContent, tvwOk, tvwTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

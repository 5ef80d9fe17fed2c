/*
 * Binds the v3_dialog_alert_defualt layout, whose LinearLayout root holds a single TextView for
 * the dialog content. inflate builds the tree and optionally attaches it before calling bind. bind
 * fails with a NullPointerException naming the id if the text view is missing.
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

public final class V3DialogAlertDefualtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView v3DialogContent;

  private V3DialogAlertDefualtBinding(@NonNull LinearLayout rootView,
      @NonNull TextView v3DialogContent) {
    this.rootView = rootView;
    this.v3DialogContent = v3DialogContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3DialogAlertDefualtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container layout params, which suits a caller that hands the root
    // to a dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3DialogAlertDefualtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it shape layout params without attaching
    // the root.
    View root = inflater.inflate(R.layout.v3_dialog_alert_defualt, parent, false);
    // Needs a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3DialogAlertDefualtBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.v3_dialog_content;
      TextView v3DialogContent = ViewBindings.findChildViewById(rootView, id);
      if (v3DialogContent == null) {
        break missingId;
      }

      return new V3DialogAlertDefualtBinding((LinearLayout) rootView, v3DialogContent);
    }
    // Gives the exception message the readable resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

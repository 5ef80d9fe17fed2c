/*
 * Binds the v3_dialog_hint_defualt layout: inflate builds the view tree and passes its root to
 * bind, which finds the one required TextView and wraps it with the LinearLayout root.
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

public final class V3DialogHintDefualtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView v3DialogContent;

  private V3DialogHintDefualtBinding(@NonNull LinearLayout rootView,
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
  public static V3DialogHintDefualtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3DialogHintDefualtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; any attachment is
    // done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.v3_dialog_hint_defualt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3DialogHintDefualtBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set, so the exception after the block names
    // v3_dialog_content; a root that is not a LinearLayout throws ClassCastException at the cast
    // instead.
    missingId: {
      id = R.id.v3_dialog_content;
      TextView v3DialogContent = ViewBindings.findChildViewById(rootView, id);
      if (v3DialogContent == null) {
        break missingId;
      }

      return new V3DialogHintDefualtBinding((LinearLayout) rootView, v3DialogContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the v3_dialog_waiting layout: inflate builds the view tree, and bind finds its one
 * required TextView and wraps it with the LinearLayout root, throwing if it is absent.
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

public final class V3DialogWaitingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idDialogWaitHint;

  private V3DialogWaitingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idDialogWaitHint) {
    this.rootView = rootView;
    this.idDialogWaitHint = idDialogWaitHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3DialogWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3DialogWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand when asked, so the method returns the layout root;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.v3_dialog_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3DialogWaitingBinding bind(@NonNull View rootView) {
    int id;
    // A missing hint view breaks out with id set, and the code after the block throws a
    // NullPointerException naming id_dialog_wait_hint.
    missingId: {
      id = R.id.id_dialog_wait_hint;
      TextView idDialogWaitHint = ViewBindings.findChildViewById(rootView, id);
      if (idDialogWaitHint == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new V3DialogWaitingBinding((LinearLayout) rootView, idDialogWaitHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

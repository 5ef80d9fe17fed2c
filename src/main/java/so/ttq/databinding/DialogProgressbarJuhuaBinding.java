/*
 * Binds the dialog_progressbar_juhua layout to its LinearLayout root and one TextView,
 * id_dialog_textview_01. Both inflate overloads finish in bind, which throws instead of returning
 * a binding when that TextView is absent, so callers can use the field without null checks.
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

public final class DialogProgressbarJuhuaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idDialogTextview01;

  private DialogProgressbarJuhuaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idDialogTextview01) {
    this.rootView = rootView;
    this.idDialogTextview01 = idDialogTextview01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressbarJuhuaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container from which to build the root's layout
    // params, and the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressbarJuhuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the returned view is the layout root; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_progressbar_juhua, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressbarJuhuaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.id_dialog_textview_01;
      TextView idDialogTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idDialogTextview01 == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException.
      return new DialogProgressbarJuhuaBinding((LinearLayout) rootView, idDialogTextview01);
    }
    // Only reached after a break, so id still holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

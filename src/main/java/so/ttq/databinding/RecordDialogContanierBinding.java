/*
 * Wraps the record_dialog_contanier layout, whose root is a LinearLayout. It binds no child views,
 * so the binding only exposes that root through getRoot.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;

public final class RecordDialogContanierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RecordDialogContanierBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordDialogContanierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordDialogContanierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_dialog_contanier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordDialogContanierBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so this explicit test rejects a null
    // view with a NullPointerException labelled rootView instead of building a binding around
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a LinearLayout.
    return new RecordDialogContanierBinding((LinearLayout) rootView);
  }
}

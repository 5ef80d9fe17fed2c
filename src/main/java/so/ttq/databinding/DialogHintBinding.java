/*
 * Binds the dialog_hint layout, a LinearLayout holding two TextViews exposed as idHintCommit and
 * idHintTextview. inflate turns the layout into views and hands the root to bind, which resolves
 * both views by id before building the instance.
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

public final class DialogHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idHintCommit;

  @NonNull
  public final TextView idHintTextview;

  private DialogHintBinding(@NonNull LinearLayout rootView, @NonNull TextView idHintCommit,
      @NonNull TextView idHintTextview) {
    this.rootView = rootView;
    this.idHintCommit = idHintCommit;
    this.idHintTextview = idHintTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: passes a null parent and false, so the root is neither attached nor given
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Searched first, so its id is the one reported if both views are missing.
      id = R.id.id_hint_commit;
      TextView idHintCommit = ViewBindings.findChildViewById(rootView, id);
      if (idHintCommit == null) {
        break missingId;
      }

      id = R.id.id_hint_textview;
      TextView idHintTextview = ViewBindings.findChildViewById(rootView, id);
      if (idHintTextview == null) {
        break missingId;
      }

      // Both fields are now known non-null; the root cast fails with ClassCastException for a root
      // that is not a LinearLayout.
      return new DialogHintBinding((LinearLayout) rootView, idHintCommit, idHintTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

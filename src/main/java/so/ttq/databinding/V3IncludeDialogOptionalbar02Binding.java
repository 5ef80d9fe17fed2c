/*
 * Binds the RelativeLayout-rooted layout v3_include_dialog_optionalbar_02 and holds typed
 * references to its two TextViews. Callers either inflate the layout through one of the inflate
 * overloads, which end in bind, or call bind on a view that is already inflated. bind checks that
 * both children exist before building the object, so a constructed binding never holds a null
 * field.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class V3IncludeDialogOptionalbar02Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView v3DialogCancal;

  @NonNull
  public final TextView v3DialogCommit;

  /**
   * Private, so instances come only from bind, and only after every child has been found.
   */
  private V3IncludeDialogOptionalbar02Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView v3DialogCancal, @NonNull TextView v3DialogCommit) {
    this.rootView = rootView;
    this.v3DialogCancal = v3DialogCancal;
    this.v3DialogCommit = v3DialogCommit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3IncludeDialogOptionalbar02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3IncludeDialogOptionalbar02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters and is told not to attach, so bind
    // always receives the inflated root itself. parent must be non-null when attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.v3_include_dialog_optionalbar_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3IncludeDialogOptionalbar02Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing one.
    int id;
    missingId: {
      id = R.id.v3_dialog_cancal;
      TextView v3DialogCancal = ViewBindings.findChildViewById(rootView, id);
      if (v3DialogCancal == null) {
        break missingId;
      }

      id = R.id.v3_dialog_commit;
      TextView v3DialogCommit = ViewBindings.findChildViewById(rootView, id);
      if (v3DialogCommit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // both children were found.
      return new V3IncludeDialogOptionalbar02Binding((RelativeLayout) rootView, v3DialogCancal,
          v3DialogCommit);
    }
    // getResourceName turns the numeric id into its resource name for the message; for example, an
    // absent commit view is reported by its v3_dialog_commit name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

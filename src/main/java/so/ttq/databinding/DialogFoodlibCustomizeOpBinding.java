/*
 * Binds the dialog_foodlib_customize_op layout, a LinearLayout holding the tvDel and tvEdit
 * TextViews. bind exposes the root twice, as idDialog and through getRoot, and requires both text
 * views before it returns an instance.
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

public final class DialogFoodlibCustomizeOpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idDialog;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvEdit;

  private DialogFoodlibCustomizeOpBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idDialog, @NonNull TextView tvDel, @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.idDialog = idDialog;
    this.tvDel = tvDel;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFoodlibCustomizeOpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFoodlibCustomizeOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_foodlib_customize_op, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFoodlibCustomizeOpBinding bind(@NonNull View rootView) {
    // The root has its own id but is taken by cast, since findChildViewById looks only beneath the
    // view passed in. A root that is not a LinearLayout throws ClassCastException here, before any
    // lookup.
    LinearLayout idDialog = (LinearLayout) rootView;

    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // tv_del is checked before tv_edit, so when both are absent the error names tv_del.
      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // idDialog and the first constructor argument are the same object, so changes made through
      // either field affect one view.
      return new DialogFoodlibCustomizeOpBinding((LinearLayout) rootView, idDialog, tvDel, tvEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_save_img_layout layout, rooted in a LinearLayout, to its single save TextView.
 * inflate builds and optionally attaches the tree, and bind either finds the view or throws.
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

public final class DialogSaveImgLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView save;

  private DialogSaveImgLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView save) {
    this.rootView = rootView;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from it without
    // attaching. addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_save_img_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveImgLayoutBinding bind(@NonNull View rootView) {
    // With only one view to check, a plain if replaces the labeled block, and the id is resolved
    // to its resource name only on failure.
    int id = R.id.save;
    TextView save = ViewBindings.findChildViewById(rootView, id);
    if (save == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DialogSaveImgLayoutBinding((LinearLayout) rootView, save);
  }
}

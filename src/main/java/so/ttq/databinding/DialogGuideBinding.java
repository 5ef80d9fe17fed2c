/*
 * Binds the dialog_guide layout, a LinearLayout root with two TextViews exposed as idButton and
 * idTextviewContent. inflate creates the views and passes the root to bind, which finds both by id
 * and constructs the binding, or throws a NullPointerException naming the first missing one.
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

public final class DialogGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, so code using this field sees only TextView methods.
   */
  @NonNull
  public final TextView idButton;

  @NonNull
  public final TextView idTextviewContent;

  private DialogGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView idButton,
      @NonNull TextView idTextviewContent) {
    this.rootView = rootView;
    this.idButton = idButton;
    this.idTextviewContent = idTextviewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when a parent is given; attaching happens below, so true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.id_button;
      TextView idButton = ViewBindings.findChildViewById(rootView, id);
      if (idButton == null) {
        break missingId;
      }

      // Checked only after id_button was found; with both views missing, the error reports
      // id_button.
      id = R.id.id_textview_content;
      TextView idTextviewContent = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewContent == null) {
        break missingId;
      }

      return new DialogGuideBinding((LinearLayout) rootView, idButton, idTextviewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the edit_consult_include_textarea layout, a LinearLayout root, to two required children:
 * an EditText with id edit and a TextView with id tv_1. Either inflate overload inflates the
 * layout and passes the root to bind, which looks up both children once and keeps them in final
 * public fields. A missing child makes bind throw a NullPointerException naming the first absent
 * id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class EditConsultIncludeTextareaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edit;

  @NonNull
  public final TextView tv1;

  private EditConsultIncludeTextareaBinding(@NonNull LinearLayout rootView, @NonNull EditText edit,
      @NonNull TextView tv1) {
    this.rootView = rootView;
    this.edit = edit;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditConsultIncludeTextareaBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached, with no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditConsultIncludeTextareaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false for attaching; addView below attaches, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.edit_consult_include_textarea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditConsultIncludeTextareaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The EditText is checked first; if both edit and tv_1 are absent, the exception names edit.
      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout itself; otherwise this cast throws ClassCastException.
      return new EditConsultIncludeTextareaBinding((LinearLayout) rootView, edit, tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the edit_consult_include_checkbox layout, a LinearLayout root, to two required
 * children: a TagFlowLayout with id tagflow and a TextView with id tv_1. Either inflate overload
 * inflates the layout and passes the root to bind, which finds both children once. If either is
 * missing, bind throws a NullPointerException naming the first absent id, so a binding object
 * always holds both views.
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
import so.ttq.ui.TagFlowLayout;

public final class EditConsultIncludeCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout tagflow;

  @NonNull
  public final TextView tv1;

  private EditConsultIncludeCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout tagflow, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.tagflow = tagflow;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditConsultIncludeCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditConsultIncludeCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.edit_consult_include_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditConsultIncludeCheckboxBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // tagflow is searched before tv_1; with both absent, the exception names tagflow and tv_1 is
      // never looked up.
      id = R.id.tagflow;
      TagFlowLayout tagflow = ViewBindings.findChildViewById(rootView, id);
      if (tagflow == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // Cast to LinearLayout; a root of any other type throws ClassCastException.
      return new EditConsultIncludeCheckboxBinding((LinearLayout) rootView, tagflow, tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

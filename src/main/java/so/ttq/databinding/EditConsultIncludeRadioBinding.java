/*
 * Connects the edit_consult_include_radio layout, a LinearLayout root, to a TagFlowLayout with id
 * tagflow and a TextView with id tv_1, both required. Its fields and lookup order match the
 * checkbox binding; only the inflated layout differs. Both inflate overloads end in bind, which
 * finds each child once and throws a NullPointerException naming the first absent id, so no
 * binding is built with a missing child.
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

public final class EditConsultIncludeRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout tagflow;

  @NonNull
  public final TextView tv1;

  private EditConsultIncludeRadioBinding(@NonNull LinearLayout rootView,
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
  public static EditConsultIncludeRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the root is detached and lacks container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditConsultIncludeRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does, and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.edit_consult_include_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditConsultIncludeRadioBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Order matters for the message: if tagflow exists but tv_1 does not, the exception names
      // tv_1.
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

      // Cast to LinearLayout, throwing ClassCastException for a root of any other type.
      return new EditConsultIncludeRadioBinding((LinearLayout) rootView, tagflow, tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

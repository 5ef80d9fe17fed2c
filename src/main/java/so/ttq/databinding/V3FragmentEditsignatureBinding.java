/*
 * Wraps the v3_fragment_editsignature layout, whose root is a PercentRelativeLayout, and exposes
 * four of its children: a LinearLayout, two TextViews and a TextInputEditText. inflate creates the
 * view tree and hands it to bind. bind resolves each child in field order and builds the instance
 * only when all four are found. Otherwise it throws NullPointerException naming the first absent
 * id, so a caller never holds a binding with a null field.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import so.ttq.R;

public final class V3FragmentEditsignatureBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final LinearLayout ll01;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextInputEditText v3AltersignatureEdit;

  @NonNull
  public final TextView v3AltersignatureSave;

  private V3FragmentEditsignatureBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull LinearLayout ll01, @NonNull TextView tvLength,
      @NonNull TextInputEditText v3AltersignatureEdit,
      @NonNull TextView v3AltersignatureSave) {
    this.rootView = rootView;
    this.ll01 = ll01;
    this.tvLength = tvLength;
    this.v3AltersignatureEdit = v3AltersignatureEdit;
    this.v3AltersignatureSave = v3AltersignatureSave;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3FragmentEditsignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3FragmentEditsignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root, because attachToRoot is false. Adding to
    // the parent happens afterwards through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.v3_fragment_editsignature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3FragmentEditsignatureBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. If ll_01 and tv_length are both
      // absent, only ll_01 is reported.
      id = R.id.ll_01;
      LinearLayout ll01 = ViewBindings.findChildViewById(rootView, id);
      if (ll01 == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.v3_altersignature_edit;
      // findChildViewById takes its type from this assignment. A view of another class under this
      // id throws ClassCastException rather than the missing-view error.
      TextInputEditText v3AltersignatureEdit = ViewBindings.findChildViewById(rootView, id);
      if (v3AltersignatureEdit == null) {
        break missingId;
      }

      id = R.id.v3_altersignature_save;
      TextView v3AltersignatureSave = ViewBindings.findChildViewById(rootView, id);
      if (v3AltersignatureSave == null) {
        break missingId;
      }

      // The root must be a PercentRelativeLayout. Any other root type throws ClassCastException
      // here.
      return new V3FragmentEditsignatureBinding((PercentRelativeLayout) rootView, ll01, tvLength,
          v3AltersignatureEdit, v3AltersignatureSave);
    }
    // getResourceName yields package:type/entry, so a missing save view produces Missing required
    // view with ID: ...:id/v3_altersignature_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

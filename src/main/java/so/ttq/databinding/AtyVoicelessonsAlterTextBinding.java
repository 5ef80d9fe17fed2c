/*
 * Binds the aty_voicelessons_alter_text layout, which has a single required EditText. inflate
 * builds the tree and calls bind, which finds the EditText by id. bind then returns a binding
 * holding it beside the LinearLayout root, or throws a NullPointerException naming the id if it is
 * absent.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * A view binding for the {@link android.widget.LinearLayout} class
 */
public final class AtyVoicelessonsAlterTextBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText voicelessonsAlterEdit;

  private AtyVoicelessonsAlterTextBinding(@NonNull LinearLayout rootView,
      @NonNull EditText voicelessonsAlterEdit) {
    this.rootView = rootView;
    this.voicelessonsAlterEdit = voicelessonsAlterEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyVoicelessonsAlterTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyVoicelessonsAlterTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aty_voicelessons_alter_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyVoicelessonsAlterTextBinding bind(@NonNull View rootView) {
    // With only one view to find, the check is inline and needs no labelled block; id is still
    // kept in a local so the error path can resolve its name.
    int id = R.id.voicelessons_alter_edit;
    EditText voicelessonsAlterEdit = ViewBindings.findChildViewById(rootView, id);
    if (voicelessonsAlterEdit == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Reached only with a non-null EditText; a root that is not a LinearLayout throws
    // ClassCastException here.
    return new AtyVoicelessonsAlterTextBinding((LinearLayout) rootView, voicelessonsAlterEdit);
  }
}

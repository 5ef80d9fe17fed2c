/*
 * Binds the fragment_edit_nickname_v3 layout to its LinearLayout root, an ImageView, an EditText
 * and a TextView. Callers obtain it through inflate or bind; bind resolves iv_clear,
 * v3_alternickname_edit and v3_alternickname_save in that order and returns only when all three
 * were found, otherwise throwing NullPointerException carrying the resource name of the first
 * missing id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class FragmentEditNicknameV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final EditText v3AlternicknameEdit;

  @NonNull
  public final TextView v3AlternicknameSave;

  /**
   * Private; bind is the only caller, so every view argument has already been checked for null.
   */
  private FragmentEditNicknameV3Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivClear,
      @NonNull EditText v3AlternicknameEdit, @NonNull TextView v3AlternicknameSave) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.v3AlternicknameEdit = v3AlternicknameEdit;
    this.v3AlternicknameSave = v3AlternicknameSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditNicknameV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the returned
    // tree is not added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditNicknameV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_nickname_v3, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditNicknameV3Binding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.v3_alternickname_edit;
      // The lookup result is cast to EditText at this assignment, so a view of another type under
      // this id throws ClassCastException instead of taking the missing-view path.
      EditText v3AlternicknameEdit = ViewBindings.findChildViewById(rootView, id);
      if (v3AlternicknameEdit == null) {
        break missingId;
      }

      id = R.id.v3_alternickname_save;
      TextView v3AlternicknameSave = ViewBindings.findChildViewById(rootView, id);
      if (v3AlternicknameSave == null) {
        break missingId;
      }

      return new FragmentEditNicknameV3Binding((LinearLayout) rootView, ivClear, v3AlternicknameEdit,
          v3AlternicknameSave);
    }
    // Example: with only v3_alternickname_save absent, id still holds its value at the break and
    // the message ends in id/v3_alternickname_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

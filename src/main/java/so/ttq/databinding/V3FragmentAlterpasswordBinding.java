/*
 * Binds the v3_fragment_alterpassword layout, a LinearLayout root holding a submit Button and
 * three CustomEdit views for the old, new and repeat entries, to typed public fields. bind checks
 * the submit button first, then the new, old and repeat edits, and throws on the first id that is
 * absent. The inflate overloads only create the root and pass it to bind.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;
import so.ttq.ui.weiget.CustomEdit;

public final class V3FragmentAlterpasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button v3AlterpasswordButtonSubmit;

  @NonNull
  public final CustomEdit v3AlterpasswordEditNew;

  @NonNull
  public final CustomEdit v3AlterpasswordEditOld;

  @NonNull
  public final CustomEdit v3AlterpasswordEditRepeat;

  /**
   * The three CustomEdit parameters share one type, so the constructor relies on argument position
   * alone. Passing new and old in swapped order would still compile but bind the fields to the
   * wrong views.
   */
  private V3FragmentAlterpasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button v3AlterpasswordButtonSubmit, @NonNull CustomEdit v3AlterpasswordEditNew,
      @NonNull CustomEdit v3AlterpasswordEditOld, @NonNull CustomEdit v3AlterpasswordEditRepeat) {
    this.rootView = rootView;
    this.v3AlterpasswordButtonSubmit = v3AlterpasswordButtonSubmit;
    this.v3AlterpasswordEditNew = v3AlterpasswordEditNew;
    this.v3AlterpasswordEditOld = v3AlterpasswordEditOld;
    this.v3AlterpasswordEditRepeat = v3AlterpasswordEditRepeat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3FragmentAlterpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3FragmentAlterpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's own LinearLayout root; attaching needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.v3_fragment_alterpassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3FragmentAlterpasswordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.v3_alterpassword_button_submit;
      Button v3AlterpasswordButtonSubmit = rootView.findViewById(id);
      if (v3AlterpasswordButtonSubmit == null) {
        break missingId;
      }

      id = R.id.v3_alterpassword_edit_new;
      CustomEdit v3AlterpasswordEditNew = rootView.findViewById(id);
      if (v3AlterpasswordEditNew == null) {
        break missingId;
      }

      id = R.id.v3_alterpassword_edit_old;
      CustomEdit v3AlterpasswordEditOld = rootView.findViewById(id);
      if (v3AlterpasswordEditOld == null) {
        break missingId;
      }

      id = R.id.v3_alterpassword_edit_repeat;
      CustomEdit v3AlterpasswordEditRepeat = rootView.findViewById(id);
      if (v3AlterpasswordEditRepeat == null) {
        break missingId;
      }

      // Arguments follow the constructor order of button, new, old, repeat; the cast requires a
      // LinearLayout root.
      return new V3FragmentAlterpasswordBinding((LinearLayout) rootView,
          v3AlterpasswordButtonSubmit, v3AlterpasswordEditNew, v3AlterpasswordEditOld,
          v3AlterpasswordEditRepeat);
    }
    // If the button and v3_alterpassword_edit_new exist but v3_alterpassword_edit_old does not,
    // the exception names edit_old and edit_repeat is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_record_basisinsulin layout to an EditText and a WheelView under a LinearLayout
 * root. The inflate overloads inflate that layout and hand the result to bind. bind looks up
 * id_dialog_edittext_01 before id_dialog_wheelview_01 and throws for the first one missing, so a
 * returned binding always holds both views.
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

import com.widget.WheelView;

import so.ttq.R;

public final class DialogRecordBasisinsulinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText idDialogEdittext01;

  @NonNull
  public final WheelView idDialogWheelview01;

  private DialogRecordBasisinsulinBinding(@NonNull LinearLayout rootView,
      @NonNull EditText idDialogEdittext01, @NonNull WheelView idDialogWheelview01) {
    this.rootView = rootView;
    this.idDialogEdittext01 = idDialogEdittext01;
    this.idDialogWheelview01 = idDialogWheelview01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordBasisinsulinBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the caller gets a detached root and is
    // responsible for placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordBasisinsulinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root; attaching is done separately so the same root
    // is bound either way.
    View root = inflater.inflate(R.layout.dialog_record_basisinsulin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordBasisinsulinBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.id_dialog_edittext_01;
      EditText idDialogEdittext01 = ViewBindings.findChildViewById(rootView, id);
      if (idDialogEdittext01 == null) {
        break missingId;
      }

      id = R.id.id_dialog_wheelview_01;
      WheelView idDialogWheelview01 = ViewBindings.findChildViewById(rootView, id);
      if (idDialogWheelview01 == null) {
        break missingId;
      }

      // The cast assumes the bound view is a LinearLayout and throws ClassCastException otherwise.
      return new DialogRecordBasisinsulinBinding((LinearLayout) rootView, idDialogEdittext01,
          idDialogWheelview01);
    }
    // id still holds the lookup that failed; when the EditText is missing, the WheelView is never
    // searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

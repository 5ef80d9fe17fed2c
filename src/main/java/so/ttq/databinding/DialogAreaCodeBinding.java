/*
 * Binds the dialog_area_code layout, whose LinearLayout root contains five LinearLayout children,
 * id_linear_01 through id_linear_05. The inflate variants produce the tree and pass its root to
 * bind. bind resolves each child in numeric order. It either returns a fully populated binding or
 * throws naming the first ID not found.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class DialogAreaCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idLinear01;

  @NonNull
  public final LinearLayout idLinear02;

  @NonNull
  public final LinearLayout idLinear03;

  @NonNull
  public final LinearLayout idLinear04;

  @NonNull
  public final LinearLayout idLinear05;

  /**
   * The constructor is private; the five child references are stored exactly as bind found them.
   */
  private DialogAreaCodeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout idLinear01,
      @NonNull LinearLayout idLinear02, @NonNull LinearLayout idLinear03,
      @NonNull LinearLayout idLinear04, @NonNull LinearLayout idLinear05) {
    this.rootView = rootView;
    this.idLinear01 = idLinear01;
    this.idLinear02 = idLinear02;
    this.idLinear03 = idLinear03;
    this.idLinear04 = idLinear04;
    this.idLinear05 = idLinear05;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAreaCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so no layout parameters come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAreaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value. The parent, if any, is used only to
    // generate layout parameters.
    View root = inflater.inflate(R.layout.dialog_area_code, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAreaCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Because the checks run from 01 to 05, a gap is reported at its lowest number. With
    // id_linear_02 and id_linear_04 both missing, id stops at R.id.id_linear_02.
    missingId: {
      id = R.id.id_linear_01;
      // The result is inferred as LinearLayout, so a view with this ID of another type throws
      // ClassCastException.
      LinearLayout idLinear01 = ViewBindings.findChildViewById(rootView, id);
      if (idLinear01 == null) {
        break missingId;
      }

      id = R.id.id_linear_02;
      LinearLayout idLinear02 = ViewBindings.findChildViewById(rootView, id);
      if (idLinear02 == null) {
        break missingId;
      }

      id = R.id.id_linear_03;
      LinearLayout idLinear03 = ViewBindings.findChildViewById(rootView, id);
      if (idLinear03 == null) {
        break missingId;
      }

      id = R.id.id_linear_04;
      LinearLayout idLinear04 = ViewBindings.findChildViewById(rootView, id);
      if (idLinear04 == null) {
        break missingId;
      }

      id = R.id.id_linear_05;
      LinearLayout idLinear05 = ViewBindings.findChildViewById(rootView, id);
      if (idLinear05 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new DialogAreaCodeBinding((LinearLayout) rootView, idLinear01, idLinear02, idLinear03,
          idLinear04, idLinear05);
    }
    // A break leaves id set to the missing view's ID, which is turned into a package:type/entry
    // name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

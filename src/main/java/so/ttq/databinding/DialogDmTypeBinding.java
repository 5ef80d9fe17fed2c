/*
 * Wraps the dialog_dm_type layout: a LinearLayout root holding five LinearLayouts numbered 01 to
 * 05. inflate produces the tree and passes it to bind, which fetches the five containers in
 * numeric order. A complete set yields the binding; the first gap raises a NullPointerException
 * naming that ID.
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

public final class DialogDmTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the five is typed LinearLayout. A view with a matching ID but a different class fails
   * the assignment with ClassCastException rather than being reported as missing.
   */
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

  private DialogDmTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout idLinear01,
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
  public static DialogDmTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached; the caller adds getRoot() to a container when needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDmTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_dm_type, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDmTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Assigned first so that id is definitely set on every path that reaches the throw.
      id = R.id.id_linear_01;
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

      return new DialogDmTypeBinding((LinearLayout) rootView, idLinear01, idLinear02, idLinear03,
          idLinear04, idLinear05);
    }
    // For example, if id_linear_01 to 03 are found and id_linear_04 is missing, id still holds
    // R.id.id_linear_04, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

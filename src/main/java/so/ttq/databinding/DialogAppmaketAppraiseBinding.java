/*
 * Binds the dialog_appmaket_appraise layout to a LinearLayout root and three TextViews. The
 * inflate methods create the tree and forward its root to bind. bind verifies id_button_01 through
 * id_button_03 in numeric order. It returns a binding only when all three exist and throws
 * otherwise.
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

public final class DialogAppmaketAppraiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idButton01;

  @NonNull
  public final TextView idButton02;

  @NonNull
  public final TextView idButton03;

  /**
   * This constructor is reachable only from bind.
   */
  private DialogAppmaketAppraiseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idButton01, @NonNull TextView idButton02, @NonNull TextView idButton03) {
    this.rootView = rootView;
    this.idButton01 = idButton01;
    this.idButton02 = idButton02;
    this.idButton03 = idButton03;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppmaketAppraiseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppmaketAppraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the inflated root; attaching happens just
    // below.
    View root = inflater.inflate(R.layout.dialog_appmaket_appraise, parent, false);
    // A null parent combined with a true flag throws when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppmaketAppraiseBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // The first absent button stops the search. For example, if only id_button_03 is missing, the
    // first two lookups succeed and the message names id_button_03.
    missingId: {
      id = R.id.id_button_01;
      TextView idButton01 = ViewBindings.findChildViewById(rootView, id);
      if (idButton01 == null) {
        break missingId;
      }

      id = R.id.id_button_02;
      TextView idButton02 = ViewBindings.findChildViewById(rootView, id);
      if (idButton02 == null) {
        break missingId;
      }

      id = R.id.id_button_03;
      TextView idButton03 = ViewBindings.findChildViewById(rootView, id);
      if (idButton03 == null) {
        break missingId;
      }

      // The root has to be a LinearLayout for this cast to succeed.
      return new DialogAppmaketAppraiseBinding((LinearLayout) rootView, idButton01, idButton02,
          idButton03);
    }
    // This line runs only after a break, with id set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

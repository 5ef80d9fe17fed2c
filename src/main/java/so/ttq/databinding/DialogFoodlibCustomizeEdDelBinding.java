/*
 * Binds the dialog_foodlib_customize_ed_del layout, a LinearLayout with three Buttons: btCancel,
 * btDel and btEd. bind checks them in that order and builds the instance only if all three
 * resolve, so each button field is non-null for the binding's lifetime.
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
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class DialogFoodlibCustomizeEdDelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btDel;

  @NonNull
  public final Button btEd;

  private DialogFoodlibCustomizeEdDelBinding(@NonNull LinearLayout rootView,
      @NonNull Button btCancel, @NonNull Button btDel, @NonNull Button btEd) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btDel = btDel;
    this.btEd = btEd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFoodlibCustomizeEdDelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFoodlibCustomizeEdDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached afterwards by addView, which keeps the returned
    // root equal to the layout root whether or not a parent is given. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_foodlib_customize_ed_del, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFoodlibCustomizeEdDelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of checks decides the error: with bt_cancel present but bt_del and bt_ed
      // missing, the exception names bt_del.
      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_del;
      Button btDel = ViewBindings.findChildViewById(rootView, id);
      if (btDel == null) {
        break missingId;
      }

      id = R.id.bt_ed;
      Button btEd = ViewBindings.findChildViewById(rootView, id);
      if (btEd == null) {
        break missingId;
      }

      // Because the cast comes after all lookups, a root that is not a LinearLayout throws
      // ClassCastException only when every button exists.
      return new DialogFoodlibCustomizeEdDelBinding((LinearLayout) rootView, btCancel, btDel, btEd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

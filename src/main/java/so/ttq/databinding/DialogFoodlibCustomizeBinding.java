/*
 * Binds the dialog_foodlib_customize layout, exposing its commit Button and a WheelView from
 * com.widget. bind looks up btCommit, then idDialogWheelview01, and returns an instance only when
 * both exist. Otherwise it throws, naming the first id not found.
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

import com.widget.WheelView;

import so.ttq.R;

public final class DialogFoodlibCustomizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCommit;

  @NonNull
  public final WheelView idDialogWheelview01;

  private DialogFoodlibCustomizeBinding(@NonNull LinearLayout rootView, @NonNull Button btCommit,
      @NonNull WheelView idDialogWheelview01) {
    this.rootView = rootView;
    this.btCommit = btCommit;
    this.idDialogWheelview01 = idDialogWheelview01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFoodlibCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
    // In this convenience form there is no parent, so the root is neither given parent layout
    // parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFoodlibCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_foodlib_customize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFoodlibCustomizeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bt_commit;
      // The generic lookup takes its type from the assignment, so a view with this id of an
      // unrelated type fails with ClassCastException rather than with the missing-view error.
      Button btCommit = ViewBindings.findChildViewById(rootView, id);
      if (btCommit == null) {
        break missingId;
      }

      id = R.id.id_dialog_wheelview_01;
      WheelView idDialogWheelview01 = ViewBindings.findChildViewById(rootView, id);
      if (idDialogWheelview01 == null) {
        break missingId;
      }

      return new DialogFoodlibCustomizeBinding((LinearLayout) rootView, btCommit,
          idDialogWheelview01);
    }
    // This line is reachable only after a break, so id names the step that failed; for example, it
    // names bt_commit when the button is absent even if the wheel view is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

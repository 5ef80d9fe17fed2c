/*
 * Binds the dialog_alarm_datetime layout, a LinearLayout root holding two WheelView children, to
 * final typed fields. The inflate overloads create the views and hand the root to bind. bind
 * resolves both wheels in order and either returns the binding or throws, naming the first wheel
 * it could not find.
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

import com.widget.WheelView;

import so.ttq.R;

public final class DialogAlarmDatetimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView idDialogWheelview01;

  @NonNull
  public final WheelView idDialogWheelview02;

  /**
   * Private, so each binding comes from bind with both wheels known to be non-null.
   */
  private DialogAlarmDatetimeBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView idDialogWheelview01, @NonNull WheelView idDialogWheelview02) {
    this.rootView = rootView;
    this.idDialogWheelview01 = idDialogWheelview01;
    this.idDialogWheelview02 = idDialogWheelview02;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlarmDatetimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlarmDatetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets the layout params; the root is attached by addView when the flag is
    // true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_alarm_datetime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlarmDatetimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The first wheel is looked up before the second, so when both are missing the error reports
      // id_dialog_wheelview_01.
      id = R.id.id_dialog_wheelview_01;
      // The result is assigned to a WheelView, so a view with this ID that is not a WheelView
      // fails with ClassCastException.
      WheelView idDialogWheelview01 = ViewBindings.findChildViewById(rootView, id);
      if (idDialogWheelview01 == null) {
        break missingId;
      }

      id = R.id.id_dialog_wheelview_02;
      WheelView idDialogWheelview02 = ViewBindings.findChildViewById(rootView, id);
      if (idDialogWheelview02 == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogAlarmDatetimeBinding((LinearLayout) rootView, idDialogWheelview01,
          idDialogWheelview02);
    }
    // Reached only after a break, so id is the ID of the missing wheel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

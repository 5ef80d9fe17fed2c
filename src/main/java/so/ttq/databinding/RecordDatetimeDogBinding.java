/*
 * Binds the record_datetime_dog layout, whose root must be a LinearLayout, to five WheelView
 * children numbered 01 to 05. The inflate overloads inflate the layout and pass its root to bind.
 * bind resolves the five IDs in order and stops at the first missing one. When all are found, it
 * returns a binding whose final fields hold those views for the binding's whole life.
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

public final class RecordDatetimeDogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView idDialogWheelview01;

  @NonNull
  public final WheelView idDialogWheelview02;

  @NonNull
  public final WheelView idDialogWheelview03;

  @NonNull
  public final WheelView idDialogWheelview04;

  @NonNull
  public final WheelView idDialogWheelview05;

  private RecordDatetimeDogBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView idDialogWheelview01, @NonNull WheelView idDialogWheelview02,
      @NonNull WheelView idDialogWheelview03, @NonNull WheelView idDialogWheelview04,
      @NonNull WheelView idDialogWheelview05) {
    this.rootView = rootView;
    this.idDialogWheelview01 = idDialogWheelview01;
    this.idDialogWheelview02 = idDialogWheelview02;
    this.idDialogWheelview03 = idDialogWheelview03;
    this.idDialogWheelview04 = idDialogWheelview04;
    this.idDialogWheelview05 = idDialogWheelview05;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordDatetimeDogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordDatetimeDogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout parameters from parent without adding
    // it; addView below attaches it only on request.
    View root = inflater.inflate(R.layout.record_datetime_dog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordDatetimeDogBinding bind(@NonNull View rootView) {
    // Declaring id before the labelled block keeps the failing ID available after a break for the
    // error message below.
    int id;
    missingId: {
      // If id_dialog_wheelview_04 is missing, lookups 01 to 03 succeed and the break fires with id
      // still set to 04. Lookup 05 is never checked, so only 04 appears in the message.
      id = R.id.id_dialog_wheelview_01;
      WheelView idDialogWheelview01 = ViewBindings.findChildViewById(rootView, id);
      if (idDialogWheelview01 == null) {
        break missingId;
      }

      id = R.id.id_dialog_wheelview_02;
      WheelView idDialogWheelview02 = ViewBindings.findChildViewById(rootView, id);
      if (idDialogWheelview02 == null) {
        break missingId;
      }

      id = R.id.id_dialog_wheelview_03;
      WheelView idDialogWheelview03 = ViewBindings.findChildViewById(rootView, id);
      if (idDialogWheelview03 == null) {
        break missingId;
      }

      id = R.id.id_dialog_wheelview_04;
      WheelView idDialogWheelview04 = ViewBindings.findChildViewById(rootView, id);
      if (idDialogWheelview04 == null) {
        break missingId;
      }

      id = R.id.id_dialog_wheelview_05;
      WheelView idDialogWheelview05 = ViewBindings.findChildViewById(rootView, id);
      if (idDialogWheelview05 == null) {
        break missingId;
      }

      // Reached only when all five wheels were found; the cast throws ClassCastException for a
      // non-LinearLayout root.
      return new RecordDatetimeDogBinding((LinearLayout) rootView, idDialogWheelview01,
          idDialogWheelview02, idDialogWheelview03, idDialogWheelview04, idDialogWheelview05);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

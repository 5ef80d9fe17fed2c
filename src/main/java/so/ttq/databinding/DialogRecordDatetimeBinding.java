/*
 * Binds the dialog_record_datetime layout to five WheelViews, id_dialog_wheelview_01 through 05,
 * under a LinearLayout root. Both inflate overloads route into bind, which searches for the five
 * ids in numeric order and constructs the binding only after all of them are found. Each field is
 * final and set only through the private constructor, so a binding never holds a partial set of
 * wheels.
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

public final class DialogRecordDatetimeBinding implements ViewBinding {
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

  /**
   * Private so the only way in is through bind, after all five lookups have returned non-null
   * views.
   */
  private DialogRecordDatetimeBinding(@NonNull LinearLayout rootView,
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
  public static DialogRecordDatetimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordDatetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false for attachToRoot so the return value is the inflated layout; when attachToParent
    // is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.dialog_record_datetime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordDatetimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If wheelview_03 is the first missing view, id was last set to its id, the break skips 04 and
    // 05, and the message names wheelview_03.
    missingId: {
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

      // The root must be a LinearLayout; any other type fails this cast with ClassCastException.
      return new DialogRecordDatetimeBinding((LinearLayout) rootView, idDialogWheelview01,
          idDialogWheelview02, idDialogWheelview03, idDialogWheelview04, idDialogWheelview05);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

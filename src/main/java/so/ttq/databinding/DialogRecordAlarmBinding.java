/*
 * Binds the dialog_record_alarm layout, whose root is a FixRationWidth2ScreenLLT, to three
 * TextViews. bind checks id_dialog_textview_01, then 02, then 03, and constructs the binding only
 * when all three exist, so the reported missing id is always the first absent one in that order.
 * The inflate overloads only add inflation and optional attaching in front of bind.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.FixRationWidth2ScreenLLT;

public final class DialogRecordAlarmBinding implements ViewBinding {
  /**
   * Typed as FixRationWidth2ScreenLLT, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final FixRationWidth2ScreenLLT rootView;

  @NonNull
  public final TextView idDialogTextview01;

  @NonNull
  public final TextView idDialogTextview02;

  @NonNull
  public final TextView idDialogTextview03;

  private DialogRecordAlarmBinding(@NonNull FixRationWidth2ScreenLLT rootView,
      @NonNull TextView idDialogTextview01, @NonNull TextView idDialogTextview02,
      @NonNull TextView idDialogTextview03) {
    this.rootView = rootView;
    this.idDialogTextview01 = idDialogTextview01;
    this.idDialogTextview02 = idDialogTextview02;
    this.idDialogTextview03 = idDialogTextview03;
  }

  @Override
  @NonNull
  public FixRationWidth2ScreenLLT getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not parent, is what gets bound; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_record_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordAlarmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.id_dialog_textview_01;
      TextView idDialogTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idDialogTextview01 == null) {
        break missingId;
      }

      id = R.id.id_dialog_textview_02;
      TextView idDialogTextview02 = ViewBindings.findChildViewById(rootView, id);
      if (idDialogTextview02 == null) {
        break missingId;
      }

      id = R.id.id_dialog_textview_03;
      TextView idDialogTextview03 = ViewBindings.findChildViewById(rootView, id);
      if (idDialogTextview03 == null) {
        break missingId;
      }

      // A root of any other type fails this cast with ClassCastException, even when all three
      // TextViews were found.
      return new DialogRecordAlarmBinding((FixRationWidth2ScreenLLT) rootView, idDialogTextview01,
          idDialogTextview02, idDialogTextview03);
    }
    // The message carries the resource name of the first missing TextView; later ones are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

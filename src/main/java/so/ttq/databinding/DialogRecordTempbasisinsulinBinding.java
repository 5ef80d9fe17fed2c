/*
 * Binds the dialog_record_tempbasisinsulin layout to typed fields. inflate builds the view tree,
 * optionally adds it to a parent, and passes the root to bind. bind finds one EditText, one
 * TextView and three WheelView children by id. If any of them is absent, bind throws and names it;
 * otherwise the private constructor stores them, and callers read them through the public final
 * fields and getRoot.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.widget.WheelView;

import so.ttq.R;

public final class DialogRecordTempbasisinsulinBinding implements ViewBinding {
  /**
   * The inflated root itself, returned by getRoot. bind casts it to LinearLayout, so a layout with
   * another root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText idDialogEdittext01;

  @NonNull
  public final TextView idDialogTextview01;

  @NonNull
  public final WheelView idDialogWheelview01;

  @NonNull
  public final WheelView idDialogWheelview02;

  @NonNull
  public final WheelView idDialogWheelview03;

  private DialogRecordTempbasisinsulinBinding(@NonNull LinearLayout rootView,
      @NonNull EditText idDialogEdittext01, @NonNull TextView idDialogTextview01,
      @NonNull WheelView idDialogWheelview01, @NonNull WheelView idDialogWheelview02,
      @NonNull WheelView idDialogWheelview03) {
    this.rootView = rootView;
    this.idDialogEdittext01 = idDialogEdittext01;
    this.idDialogTextview01 = idDialogTextview01;
    this.idDialogWheelview01 = idDialogWheelview01;
    this.idDialogWheelview02 = idDialogWheelview02;
    this.idDialogWheelview03 = idDialogWheelview03;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordTempbasisinsulinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordTempbasisinsulinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutInflater can derive layout params from
    // it without attaching the view. The addView below does the attaching, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_record_tempbasisinsulin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordTempbasisinsulinBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure path can name the missing view.
    int id;
    // The first null lookup breaks out with id still set to that view's id, and later views are
    // not searched. For example, if wheelview 02 is absent, the break follows its lookup with id
    // equal to R.id.id_dialog_wheelview_02.
    missingId: {
      id = R.id.id_dialog_edittext_01;
      EditText idDialogEdittext01 = ViewBindings.findChildViewById(rootView, id);
      if (idDialogEdittext01 == null) {
        break missingId;
      }

      id = R.id.id_dialog_textview_01;
      TextView idDialogTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idDialogTextview01 == null) {
        break missingId;
      }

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

      return new DialogRecordTempbasisinsulinBinding((LinearLayout) rootView, idDialogEdittext01,
          idDialogTextview01, idDialogWheelview01, idDialogWheelview02, idDialogWheelview03);
    }
    // Reached only by a break; getResourceName turns the int id into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

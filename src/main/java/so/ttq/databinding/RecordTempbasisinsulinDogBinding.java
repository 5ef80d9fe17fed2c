/*
 * Binds the record_tempbasisinsulin_dog layout, a LinearLayout root with one EditText, one
 * TextView and three WheelViews, to typed public fields. Both inflate overloads end in bind, which
 * resolves each child by id in field order and constructs the holder only when all five exist. A
 * missing child aborts the bind with a NullPointerException naming its id, so no partly filled
 * binding is ever returned.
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

/**
 * 这个类实现了要求的接口{@link androidx.viewbinding.ViewBinding}.
 */
public final class RecordTempbasisinsulinDogBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, typed as LinearLayout.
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

  private RecordTempbasisinsulinDogBinding(@NonNull LinearLayout rootView,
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
  public static RecordTempbasisinsulinDogBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no parent-derived layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordTempbasisinsulinDogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false here, and attachment, when wanted, is done by addView just
    // below.
    View root = inflater.inflate(R.layout.record_tempbasisinsulin_dog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordTempbasisinsulinDogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that breaking out of the labelled block leaves the
    // failing id for the message; a missing id_dialog_wheelview_02, for example, is reported only
    // after the edit text, text view and first wheel were found.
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

      // The cast throws ClassCastException when the root passed in is not a LinearLayout.
      return new RecordTempbasisinsulinDogBinding((LinearLayout) rootView, idDialogEdittext01,
          idDialogTextview01, idDialogWheelview01, idDialogWheelview02, idDialogWheelview03);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

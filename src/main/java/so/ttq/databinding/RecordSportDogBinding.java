/*
 * Binds the record_sport_dog layout to three WheelView fields under a LinearLayout root. inflate
 * creates the tree, optionally attaches it to a parent, and passes it to bind, which looks up the
 * wheels in order and either returns the holder or throws for the first absent id.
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

/**
 * 这个类实现了要求的接口{@link androidx.viewbinding.ViewBinding}.
 */
public final class RecordSportDogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of three wheels, resolved from id_dialog_wheelview_01; the three fields differ only in
   * which id they are taken from.
   */
  @NonNull
  public final WheelView idDialogWheelview01;

  @NonNull
  public final WheelView idDialogWheelview02;

  @NonNull
  public final WheelView idDialogWheelview03;

  private RecordSportDogBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView idDialogWheelview01, @NonNull WheelView idDialogWheelview02,
      @NonNull WheelView idDialogWheelview03) {
    this.rootView = rootView;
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
  public static RecordSportDogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordSportDogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while parent still supplies layout params,
    // and attachment happens in the next step if requested.
    View root = inflater.inflate(R.layout.record_sport_dog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordSportDogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run 01, 02, 03; when 02 and 03 are both missing, only 02 is named, since id still
    // holds it at the break.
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

      return new RecordSportDogBinding((LinearLayout) rootView, idDialogWheelview01,
          idDialogWheelview02, idDialogWheelview03);
    }
    // getResourceName turns the int id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

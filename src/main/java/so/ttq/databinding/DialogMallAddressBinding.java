package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.widget.WheelView;

import so.ttq.R;

/**
 * A view binding for the {@link LinearLayout} layout file.
 *
 * <p>The original layout file is located at {@code res/layout/dialog_mall_address.xml}.
 */
public final class DialogMallAddressBinding implements ViewBinding {
  /**
   * Only bind creates instances, and only after all three wheels are found, so no field is ever
   * null.
   */
  private final LinearLayout rootView;

  /**
   * Root view of this binding. The object reference is guaranteed to be non-null
   * and remain unchanged for the lifetime of this binding.
   */
  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * {@code android:id="@+id/id_dialog_wheelview_01"}.
   */
  public final WheelView idDialogWheelview01;

  /**
   * {@code android:id="@+id/id_dialog_wheelview_02"}.
   */
  public final WheelView idDialogWheelview02;

  /**
   * {@code android:id="@+id/id_dialog_wheelview_03"}.
   */
  public final WheelView idDialogWheelview03;

  private DialogMallAddressBinding(LinearLayout rootView,
      WheelView idDialogWheelview01, WheelView idDialogWheelview02,
      WheelView idDialogWheelview03) {
    this.rootView = rootView;
    this.idDialogWheelview01 = idDialogWheelview01;
    this.idDialogWheelview02 = idDialogWheelview02;
    this.idDialogWheelview03 = idDialogWheelview03;
  }

  /**
   * Inflate, consume and bind a new instance of the layout defined by {@link DialogMallAddressBinding}.
   *
   * @param inflater Inflater in the hierarchy to inflate into
   * @return new instance of this binding.
   */
  public static DialogMallAddressBinding inflate(LayoutInflater inflater) {
    // No parent, so the XML root's layout_ attributes produce no LayoutParams until the view is
    // added elsewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate, consume and bind a new instance of the layout defined by {@link DialogMallAddressBinding}.
   *
   * @param inflater Inflater in the hierarchy to inflate into
   * @return new instance of this binding.
   */
  public static DialogMallAddressBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Inflated detached so this call returns the layout root rather than the parent; root only
    // supplies LayoutParams here. When attachToRoot is true, root must be non-null.
    View rootView = inflater.inflate(R.layout.dialog_mall_address, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * @param rootView An existing view that wraps the view to bind against
   * @return bound instance of this layout.
   */
  public static DialogMallAddressBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run in order and stop at the first missing ID, which stays in id for the error
      // below.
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

      // The cast comes after all lookups; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogMallAddressBinding((LinearLayout) rootView, idDialogWheelview01,
          idDialogWheelview02, idDialogWheelview03);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

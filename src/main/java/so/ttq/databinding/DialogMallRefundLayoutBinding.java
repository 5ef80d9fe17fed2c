package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * A view binding for the {@link LinearLayout} layout file.
 *
 * <p>The original layout file is located at {@code res/layout/dialog_mall_refund_layout.xml}.
 */
public final class DialogMallRefundLayoutBinding implements ViewBinding {
  /**
   * Set only by the private constructor, which bind calls after every child is found, so all view
   * fields are non-null for the binding's life.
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
   * {@code android:id="@+id/btn_ok"}.
   */
  public final Button btnOk;

  /**
   * {@code android:id="@+id/radio_button_1"}.
   */
  public final RadioButton radioButton1;

  /**
   * {@code android:id="@+id/radio_button_2"}.
   */
  public final RadioButton radioButton2;

  /**
   * {@code android:id="@+id/radio_button_3"}.
   */
  public final RadioButton radioButton3;

  /**
   * {@code android:id="@+id/radio_button_4"}.
   */
  public final RadioButton radioButton4;

  /**
   * {@code android:id="@+id/radio_group"}.
   */
  public final RadioGroup radioGroup;

  private DialogMallRefundLayoutBinding(LinearLayout rootView, Button btnOk,
      RadioButton radioButton1, RadioButton radioButton2,
      RadioButton radioButton3, RadioButton radioButton4,
      RadioGroup radioGroup) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioGroup = radioGroup;
  }

  /**
   * Inflate, consume and bind a new instance of the layout defined by {@link DialogMallRefundLayoutBinding}.
   *
   * @param inflater Inflater in the hierarchy to inflate into
   * @return new instance of this binding.
   */
  public static DialogMallRefundLayoutBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so layout_ attributes on the XML root yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate, consume and bind a new instance of the layout defined by {@link DialogMallRefundLayoutBinding}.
   *
   * @param inflater Inflater in the hierarchy to inflate into
   * @return new instance of this binding.
   */
  public static DialogMallRefundLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Inflating detached returns the layout root itself, which bind needs; root still provides
    // LayoutParams. A true attachToRoot with a null root fails at addView.
    View rootView = inflater.inflate(R.layout.dialog_mall_refund_layout, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * @param rootView An existing view that wraps the view to bind against
   * @return bound instance of this layout.
   */
  public static DialogMallRefundLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // Checked in this order; the first absent view ends the block with its ID still in id.
      // Reordering changes which ID is reported when several views are missing.
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.radio_button_1;
      RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radio_button_2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radio_button_3;
      RadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.radio_button_4;
      RadioButton radioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton4 == null) {
        break missingId;
      }

      // The group is looked up separately from its buttons; nothing here checks that the four
      // radio buttons sit inside it.
      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      return new DialogMallRefundLayoutBinding((LinearLayout) rootView, btnOk, radioButton1,
          radioButton2, radioButton3, radioButton4, radioGroup);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

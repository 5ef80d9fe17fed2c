package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.tv3.mall.weiget.NestRadioGroup;

/**
 * A view binding for the {@link ScrollView} layout file.
 *
 * <p>The original layout file is located at {@code res/layout/dialog_package.xml}.
 */
public final class DialogPackageBinding implements ViewBinding {
  /**
   * Root is a ScrollView; bind casts the passed view to it only after all five lookups succeed.
   */
  private final ScrollView rootView;

  /**
   * Root view of this binding. The object reference is guaranteed to be non-null
   * and remain unchanged for the lifetime of this binding.
   */
  @Override
  public final ScrollView getRoot() {
    return rootView;
  }

  /**
   * {@code android:id="@+id/id_linearLayout_01"}.
   */
  public final LinearLayout idLinearLayout01;

  /**
   * {@code android:id="@+id/id_linearLayout_02"}.
   */
  public final LinearLayout idLinearLayout02;

  /**
   * {@code android:id="@+id/id_radio_button1"}.
   */
  public final RadioButton idRadioButton1;

  /**
   * {@code android:id="@+id/id_radiogroup_01"}.
   */
  public final NestRadioGroup idRadiogroup01;

  /**
   * {@code android:id="@+id/id_textview_02"}.
   */
  public final TextView idTextview02;

  private DialogPackageBinding(ScrollView rootView, LinearLayout idLinearLayout01,
      LinearLayout idLinearLayout02, RadioButton idRadioButton1,
      NestRadioGroup idRadiogroup01, TextView idTextview02) {
    this.rootView = rootView;
    this.idLinearLayout01 = idLinearLayout01;
    this.idLinearLayout02 = idLinearLayout02;
    this.idRadioButton1 = idRadioButton1;
    this.idRadiogroup01 = idRadiogroup01;
    this.idTextview02 = idTextview02;
  }

  /**
   * Inflate, consume and bind a new instance of the layout defined by {@link DialogPackageBinding}.
   *
   * @param inflater Inflater in the hierarchy to inflate into
   * @return new instance of this binding.
   */
  public static DialogPackageBinding inflate(LayoutInflater inflater) {
    // A null parent means layout_ attributes on the XML root get no LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate, consume and bind a new instance of the layout defined by {@link DialogPackageBinding}.
   *
   * @param inflater Inflater in the hierarchy to inflate into
   * @return new instance of this binding.
   */
  public static DialogPackageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Detached inflation returns the layout root rather than the parent, which bind needs. root
    // only supplies LayoutParams; attachToRoot true with a null root throws at addView.
    View rootView = inflater.inflate(R.layout.dialog_package, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * @param rootView An existing view that wraps the view to bind against
   * @return bound instance of this layout.
   */
  public static DialogPackageBinding bind(View rootView) {
    int id;
    missingId: {
      // Order of checks decides which ID is reported when more than one is missing; the first
      // absent one ends the block.
      id = R.id.id_linearLayout_01;
      LinearLayout idLinearLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayout01 == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_02;
      LinearLayout idLinearLayout02 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayout02 == null) {
        break missingId;
      }

      // The lookup searches below rootView, so views inside nested layouts are found; the root
      // itself is not a match.
      id = R.id.id_radio_button1;
      RadioButton idRadioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (idRadioButton1 == null) {
        break missingId;
      }

      id = R.id.id_radiogroup_01;
      NestRadioGroup idRadiogroup01 = ViewBindings.findChildViewById(rootView, id);
      if (idRadiogroup01 == null) {
        break missingId;
      }

      id = R.id.id_textview_02;
      TextView idTextview02 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview02 == null) {
        break missingId;
      }

      return new DialogPackageBinding((ScrollView) rootView, idLinearLayout01, idLinearLayout02,
          idRadioButton1, idRadiogroup01, idTextview02);
    }
    // id is the ID whose lookup returned null; getResourceName turns it into package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

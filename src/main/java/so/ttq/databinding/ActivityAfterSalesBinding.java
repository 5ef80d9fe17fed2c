/*
 * Binds the after-sales layout, whose root is a LinearLayout, to nine typed view fields, including
 * a CustomGridView, a NoScrollListView and a RadioGroup with two RadioButtons. The inflate
 * overloads create the view tree and delegate to bind. bind looks each child up by id, stops at
 * the first absent one, and otherwise builds the immutable binding through the private
 * constructor. A caller keeps the returned object and reads fields from it, while getRoot gives
 * the view to place on screen.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.CustomGridView;
import so.ttq.ui.weiget.NoScrollListView;

public final class ActivityAfterSalesBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which narrows the return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomGridView gd;

  @NonNull
  public final Button idButton01;

  @NonNull
  public final EditText idEdittext01;

  @NonNull
  public final NoScrollListView idListview01;

  @NonNull
  public final RadioGroup idRadiogroup01;

  @NonNull
  public final TextView idTextview01;

  @NonNull
  public final TextView idTextview02;

  @NonNull
  public final RadioButton idradiobutton01;

  @NonNull
  public final RadioButton idradiobutton02;

  /**
   * Takes views already resolved by bind; it does no lookups or checks of its own.
   */
  private ActivityAfterSalesBinding(@NonNull LinearLayout rootView, @NonNull CustomGridView gd,
      @NonNull Button idButton01, @NonNull EditText idEdittext01,
      @NonNull NoScrollListView idListview01, @NonNull RadioGroup idRadiogroup01,
      @NonNull TextView idTextview01, @NonNull TextView idTextview02,
      @NonNull RadioButton idradiobutton01, @NonNull RadioButton idradiobutton02) {
    this.rootView = rootView;
    this.gd = gd;
    this.idButton01 = idButton01;
    this.idEdittext01 = idEdittext01;
    this.idListview01 = idListview01;
    this.idRadiogroup01 = idRadiogroup01;
    this.idTextview01 = idTextview01;
    this.idTextview02 = idTextview02;
    this.idradiobutton01 = idradiobutton01;
    this.idradiobutton02 = idradiobutton02;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAfterSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent, so the root layout params declared in the XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAfterSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout's own root, which bind needs; a
    // true value would return parent instead.
    View root = inflater.inflate(R.layout.activity_after_sales, parent, false);
    if (attachToParent) {
      // A non-null parent is required here; attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAfterSalesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gd;
      // Lookups search the descendants of rootView, and a null result for any of the nine ids
      // sends control to the exception below.
      CustomGridView gd = ViewBindings.findChildViewById(rootView, id);
      if (gd == null) {
        break missingId;
      }

      id = R.id.id_button_01;
      Button idButton01 = ViewBindings.findChildViewById(rootView, id);
      if (idButton01 == null) {
        break missingId;
      }

      id = R.id.id_edittext_01;
      EditText idEdittext01 = ViewBindings.findChildViewById(rootView, id);
      if (idEdittext01 == null) {
        break missingId;
      }

      id = R.id.id_listview_01;
      NoScrollListView idListview01 = ViewBindings.findChildViewById(rootView, id);
      if (idListview01 == null) {
        break missingId;
      }

      id = R.id.id_radiogroup_01;
      RadioGroup idRadiogroup01 = ViewBindings.findChildViewById(rootView, id);
      if (idRadiogroup01 == null) {
        break missingId;
      }

      id = R.id.id_textview_01;
      TextView idTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview01 == null) {
        break missingId;
      }

      id = R.id.id_textview_02;
      TextView idTextview02 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview02 == null) {
        break missingId;
      }

      id = R.id.idradiobutton_01;
      RadioButton idradiobutton01 = ViewBindings.findChildViewById(rootView, id);
      if (idradiobutton01 == null) {
        break missingId;
      }

      id = R.id.idradiobutton_02;
      RadioButton idradiobutton02 = ViewBindings.findChildViewById(rootView, id);
      if (idradiobutton02 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException after all lookups have passed.
      return new ActivityAfterSalesBinding((LinearLayout) rootView, gd, idButton01, idEdittext01,
          idListview01, idRadiogroup01, idTextview01, idTextview02, idradiobutton01,
          idradiobutton02);
    }
    // For example, a missing idradiobutton_02 leaves id at R.id.idradiobutton_02, and the message
    // ends with its package:id/idradiobutton_02 name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

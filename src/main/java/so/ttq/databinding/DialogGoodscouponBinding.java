/*
 * Turns the dialog_goodscoupon layout into an object with typed view fields. inflate builds the
 * view tree and passes its root to bind, which finds four descendant views by id and hands them,
 * with the root cast to ScrollView, to the private constructor. Since bind is the only path to an
 * instance, each public field is assigned once and is never null, and a layout lacking one of the
 * ids fails at bind time.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.tv3.mall.weiget.NestRadioGroup;

public final class DialogGoodscouponBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView idImageview01;

  @NonNull
  public final NestRadioGroup idRadiogroup01;

  @NonNull
  public final TextView idTextview02;

  @NonNull
  public final RadioButton idradiobutton01;

  private DialogGoodscouponBinding(@NonNull ScrollView rootView,
      @NonNull ImageView idImageview01, @NonNull NestRadioGroup idRadiogroup01,
      @NonNull TextView idTextview02, @NonNull RadioButton idradiobutton01) {
    this.rootView = rootView;
    this.idImageview01 = idImageview01;
    this.idRadiogroup01 = idRadiogroup01;
    this.idTextview02 = idTextview02;
    this.idradiobutton01 = idradiobutton01;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodscouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodscouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the inflater build the root's layout params for that container,
    // while false defers attaching to the next step; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_goodscoupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodscouponBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if several views are absent the message names the
      // first of them.
      id = R.id.id_imageview_01;
      ImageView idImageview01 = ViewBindings.findChildViewById(rootView, id);
      if (idImageview01 == null) {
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

      id = R.id.idradiobutton_01;
      RadioButton idradiobutton01 = ViewBindings.findChildViewById(rootView, id);
      if (idradiobutton01 == null) {
        break missingId;
      }

      return new DialogGoodscouponBinding((ScrollView) rootView, idImageview01, idRadiogroup01,
          idTextview02, idradiobutton01);
    }
    // Reached only through a break; id still holds the lookup that failed, and getResourceName
    // formats it as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

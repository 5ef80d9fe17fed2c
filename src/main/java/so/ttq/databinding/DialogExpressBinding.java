/*
 * Binds the dialog_express layout, whose root is a ScrollView, to typed references for a
 * NestRadioGroup and a TextView. Inflation always ends in bind, which resolves the two ids in
 * order and returns an instance only when both are present, so neither public field is ever null.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.tv3.mall.weiget.NestRadioGroup;

public final class DialogExpressBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final NestRadioGroup idRadiogroup01;

  @NonNull
  public final TextView idTextview02;

  private DialogExpressBinding(@NonNull ScrollView rootView,
      @NonNull NestRadioGroup idRadiogroup01, @NonNull TextView idTextview02) {
    this.rootView = rootView;
    this.idRadiogroup01 = idRadiogroup01;
    this.idTextview02 = idTextview02;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExpressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExpressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The radio group is checked first, so if both views are absent the error names
      // id_radiogroup_01.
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

      return new DialogExpressBinding((ScrollView) rootView, idRadiogroup01, idTextview02);
    }
    // Turns the numeric id back into its package-qualified resource name, so the exception names
    // the view by its layout id rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_appointment_hospital layout, whose only required child is the TextView tv_1.
 * inflate builds the tree and passes it to bind, which returns a binding holding the LinearLayout
 * root and tv1, or throws if tv_1 is absent.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemAppointmentHospitalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv1;

  private ItemAppointmentHospitalBinding(@NonNull LinearLayout rootView, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_appointment_hospital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentHospitalBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.tv_1;
      // findChildViewById is generic, so a view with id tv_1 that is not a TextView fails with
      // ClassCastException on this assignment instead of returning null.
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      return new ItemAppointmentHospitalBinding((LinearLayout) rootView, tv1);
    }
    // Reached only through the break; getResourceName turns the numeric id into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds layout fragment_appointment_doctor_list, with a LinearLayout root, to a single
 * RecyclerView found under id_recyclerview. bind either returns the populated binding or throws a
 * NullPointerException naming that ID, and both inflate overloads end in bind.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class FragmentAppointmentDoctorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView idRecyclerview;

  private FragmentAppointmentDoctorListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView idRecyclerview) {
    this.rootView = rootView;
    this.idRecyclerview = idRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentDoctorListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached; the caller places getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentDoctorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attachment, if requested, happens via addView and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_appointment_doctor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentDoctorListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_recyclerview;
      // Only one lookup guards the block, so id on the break path can only be
      // R.id.id_recyclerview.
      RecyclerView idRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerview == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if bind was handed a root of another
      // type.
      return new FragmentAppointmentDoctorListBinding((LinearLayout) rootView, idRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

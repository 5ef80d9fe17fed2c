/*
 * Binds layout fragment_appointment_hospital_info, with a LinearLayout root, to one TextView under
 * tv_introduction. Inflating goes through bind, which returns the binding or throws when that view
 * is absent.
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

public final class FragmentAppointmentHospitalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the constructor from bind's checked lookup, so it is never null on a returned
   * instance.
   */
  @NonNull
  public final TextView tvIntroduction;

  private FragmentAppointmentHospitalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvIntroduction) {
    this.rootView = rootView;
    this.tvIntroduction = tvIntroduction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentHospitalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentHospitalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. A true attachToParent appends the root with addView, which
    // fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_appointment_hospital_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentHospitalInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      return new FragmentAppointmentHospitalInfoBinding((LinearLayout) rootView, tvIntroduction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With tv_introduction absent, the message is the fixed text followed by the ID's full
    // resource name, ending in id/tv_introduction.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

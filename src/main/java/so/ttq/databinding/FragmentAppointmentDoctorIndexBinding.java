/*
 * Binds layout fragment_appointment_doctor_index, rooted at a ScrollView, to five TextViews. The
 * inflate overloads produce the tree and pass it to bind, which resolves tv_3, tv_appointment,
 * tv_index, tv_introduction and tv_tag in that order. Success yields an instance whose fields are
 * all non-null; any missing ID ends in a NullPointerException that names it.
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

public final class FragmentAppointmentDoctorIndexBinding implements ViewBinding {
  /**
   * getRoot returns this value typed as ScrollView, so callers get the concrete root type without
   * casting.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvAppointment;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvTag;

  private FragmentAppointmentDoctorIndexBinding(@NonNull ScrollView rootView, @NonNull TextView tv3,
      @NonNull TextView tvAppointment, @NonNull TextView tvIndex,
      @NonNull TextView tvIntroduction, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tv3 = tv3;
    this.tvAppointment = tvAppointment;
    this.tvIndex = tvIndex;
    this.tvIntroduction = tvIntroduction;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentDoctorIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentDoctorIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. With attachToParent true, addView appends the root
    // as parent's last child, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_appointment_doctor_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentDoctorIndexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_3;
      // Each lookup is assigned straight to a TextView, so a view with this ID of an unrelated
      // class fails with ClassCastException instead of reaching the null check.
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_appointment;
      TextView tvAppointment = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointment == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The ScrollView cast runs after every lookup has passed, so a wrong root type surfaces only
      // once all five views were found.
      return new FragmentAppointmentDoctorIndexBinding((ScrollView) rootView, tv3, tvAppointment,
          tvIndex, tvIntroduction, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

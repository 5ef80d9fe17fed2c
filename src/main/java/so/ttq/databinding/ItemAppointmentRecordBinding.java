/*
 * Binds the item_appointment_record layout: one ImageView and nine TextViews under a LinearLayout
 * root. inflate creates the tree from the layout, and bind resolves ten ids in a fixed order, from
 * img_icon to tv_status. A binding is made only when all ten are found. Otherwise bind throws a
 * NullPointerException naming the first absent id, and no partial binding is returned.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemAppointmentRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvDoctorTimeMsg;

  @NonNull
  public final TextView tvMemoMsg;

  @NonNull
  public final TextView tvOp;

  @NonNull
  public final TextView tvPatient;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so instances come only from bind, which has checked every argument for null first.
   */
  private ItemAppointmentRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgIcon, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvDoctorTimeMsg, @NonNull TextView tvMemoMsg,
      @NonNull TextView tvOp, @NonNull TextView tvPatient, @NonNull TextView tvSn,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvDoctorTimeMsg = tvDoctorTimeMsg;
    this.tvMemoMsg = tvMemoMsg;
    this.tvOp = tvOp;
    this.tvPatient = tvPatient;
    this.tvSn = tvSn;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so attachToParent alone decides whether addView
    // runs.
    View root = inflater.inflate(R.layout.item_appointment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentRecordBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    // Lookups run in field order; if both img_icon and tv_sn are missing, only img_icon is
    // reported, because the first break ends the block.
    missingId: {
      id = R.id.img_icon;
      // The generic result is cast to ImageView on assignment, so a view with this id but of
      // another type throws ClassCastException instead of breaking out.
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_doctor_time_msg;
      TextView tvDoctorTimeMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorTimeMsg == null) {
        break missingId;
      }

      id = R.id.tv_memo_msg;
      TextView tvMemoMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMemoMsg == null) {
        break missingId;
      }

      id = R.id.tv_op;
      TextView tvOp = ViewBindings.findChildViewById(rootView, id);
      if (tvOp == null) {
        break missingId;
      }

      id = R.id.tv_patient;
      TextView tvPatient = ViewBindings.findChildViewById(rootView, id);
      if (tvPatient == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // All ten references are non-null here, which matches the @NonNull marks on the fields.
      return new ItemAppointmentRecordBinding((LinearLayout) rootView, imgIcon, tv1, tv2, tv3,
          tvDoctorTimeMsg, tvMemoMsg, tvOp, tvPatient, tvSn, tvStatus);
    }
    // Example: if tv_patient is absent, id still equals R.id.tv_patient from that step. The
    // message becomes the prefix plus a name of the form package:id/tv_patient.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed, final references to sixteen views of the activity_appointment_doctor_next layout:
 * an EditText, an ImageView, four LinearLayouts and ten TextViews. Inflating goes through inflate,
 * which passes the new root to bind. bind checks the sixteen ids one by one and either constructs
 * the binding or throws, naming the first id it could not find. Nothing changes after
 * construction, and getRoot returns the root bind received.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ActivityAppointmentDoctorNextBinding implements ViewBinding {
  /**
   * The whole inflated tree; every public field below was found somewhere under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edit;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout lyInfo1;

  @NonNull
  public final LinearLayout lyInfo2;

  @NonNull
  public final LinearLayout lyInfo3;

  @NonNull
  public final LinearLayout lyInfo4;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvAppointment;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvInfo1;

  @NonNull
  public final TextView tvInfo2;

  @NonNull
  public final TextView tvInfo3;

  @NonNull
  public final TextView tvInfo4;

  /**
   * Takes seventeen positional arguments, which bind must pass in this order. Ten are TextViews,
   * so swapping two, say tvInfo1 and tvInfo2, still compiles but wires each field to the other's
   * view.
   */
  private ActivityAppointmentDoctorNextBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edit, @NonNull ImageView imgIcon, @NonNull LinearLayout lyInfo1,
      @NonNull LinearLayout lyInfo2, @NonNull LinearLayout lyInfo3, @NonNull LinearLayout lyInfo4,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tvAppointment, @NonNull TextView tvHint, @NonNull TextView tvInfo1,
      @NonNull TextView tvInfo2, @NonNull TextView tvInfo3, @NonNull TextView tvInfo4) {
    this.rootView = rootView;
    this.edit = edit;
    this.imgIcon = imgIcon;
    this.lyInfo1 = lyInfo1;
    this.lyInfo2 = lyInfo2;
    this.lyInfo3 = lyInfo3;
    this.lyInfo4 = lyInfo4;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvAppointment = tvAppointment;
    this.tvHint = tvHint;
    this.tvInfo1 = tvInfo1;
    this.tvInfo2 = tvInfo2;
    this.tvInfo3 = tvInfo3;
    this.tvInfo4 = tvInfo4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentDoctorNextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentDoctorNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Called with attachToRoot false so the result is the layout's root rather than parent;
    // attaching is done below instead.
    View root = inflater.inflate(R.layout.activity_appointment_doctor_next, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentDoctorNextBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Breaking out skips construction and lands at the throw, with id naming the lookup that
    // returned null.
    missingId: {
      id = R.id.edit;
      // findChildViewById looks among the root's children and their descendants, and returns null
      // when no view carries the id.
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.ly_info_1;
      // Each row is requested as a LinearLayout. If the view with this id is of another class, the
      // assignment throws ClassCastException instead of breaking out.
      LinearLayout lyInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (lyInfo1 == null) {
        break missingId;
      }

      id = R.id.ly_info_2;
      LinearLayout lyInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (lyInfo2 == null) {
        break missingId;
      }

      id = R.id.ly_info_3;
      LinearLayout lyInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (lyInfo3 == null) {
        break missingId;
      }

      id = R.id.ly_info_4;
      LinearLayout lyInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (lyInfo4 == null) {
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

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_appointment;
      TextView tvAppointment = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointment == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_info_1;
      TextView tvInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_info_2;
      TextView tvInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo2 == null) {
        break missingId;
      }

      id = R.id.tv_info_3;
      TextView tvInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo3 == null) {
        break missingId;
      }

      id = R.id.tv_info_4;
      TextView tvInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo4 == null) {
        break missingId;
      }

      // Reached only when all sixteen views were found; the cast needs a LinearLayout at the
      // layout's top.
      return new ActivityAppointmentDoctorNextBinding((LinearLayout) rootView, edit, imgIcon,
          lyInfo1, lyInfo2, lyInfo3, lyInfo4, tv1, tv2, tv3, tv4, tvAppointment, tvHint, tvInfo1,
          tvInfo2, tvInfo3, tvInfo4);
    }
    // Example: with tv_hint and tv_info_2 both missing, tv_hint is tried first. The message holds
    // only its full resource name, ending in id/tv_hint, and tv_info_2 goes unreported until
    // tv_hint exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

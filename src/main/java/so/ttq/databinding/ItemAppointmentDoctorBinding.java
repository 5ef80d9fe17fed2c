/*
 * Binds the item_appointment_doctor layout: a LinearLayout root with one ImageView and three
 * TextViews, tv_1 to tv_3, each found by ID. The inflate overloads create the tree and pass its
 * root to bind. bind returns a binding only when all four children are present, and otherwise
 * throws a NullPointerException naming the first absent ID.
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

public final class ItemAppointmentDoctorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ImageView found under img_icon; it is the first child bind looks for.
   */
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Private; only bind calls it, after every lookup has returned a non-null view.
   */
  private ItemAppointmentDoctorBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach off, the inflater returns the layout root itself. addView then attaches it when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_appointment_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentDoctorBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; its ID goes into the exception.
    int id;
    missingId: {
      // img_icon is checked first, so a layout missing img_icon and tv_2 reports img_icon.
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // tv_1, tv_2 and tv_3 are checked in numeric order. If only tv_3 is absent, the first two
      // lookups pass and the message names tv_3.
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

      // The root is cast to LinearLayout only after all four lookups succeed; a root of another
      // type throws ClassCastException here.
      return new ItemAppointmentDoctorBinding((LinearLayout) rootView, imgIcon, tv1, tv2, tv3);
    }
    // Builds the message from id, which the failed lookup left set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

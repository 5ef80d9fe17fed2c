/*
 * Holds the inflated sub-record row and its three text views as final fields, so callers read them
 * directly instead of looking ids up each time. Both inflate overloads end in bind, which finds
 * every required child before calling the private constructor. A binding therefore exists only
 * when all three views were found; otherwise bind throws.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class HardwareItemWtSubRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView hardwareDateTv;

  @NonNull
  public final AppCompatTextView hardwareNumTv;

  @NonNull
  public final AppCompatTextView hardwareValueTv;

  private HardwareItemWtSubRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView hardwareDateTv, @NonNull AppCompatTextView hardwareNumTv,
      @NonNull AppCompatTextView hardwareValueTv) {
    this.rootView = rootView;
    this.hardwareDateTv = hardwareDateTv;
    this.hardwareNumTv = hardwareNumTv;
    this.hardwareValueTv = hardwareValueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HardwareItemWtSubRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HardwareItemWtSubRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the step below, so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.hardware_item_wt_sub_record, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HardwareItemWtSubRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in this order, so if both hardware_num_tv and hardware_value_tv are absent, only
    // hardware_num_tv is reported.
    missingId: {
      id = R.id.hardware_date_tv;
      AppCompatTextView hardwareDateTv = ViewBindings.findChildViewById(rootView, id);
      if (hardwareDateTv == null) {
        break missingId;
      }

      id = R.id.hardware_num_tv;
      AppCompatTextView hardwareNumTv = ViewBindings.findChildViewById(rootView, id);
      if (hardwareNumTv == null) {
        break missingId;
      }

      id = R.id.hardware_value_tv;
      AppCompatTextView hardwareValueTv = ViewBindings.findChildViewById(rootView, id);
      if (hardwareValueTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new HardwareItemWtSubRecordBinding((ConstraintLayout) rootView, hardwareDateTv,
          hardwareNumTv, hardwareValueTv);
    }
    // Reached only by a break, with id still set to the failed lookup; the resource name comes
    // back as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

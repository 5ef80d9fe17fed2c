/*
 * Binds R.layout.hardware_item_wt_day to three text views, a CircleImageView from the hdodenhof
 * library and a plain View named hardwareLine. Either inflate overload inflates the layout and
 * calls bind. bind checks each child in turn and builds the binding only when all five exist;
 * otherwise it throws a NullPointerException carrying the missing ID's resource name.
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

import de.hdodenhof.circleimageview.CircleImageView;

import so.ttq.R;

public final class HardwareItemWtDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView hardwareBaseTotalTv;

  @NonNull
  public final AppCompatTextView hardwareBigTotalTv;

  @NonNull
  public final AppCompatTextView hardwareDateTv;

  @NonNull
  public final CircleImageView hardwareImv;

  /**
   * This field is typed as plain View, so any widget with this ID satisfies the lookup. Callers
   * get only the base View API unless they cast.
   */
  @NonNull
  public final View hardwareLine;

  private HardwareItemWtDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView hardwareBaseTotalTv, @NonNull AppCompatTextView hardwareBigTotalTv,
      @NonNull AppCompatTextView hardwareDateTv, @NonNull CircleImageView hardwareImv,
      @NonNull View hardwareLine) {
    this.rootView = rootView;
    this.hardwareBaseTotalTv = hardwareBaseTotalTv;
    this.hardwareBigTotalTv = hardwareBigTotalTv;
    this.hardwareDateTv = hardwareDateTv;
    this.hardwareImv = hardwareImv;
    this.hardwareLine = hardwareLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HardwareItemWtDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HardwareItemWtDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToParent stays false in the inflater. The
    // manual addView keeps the returned binding tied to the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.hardware_item_wt_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HardwareItemWtDayBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID left in id.
    int id;
    missingId: {
      id = R.id.hardware_base_total_tv;
      AppCompatTextView hardwareBaseTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (hardwareBaseTotalTv == null) {
        break missingId;
      }

      id = R.id.hardware_big_total_tv;
      AppCompatTextView hardwareBigTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (hardwareBigTotalTv == null) {
        break missingId;
      }

      id = R.id.hardware_date_tv;
      AppCompatTextView hardwareDateTv = ViewBindings.findChildViewById(rootView, id);
      if (hardwareDateTv == null) {
        break missingId;
      }

      // This is the same hardware_imv ID as in other layouts, but the generic lookup casts to
      // CircleImageView at this assignment. A view of another type under this ID fails with a
      // ClassCastException rather than the missing-view exception.
      id = R.id.hardware_imv;
      CircleImageView hardwareImv = ViewBindings.findChildViewById(rootView, id);
      if (hardwareImv == null) {
        break missingId;
      }

      id = R.id.hardware_line;
      View hardwareLine = ViewBindings.findChildViewById(rootView, id);
      if (hardwareLine == null) {
        break missingId;
      }

      // This line is reached only after all five lookups succeed, and the root must be a
      // ConstraintLayout for the cast to hold.
      return new HardwareItemWtDayBinding((ConstraintLayout) rootView, hardwareBaseTotalTv,
          hardwareBigTotalTv, hardwareDateTv, hardwareImv, hardwareLine);
    }
    // id still holds the ID of the first view not found. For example, if hardwareLine is absent,
    // the message names hardware_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

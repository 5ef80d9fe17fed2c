/*
 * Binds R.layout.hardware_item_wt_rate_record to a RecyclerView and three label text views, using
 * the same field names and types as HardwareItemWtBigRecordBinding but a different layout
 * resource. Either inflate overload inflates the layout and hands the root to bind. bind resolves
 * the four children in order and then builds the immutable binding, or throws a
 * NullPointerException naming the first missing ID.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class HardwareItemWtRateRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView hardwareItemRecyclerview;

  @NonNull
  public final AppCompatTextView hardwareLable1;

  @NonNull
  public final AppCompatTextView hardwareLable2;

  @NonNull
  public final AppCompatTextView hardwareLable3;

  private HardwareItemWtRateRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView hardwareItemRecyclerview, @NonNull AppCompatTextView hardwareLable1,
      @NonNull AppCompatTextView hardwareLable2, @NonNull AppCompatTextView hardwareLable3) {
    this.rootView = rootView;
    this.hardwareItemRecyclerview = hardwareItemRecyclerview;
    this.hardwareLable1 = hardwareLable1;
    this.hardwareLable2 = hardwareLable2;
    this.hardwareLable3 = hardwareLable3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HardwareItemWtRateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HardwareItemWtRateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the inflater use its layout params. Adding
    // the root afterwards means bind receives the inflated root rather than the parent. The parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.hardware_item_wt_rate_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HardwareItemWtRateRecordBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID left in id.
    int id;
    missingId: {
      // Each lookup sets id first. If the RecyclerView is missing, the error path runs with id
      // equal to R.id.hardware_item_recyclerview, and none of the labels are searched.
      id = R.id.hardware_item_recyclerview;
      RecyclerView hardwareItemRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (hardwareItemRecyclerview == null) {
        break missingId;
      }

      id = R.id.hardware_lable1;
      AppCompatTextView hardwareLable1 = ViewBindings.findChildViewById(rootView, id);
      if (hardwareLable1 == null) {
        break missingId;
      }

      id = R.id.hardware_lable2;
      AppCompatTextView hardwareLable2 = ViewBindings.findChildViewById(rootView, id);
      if (hardwareLable2 == null) {
        break missingId;
      }

      id = R.id.hardware_lable3;
      AppCompatTextView hardwareLable3 = ViewBindings.findChildViewById(rootView, id);
      if (hardwareLable3 == null) {
        break missingId;
      }

      // All four views are non-null here. The root must be a ConstraintLayout, or this cast throws
      // a ClassCastException instead of the missing-view error.
      return new HardwareItemWtRateRecordBinding((ConstraintLayout) rootView, hardwareItemRecyclerview,
          hardwareLable1, hardwareLable2, hardwareLable3);
    }
    // This runs only after a break. The thrown message carries the resource name of the first view
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

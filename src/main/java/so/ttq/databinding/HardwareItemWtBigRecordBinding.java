/*
 * Binds the R.layout.hardware_item_wt_big_record layout to a RecyclerView and three label text
 * views, giving callers direct references instead of ID lookups. Control runs from either inflate
 * overload into bind. bind looks the four views up in a fixed order and creates the binding only
 * once all of them are present. The field names and types match HardwareItemWtRateRecordBinding,
 * but this class inflates its own layout resource.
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

public final class HardwareItemWtBigRecordBinding implements ViewBinding {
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

  private HardwareItemWtBigRecordBinding(@NonNull ConstraintLayout rootView,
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
  public static HardwareItemWtBigRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HardwareItemWtBigRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards lets the inflater still
    // take layout params from the parent. The root passed to bind is then the inflated layout
    // rather than the parent. The single-argument overload passes a null parent, so nothing is
    // attached.
    View root = inflater.inflate(R.layout.hardware_item_wt_big_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HardwareItemWtBigRecordBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID left in id.
    int id;
    missingId: {
      // The lookups run in this order, and each one stores its ID in id before searching. If the
      // RecyclerView is absent, the block exits at once and the three label lookups never run.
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

      // This line is reached only when all four lookups returned non-null, so each @NonNull field
      // is set from a real view.
      return new HardwareItemWtBigRecordBinding((ConstraintLayout) rootView,
          hardwareItemRecyclerview, hardwareLable1, hardwareLable2, hardwareLable3);
    }
    // This runs only after a break, when id holds the ID of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

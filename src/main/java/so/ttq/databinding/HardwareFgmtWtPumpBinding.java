/*
 * Gives typed access to the hardware_fgmt_wt_pump layout: an AppCompatButton and a RecyclerView
 * under a ConstraintLayout root. Both inflate overloads lead into bind, which looks up the two ids
 * in order and either builds the instance or throws, naming the missing one.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class HardwareFgmtWtPumpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton hardwareAddMatchBtn;

  @NonNull
  public final RecyclerView hardwareRecyclerview;

  /**
   * Called only from bind, once both lookups have returned non-null views.
   */
  private HardwareFgmtWtPumpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton hardwareAddMatchBtn, @NonNull RecyclerView hardwareRecyclerview) {
    this.rootView = rootView;
    this.hardwareAddMatchBtn = hardwareAddMatchBtn;
    this.hardwareRecyclerview = hardwareRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HardwareFgmtWtPumpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HardwareFgmtWtPumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params without attaching it. The addView that follows needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.hardware_fgmt_wt_pump, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HardwareFgmtWtPumpBinding bind(@NonNull View rootView) {
    int id;
    // When hardware_add_match_btn exists but hardware_recyclerview does not, id holds
    // R.id.hardware_recyclerview at the break. The thrown message therefore names the list view
    // rather than the button.
    missingId: {
      id = R.id.hardware_add_match_btn;
      AppCompatButton hardwareAddMatchBtn = ViewBindings.findChildViewById(rootView, id);
      if (hardwareAddMatchBtn == null) {
        break missingId;
      }

      id = R.id.hardware_recyclerview;
      RecyclerView hardwareRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (hardwareRecyclerview == null) {
        break missingId;
      }

      // Fails with a ClassCastException when the root is any other view type.
      return new HardwareFgmtWtPumpBinding((ConstraintLayout) rootView, hardwareAddMatchBtn,
          hardwareRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

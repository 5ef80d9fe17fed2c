/*
 * Gives typed access to the hardware list screen: inflate creates the layout, and bind checks for
 * the recycler view and then the toolbar, in that order, before building the binding around a
 * LinearLayoutCompat root. Both views are required; the first one not found ends binding with a
 * NullPointerException that names its id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttqv2.ui.widget.CommonToolbar;

/**
 * A view binding class for the layout `hardware_aty_hardwares.xml`.
 */
public final class HardwareAtyHardwaresBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The view ID: `recyclerview`
   */
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The view ID: `toolbar`
   */
  @NonNull
  public final CommonToolbar toolbar;

  private HardwareAtyHardwaresBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView recyclerview, @NonNull CommonToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HardwareAtyHardwaresBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no parent layout params and
    // is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HardwareAtyHardwaresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hardware_aty_hardwares, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HardwareAtyHardwaresBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block early skips the constructor and falls through to the throw, with
    // id still set to the view that was missing.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or the cast throws.
      return new HardwareAtyHardwaresBinding((LinearLayoutCompat) rootView, recyclerview, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

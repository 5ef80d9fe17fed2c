/*
 * Ties the v3_fragment_gesturelock_alterpassword layout to typed fields: inflate creates the tree
 * from that layout and passes its root to bind. bind looks up the accessory view, the gesture lock
 * view and the hint text by ID, then builds the object around the LinearLayout root. A view that
 * cannot be found ends in an exception naming its ID, so a returned binding always holds all three
 * views.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.v3.ui.widget.gesture.GestureAccessoryView;
import so.ttq.v3.ui.widget.gesture.GestureLockView;

public final class V3FragmentGesturelockAlterpasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GestureAccessoryView v3GesturelockAlterpasswordAccessory;

  @NonNull
  public final GestureLockView v3GesturelockAlterpasswordGesturelockview;

  @NonNull
  public final TextView v3GesturelockAlterpasswordTextviewHint;

  private V3FragmentGesturelockAlterpasswordBinding(@NonNull LinearLayout rootView,
      @NonNull GestureAccessoryView v3GesturelockAlterpasswordAccessory,
      @NonNull GestureLockView v3GesturelockAlterpasswordGesturelockview,
      @NonNull TextView v3GesturelockAlterpasswordTextviewHint) {
    this.rootView = rootView;
    this.v3GesturelockAlterpasswordAccessory = v3GesturelockAlterpasswordAccessory;
    this.v3GesturelockAlterpasswordGesturelockview = v3GesturelockAlterpasswordGesturelockview;
    this.v3GesturelockAlterpasswordTextviewHint = v3GesturelockAlterpasswordTextviewHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3FragmentGesturelockAlterpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the case with no container: nothing is attached and no parent supplies layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3FragmentGesturelockAlterpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when a parent is given; the parent only shapes its layout
    // parameters, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.v3_fragment_gesturelock_alterpassword, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3FragmentGesturelockAlterpasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run accessory, gesture lock view, then hint; id is updated before each one, so after
    // a break it names the first of these that was absent.
    missingId: {
      id = R.id.v3_gesturelock_alterpassword_accessory;
      GestureAccessoryView v3GesturelockAlterpasswordAccessory = ViewBindings.findChildViewById(rootView, id);
      if (v3GesturelockAlterpasswordAccessory == null) {
        break missingId;
      }

      id = R.id.v3_gesturelock_alterpassword_gesturelockview;
      GestureLockView v3GesturelockAlterpasswordGesturelockview = ViewBindings.findChildViewById(rootView, id);
      if (v3GesturelockAlterpasswordGesturelockview == null) {
        break missingId;
      }

      id = R.id.v3_gesturelock_alterpassword_textview_hint;
      TextView v3GesturelockAlterpasswordTextviewHint = ViewBindings.findChildViewById(rootView, id);
      if (v3GesturelockAlterpasswordTextviewHint == null) {
        break missingId;
      }

      return new V3FragmentGesturelockAlterpasswordBinding((LinearLayout) rootView,
          v3GesturelockAlterpasswordAccessory, v3GesturelockAlterpasswordGesturelockview,
          v3GesturelockAlterpasswordTextviewHint);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // recognised.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

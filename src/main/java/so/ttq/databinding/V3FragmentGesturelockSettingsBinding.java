/*
 * Binds the v3_fragment_gesturelock_settings layout: inflate builds its NestedScrollView tree and
 * bind finds a RelativeLayout item and a SwitchCompat by ID under that root. Both must be present;
 * the first one missing stops bind with an exception, so a built binding never holds a null view.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class V3FragmentGesturelockSettingsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout v3GesturelockSettingsItemAlterpassword;

  @NonNull
  public final SwitchCompat v3GesturelockSettingsSwitchbutton;

  private V3FragmentGesturelockSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout v3GesturelockSettingsItemAlterpassword,
      @NonNull SwitchCompat v3GesturelockSettingsSwitchbutton) {
    this.rootView = rootView;
    this.v3GesturelockSettingsItemAlterpassword = v3GesturelockSettingsItemAlterpassword;
    this.v3GesturelockSettingsSwitchbutton = v3GesturelockSettingsSwitchbutton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static V3FragmentGesturelockSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3FragmentGesturelockSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; a given parent supplies layout parameters, and it is added to
    // that parent only when attachToParent is true, which then requires the parent to be non-null.
    View root = inflater.inflate(R.layout.v3_fragment_gesturelock_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3FragmentGesturelockSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The item row is checked before the switch, and id tracks whichever lookup ran last, so if
    // both are missing the error names the item row.
    missingId: {
      id = R.id.v3_gesturelock_settings_item_alterpassword;
      RelativeLayout v3GesturelockSettingsItemAlterpassword = ViewBindings.findChildViewById(rootView, id);
      if (v3GesturelockSettingsItemAlterpassword == null) {
        break missingId;
      }

      id = R.id.v3_gesturelock_settings_switchbutton;
      SwitchCompat v3GesturelockSettingsSwitchbutton = ViewBindings.findChildViewById(rootView, id);
      if (v3GesturelockSettingsSwitchbutton == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a NestedScrollView.
      return new V3FragmentGesturelockSettingsBinding((NestedScrollView) rootView,
          v3GesturelockSettingsItemAlterpassword, v3GesturelockSettingsSwitchbutton);
    }
    // Message text uses the resource name for the ID still held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

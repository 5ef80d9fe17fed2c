/*
 * Gives typed access to six views of the v3_fragment_vocalitysettings layout: four SwitchCompat
 * toggles, one RelativeLayout row and one TextView, under a LinearLayout root. Both inflate
 * overloads create the layout and pass its root to bind. bind finds each ID in a fixed order and
 * either builds the binding or throws naming the first view it could not find.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class V3FragmentVocalitysettingsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the six bound views were all found beneath
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat editSendBtnSwitch;

  @NonNull
  public final SwitchCompat swVibration;

  @NonNull
  public final SwitchCompat v3VocalitysettingsHomeanimtionToggle;

  @NonNull
  public final RelativeLayout v3VocalitysettingsItemPushmessage;

  @NonNull
  public final TextView v3VocalitysettingsItemPushmessageSubtitle;

  @NonNull
  public final SwitchCompat v3VocalitysettingsSystemToggle;

  /**
   * Private, so only bind creates instances, and it passes only views it has confirmed are
   * non-null.
   */
  private V3FragmentVocalitysettingsBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat editSendBtnSwitch, @NonNull SwitchCompat swVibration,
      @NonNull SwitchCompat v3VocalitysettingsHomeanimtionToggle,
      @NonNull RelativeLayout v3VocalitysettingsItemPushmessage,
      @NonNull TextView v3VocalitysettingsItemPushmessageSubtitle,
      @NonNull SwitchCompat v3VocalitysettingsSystemToggle) {
    this.rootView = rootView;
    this.editSendBtnSwitch = editSendBtnSwitch;
    this.swVibration = swVibration;
    this.v3VocalitysettingsHomeanimtionToggle = v3VocalitysettingsHomeanimtionToggle;
    this.v3VocalitysettingsItemPushmessage = v3VocalitysettingsItemPushmessage;
    this.v3VocalitysettingsItemPushmessageSubtitle = v3VocalitysettingsItemPushmessageSubtitle;
    this.v3VocalitysettingsSystemToggle = v3VocalitysettingsSystemToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3FragmentVocalitysettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3FragmentVocalitysettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root rather than parent;
    // passing parent still gives the root layout params that suit it.
    View root = inflater.inflate(R.layout.v3_fragment_vocalitysettings, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3FragmentVocalitysettingsBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so a break leaves it holding the ID that was not found.
    int id;
    // Labeled block: each missing view breaks out to the error path below, so the return at its
    // end runs only if all six lookups succeed.
    missingId: {
      id = R.id.edit_send_btn_switch;
      // Searches only the root's descendants; if the root is not a ViewGroup this returns null and
      // the first ID is the one reported.
      SwitchCompat editSendBtnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (editSendBtnSwitch == null) {
        break missingId;
      }

      id = R.id.sw_vibration;
      SwitchCompat swVibration = ViewBindings.findChildViewById(rootView, id);
      if (swVibration == null) {
        break missingId;
      }

      id = R.id.v3_vocalitysettings_homeanimtion_toggle;
      SwitchCompat v3VocalitysettingsHomeanimtionToggle = ViewBindings.findChildViewById(rootView, id);
      if (v3VocalitysettingsHomeanimtionToggle == null) {
        break missingId;
      }

      id = R.id.v3_vocalitysettings_item_pushmessage;
      RelativeLayout v3VocalitysettingsItemPushmessage = ViewBindings.findChildViewById(rootView, id);
      if (v3VocalitysettingsItemPushmessage == null) {
        break missingId;
      }

      id = R.id.v3_vocalitysettings_item_pushmessage_subtitle;
      TextView v3VocalitysettingsItemPushmessageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (v3VocalitysettingsItemPushmessageSubtitle == null) {
        break missingId;
      }

      id = R.id.v3_vocalitysettings_system_toggle;
      SwitchCompat v3VocalitysettingsSystemToggle = ViewBindings.findChildViewById(rootView, id);
      if (v3VocalitysettingsSystemToggle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class throws a
      // ClassCastException even if all six children were found.
      return new V3FragmentVocalitysettingsBinding((LinearLayout) rootView, editSendBtnSwitch,
          swVibration, v3VocalitysettingsHomeanimtionToggle, v3VocalitysettingsItemPushmessage,
          v3VocalitysettingsItemPushmessageSubtitle, v3VocalitysettingsSystemToggle);
    }
    // For example, if sw_vibration is missing, id holds R.id.sw_vibration, the switch found just
    // before it is dropped, and the message ends in that resource's package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

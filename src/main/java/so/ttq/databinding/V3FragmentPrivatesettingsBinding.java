/*
 * Holds typed references to the thirteen required views of the v3_fragment_privatesettings layout,
 * whose root is a NestedScrollView. The two inflate overloads create the tree and delegate to
 * bind. bind looks up each child by id in a fixed order and calls the private constructor only if
 * all thirteen are present, storing them in public final fields. Each SwitchCompat, TextView and
 * RelativeLayout field type is exactly what bind casts its lookup to, so the field types, the
 * lookup types and the layout must stay in step when any of them changes.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class V3FragmentPrivatesettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose covariant return type lets callers use the
   * NestedScrollView API without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout rl01;

  @NonNull
  public final RelativeLayout rlSugarControlRecord;

  @NonNull
  public final SwitchCompat scCloseRecommend;

  @NonNull
  public final SwitchCompat scSugarControlRecordSwitch;

  @NonNull
  public final TextView tvSugarControlRecordTitle;

  @NonNull
  public final SwitchCompat v3LcationsettingsSystemToggle;

  @NonNull
  public final TextView v3LoctaionTitle;

  @NonNull
  public final TextView v3LoctaionTitle1;

  @NonNull
  public final TextView v3PatientYearTitle;

  @NonNull
  public final SwitchCompat v3PatientYearToggle;

  /**
   * Declared as a TextView, so only TextView members are reachable through this field, whatever
   * the layout puts under that id.
   */
  @NonNull
  public final TextView v3PrivatesettingsGestureToggle;

  @NonNull
  public final RelativeLayout v3PrivatesettingsItemGesture;

  @NonNull
  public final RelativeLayout v3VocalitysettingsItemPushmessage;

  /**
   * Takes the views in the same order bind finds them. All arguments are non-null because bind
   * leaves the block before this call whenever a lookup fails.
   */
  private V3FragmentPrivatesettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout rl01, @NonNull RelativeLayout rlSugarControlRecord,
      @NonNull SwitchCompat scCloseRecommend, @NonNull SwitchCompat scSugarControlRecordSwitch,
      @NonNull TextView tvSugarControlRecordTitle,
      @NonNull SwitchCompat v3LcationsettingsSystemToggle, @NonNull TextView v3LoctaionTitle,
      @NonNull TextView v3LoctaionTitle1, @NonNull TextView v3PatientYearTitle,
      @NonNull SwitchCompat v3PatientYearToggle, @NonNull TextView v3PrivatesettingsGestureToggle,
      @NonNull RelativeLayout v3PrivatesettingsItemGesture,
      @NonNull RelativeLayout v3VocalitysettingsItemPushmessage) {
    this.rootView = rootView;
    this.rl01 = rl01;
    this.rlSugarControlRecord = rlSugarControlRecord;
    this.scCloseRecommend = scCloseRecommend;
    this.scSugarControlRecordSwitch = scSugarControlRecordSwitch;
    this.tvSugarControlRecordTitle = tvSugarControlRecordTitle;
    this.v3LcationsettingsSystemToggle = v3LcationsettingsSystemToggle;
    this.v3LoctaionTitle = v3LoctaionTitle;
    this.v3LoctaionTitle1 = v3LoctaionTitle1;
    this.v3PatientYearTitle = v3PatientYearTitle;
    this.v3PatientYearToggle = v3PatientYearToggle;
    this.v3PrivatesettingsGestureToggle = v3PrivatesettingsGestureToggle;
    this.v3PrivatesettingsItemGesture = v3PrivatesettingsItemGesture;
    this.v3VocalitysettingsItemPushmessage = v3VocalitysettingsItemPushmessage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static V3FragmentPrivatesettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attachment, leaving the returned root
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3FragmentPrivatesettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so root is always the NestedScrollView itself
    // rather than the parent. When attachToParent is true the parent is required, because addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.v3_fragment_privatesettings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3FragmentPrivatesettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first missing one.
    int id;
    missingId: {
      // The local is named rl_01 while the field is rl01; only the field is visible to callers.
      id = R.id.rl_01;
      RelativeLayout rl_01 = ViewBindings.findChildViewById(rootView, id);
      if (rl_01 == null) {
        break missingId;
      }

      id = R.id.rl_sugar_control_record;
      RelativeLayout rlSugarControlRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlSugarControlRecord == null) {
        break missingId;
      }

      id = R.id.sc_close_recommend;
      // The generic lookup casts implicitly to SwitchCompat on assignment, so a view of an
      // incompatible class under sc_close_recommend throws ClassCastException instead of reaching
      // the missing-id message.
      SwitchCompat scCloseRecommend = ViewBindings.findChildViewById(rootView, id);
      if (scCloseRecommend == null) {
        break missingId;
      }

      id = R.id.sc_sugar_control_record_switch;
      SwitchCompat scSugarControlRecordSwitch = ViewBindings.findChildViewById(rootView, id);
      if (scSugarControlRecordSwitch == null) {
        break missingId;
      }

      id = R.id.tv_sugar_control_record_title;
      TextView tvSugarControlRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarControlRecordTitle == null) {
        break missingId;
      }

      id = R.id.v3_lcationsettings_system_toggle;
      SwitchCompat v3LcationsettingsSystemToggle = ViewBindings.findChildViewById(rootView, id);
      if (v3LcationsettingsSystemToggle == null) {
        break missingId;
      }

      id = R.id.v3_loctaion_title;
      TextView v3LoctaionTitle = ViewBindings.findChildViewById(rootView, id);
      if (v3LoctaionTitle == null) {
        break missingId;
      }

      id = R.id.v3_loctaion_title1;
      TextView v3LoctaionTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (v3LoctaionTitle1 == null) {
        break missingId;
      }

      id = R.id.v3_patient_year_title;
      TextView v3PatientYearTitle = ViewBindings.findChildViewById(rootView, id);
      if (v3PatientYearTitle == null) {
        break missingId;
      }

      id = R.id.v3_patient_year_toggle;
      SwitchCompat v3PatientYearToggle = ViewBindings.findChildViewById(rootView, id);
      if (v3PatientYearToggle == null) {
        break missingId;
      }

      id = R.id.v3_privatesettings_gesture_toggle;
      TextView v3PrivatesettingsGestureToggle = ViewBindings.findChildViewById(rootView, id);
      if (v3PrivatesettingsGestureToggle == null) {
        break missingId;
      }

      id = R.id.v3_privatesettings_item_gesture;
      RelativeLayout v3PrivatesettingsItemGesture = ViewBindings.findChildViewById(rootView, id);
      if (v3PrivatesettingsItemGesture == null) {
        break missingId;
      }

      id = R.id.v3_vocalitysettings_item_pushmessage;
      RelativeLayout v3VocalitysettingsItemPushmessage = ViewBindings.findChildViewById(rootView, id);
      if (v3VocalitysettingsItemPushmessage == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast assumes bind was given the
      // layout's NestedScrollView root and throws ClassCastException for any other view.
      return new V3FragmentPrivatesettingsBinding((NestedScrollView) rootView, rl_01,
          rlSugarControlRecord, scCloseRecommend, scSugarControlRecordSwitch,
          tvSugarControlRecordTitle, v3LcationsettingsSystemToggle, v3LoctaionTitle,
          v3LoctaionTitle1, v3PatientYearTitle, v3PatientYearToggle, v3PrivatesettingsGestureToggle,
          v3PrivatesettingsItemGesture, v3VocalitysettingsItemPushmessage);
    }
    // id is the first one that came back null in the order above. If rl_sugar_control_record and
    // v3_patient_year_toggle are both absent, only rl_sugar_control_record is named, in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

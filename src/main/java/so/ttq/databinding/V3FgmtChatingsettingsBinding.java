/*
 * Binds the LinearLayout root of the v3_fgmt_chatingsettings layout and eight views inside it to
 * final, typed fields, so callers reach them without their own lookups. Both inflate methods end
 * in bind, and bind can also take a view that is already inflated. bind resolves the ids in a
 * fixed order and builds the instance only when all eight are found; otherwise it throws, naming
 * the first id that is missing. The fields are set once in the constructor and hold no other
 * state.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.GenderView;

public final class V3FgmtChatingsettingsBinding implements ViewBinding {
  /**
   * Same object that was handed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final ConstraintLayout v3ChatsettingsItemInform;

  @NonNull
  public final SwitchCompat v3ChatsettingsItemShieldToggle;

  @NonNull
  public final GenderView v3ChatsettingsUserGender;

  @NonNull
  public final ImageView v3ChatsettingsUserIcon;

  @NonNull
  public final TextView v3ChatsettingsUserInfo;

  @NonNull
  public final TextView v3ChatsettingsUserNickname;

  @NonNull
  public final ConstraintLayout v3ChatsettingsUserinfoLayout;

  /**
   * Private, so the only way to get an instance is bind, which has already checked that no
   * argument is null.
   */
  private V3FgmtChatingsettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textView8, @NonNull ConstraintLayout v3ChatsettingsItemInform,
      @NonNull SwitchCompat v3ChatsettingsItemShieldToggle,
      @NonNull GenderView v3ChatsettingsUserGender, @NonNull ImageView v3ChatsettingsUserIcon,
      @NonNull TextView v3ChatsettingsUserInfo, @NonNull TextView v3ChatsettingsUserNickname,
      @NonNull ConstraintLayout v3ChatsettingsUserinfoLayout) {
    this.rootView = rootView;
    this.textView8 = textView8;
    this.v3ChatsettingsItemInform = v3ChatsettingsItemInform;
    this.v3ChatsettingsItemShieldToggle = v3ChatsettingsItemShieldToggle;
    this.v3ChatsettingsUserGender = v3ChatsettingsUserGender;
    this.v3ChatsettingsUserIcon = v3ChatsettingsUserIcon;
    this.v3ChatsettingsUserInfo = v3ChatsettingsUserInfo;
    this.v3ChatsettingsUserNickname = v3ChatsettingsUserNickname;
    this.v3ChatsettingsUserinfoLayout = v3ChatsettingsUserinfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3FgmtChatingsettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, because the true branch calls addView
   * on it.
   */
  @NonNull
  public static V3FgmtChatingsettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout's own root rather
    // than parent, which bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.v3_fgmt_chatingsettings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3FgmtChatingsettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // One labeled block lets each failed lookup jump to the error path with a single break; the
    // block cannot end normally because its last statement returns.
    missingId: {
      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.v3_chatsettings_item_inform;
      ConstraintLayout v3ChatsettingsItemInform = ViewBindings.findChildViewById(rootView, id);
      if (v3ChatsettingsItemInform == null) {
        break missingId;
      }

      // Example: if the first two views are found but this lookup returns null, id still holds
      // R.id.v3_chatsettings_item_shield_toggle, and the exception names that entry.
      id = R.id.v3_chatsettings_item_shield_toggle;
      SwitchCompat v3ChatsettingsItemShieldToggle = ViewBindings.findChildViewById(rootView, id);
      if (v3ChatsettingsItemShieldToggle == null) {
        break missingId;
      }

      id = R.id.v3_chatsettings_user_gender;
      GenderView v3ChatsettingsUserGender = ViewBindings.findChildViewById(rootView, id);
      if (v3ChatsettingsUserGender == null) {
        break missingId;
      }

      id = R.id.v3_chatsettings_user_icon;
      ImageView v3ChatsettingsUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (v3ChatsettingsUserIcon == null) {
        break missingId;
      }

      id = R.id.v3_chatsettings_user_info;
      TextView v3ChatsettingsUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (v3ChatsettingsUserInfo == null) {
        break missingId;
      }

      id = R.id.v3_chatsettings_user_nickname;
      TextView v3ChatsettingsUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (v3ChatsettingsUserNickname == null) {
        break missingId;
      }

      id = R.id.v3_chatsettings_userinfo_layout;
      ConstraintLayout v3ChatsettingsUserinfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (v3ChatsettingsUserinfoLayout == null) {
        break missingId;
      }

      // If the given view is not a LinearLayout, the cast throws ClassCastException even when all
      // eight views were found.
      return new V3FgmtChatingsettingsBinding((LinearLayout) rootView, textView8,
          v3ChatsettingsItemInform, v3ChatsettingsItemShieldToggle, v3ChatsettingsUserGender,
          v3ChatsettingsUserIcon, v3ChatsettingsUserInfo, v3ChatsettingsUserNickname,
          v3ChatsettingsUserinfoLayout);
    }
    // Turns the numeric id into its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references into the v3_fragment_edittool layout, a LinearLayout root containing an
 * EditText, seven buttons including a TouchButton, a quote message area, a ScrollView, a
 * KPSwitchPanelLinearLayout and several other views. inflate builds the tree and delegates to
 * bind. bind looks up seventeen children by id in field order and stores the root itself as
 * idLyRoot. The constructor is reached only after every lookup succeeds. The first missing view
 * aborts with a NullPointerException naming its id, and a root that is not a LinearLayout aborts
 * with ClassCastException.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;

import so.ttq.R;
import so.ttq.v3.ui.widget.toucheventbutton.TouchButton;

public final class V3FragmentEdittoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aiStop;

  @NonNull
  public final RelativeLayout editParentLayout;

  /**
   * This is the same object as rootView. bind fills it with the cast root rather than a child
   * lookup, so getRoot() and idLyRoot return one instance.
   */
  @NonNull
  public final LinearLayout idLyRoot;

  @NonNull
  public final ImageView ivQuoteMsgClear;

  @NonNull
  public final KPSwitchPanelLinearLayout kpPanelRoot;

  @NonNull
  public final LinearLayout ll01;

  @NonNull
  public final RelativeLayout rlQuoteMsg;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvQuoteMsg;

  @NonNull
  public final EditText v3EdittoolEdit;

  @NonNull
  public final Button v3EdittoolEmojiBtn;

  @NonNull
  public final Button v3EdittoolExtraBtn;

  @NonNull
  public final Button v3EdittoolKeyboardLeftBtn;

  @NonNull
  public final Button v3EdittoolKeyboardRightBtn;

  @NonNull
  public final Button v3EdittoolSendBtn;

  @NonNull
  public final Button v3EdittoolVoiceBtn;

  @NonNull
  public final TouchButton v3EdittoolVoiceTouchBtn;

  private V3FragmentEdittoolBinding(@NonNull LinearLayout rootView, @NonNull ImageView aiStop,
      @NonNull RelativeLayout editParentLayout, @NonNull LinearLayout idLyRoot,
      @NonNull ImageView ivQuoteMsgClear, @NonNull KPSwitchPanelLinearLayout kpPanelRoot,
      @NonNull LinearLayout ll01, @NonNull RelativeLayout rlQuoteMsg,
      @NonNull ScrollView scrollView, @NonNull TextView tvBack, @NonNull TextView tvQuoteMsg,
      @NonNull EditText v3EdittoolEdit, @NonNull Button v3EdittoolEmojiBtn,
      @NonNull Button v3EdittoolExtraBtn, @NonNull Button v3EdittoolKeyboardLeftBtn,
      @NonNull Button v3EdittoolKeyboardRightBtn, @NonNull Button v3EdittoolSendBtn,
      @NonNull Button v3EdittoolVoiceBtn, @NonNull TouchButton v3EdittoolVoiceTouchBtn) {
    this.rootView = rootView;
    this.aiStop = aiStop;
    this.editParentLayout = editParentLayout;
    this.idLyRoot = idLyRoot;
    this.ivQuoteMsgClear = ivQuoteMsgClear;
    this.kpPanelRoot = kpPanelRoot;
    this.ll01 = ll01;
    this.rlQuoteMsg = rlQuoteMsg;
    this.scrollView = scrollView;
    this.tvBack = tvBack;
    this.tvQuoteMsg = tvQuoteMsg;
    this.v3EdittoolEdit = v3EdittoolEdit;
    this.v3EdittoolEmojiBtn = v3EdittoolEmojiBtn;
    this.v3EdittoolExtraBtn = v3EdittoolExtraBtn;
    this.v3EdittoolKeyboardLeftBtn = v3EdittoolKeyboardLeftBtn;
    this.v3EdittoolKeyboardRightBtn = v3EdittoolKeyboardRightBtn;
    this.v3EdittoolSendBtn = v3EdittoolSendBtn;
    this.v3EdittoolVoiceBtn = v3EdittoolVoiceBtn;
    this.v3EdittoolVoiceTouchBtn = v3EdittoolVoiceTouchBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3FragmentEdittoolBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater sets no LayoutParams on the root. Whoever adds the root to a
    // container later has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3FragmentEdittoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive the root's LayoutParams. Attaching is done separately by
    // addView below, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.v3_fragment_edittool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3FragmentEdittoolBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each lookup sets id before searching and breaks out on null. The error therefore names the
      // earliest absent view in this order, and later ids are never checked.
      id = R.id.ai_stop;
      // findChildViewById is generic and takes its type from this assignment. A view of another
      // class under this id throws ClassCastException rather than returning null.
      ImageView aiStop = ViewBindings.findChildViewById(rootView, id);
      if (aiStop == null) {
        break missingId;
      }

      id = R.id.edit_parent_layout;
      RelativeLayout editParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (editParentLayout == null) {
        break missingId;
      }

      // The root is taken directly instead of searched for, because findChildViewById only looks
      // among the root's descendants and would not match an id on the root itself. This cast runs
      // before the remaining lookups, so a root that is not a LinearLayout fails with
      // ClassCastException even if later children are also missing.
      LinearLayout idLyRoot = (LinearLayout) rootView;

      id = R.id.iv_quote_msg_clear;
      ImageView ivQuoteMsgClear = ViewBindings.findChildViewById(rootView, id);
      if (ivQuoteMsgClear == null) {
        break missingId;
      }

      id = R.id.kp_panel_root;
      KPSwitchPanelLinearLayout kpPanelRoot = ViewBindings.findChildViewById(rootView, id);
      if (kpPanelRoot == null) {
        break missingId;
      }

      id = R.id.ll_01;
      LinearLayout ll01 = ViewBindings.findChildViewById(rootView, id);
      if (ll01 == null) {
        break missingId;
      }

      id = R.id.rl_quote_msg;
      RelativeLayout rlQuoteMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlQuoteMsg == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_quote_msg;
      TextView tvQuoteMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteMsg == null) {
        break missingId;
      }

      id = R.id.v3_edittool_edit;
      EditText v3EdittoolEdit = ViewBindings.findChildViewById(rootView, id);
      if (v3EdittoolEdit == null) {
        break missingId;
      }

      id = R.id.v3_edittool_emoji_btn;
      Button v3EdittoolEmojiBtn = ViewBindings.findChildViewById(rootView, id);
      if (v3EdittoolEmojiBtn == null) {
        break missingId;
      }

      id = R.id.v3_edittool_extra_btn;
      Button v3EdittoolExtraBtn = ViewBindings.findChildViewById(rootView, id);
      if (v3EdittoolExtraBtn == null) {
        break missingId;
      }

      id = R.id.v3_edittool_keyboard_left_btn;
      Button v3EdittoolKeyboardLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (v3EdittoolKeyboardLeftBtn == null) {
        break missingId;
      }

      id = R.id.v3_edittool_keyboard_right_btn;
      Button v3EdittoolKeyboardRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (v3EdittoolKeyboardRightBtn == null) {
        break missingId;
      }

      id = R.id.v3_edittool_send_btn;
      Button v3EdittoolSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (v3EdittoolSendBtn == null) {
        break missingId;
      }

      id = R.id.v3_edittool_voice_btn;
      Button v3EdittoolVoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (v3EdittoolVoiceBtn == null) {
        break missingId;
      }

      id = R.id.v3_edittool_voice_touch_btn;
      // TouchButton must be the class the layout declares for v3_edittool_voice_touch_btn, or the
      // assignment throws ClassCastException.
      TouchButton v3EdittoolVoiceTouchBtn = ViewBindings.findChildViewById(rootView, id);
      if (v3EdittoolVoiceTouchBtn == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the same LinearLayout is passed twice, once
      // as the root and once as idLyRoot.
      return new V3FragmentEdittoolBinding((LinearLayout) rootView, aiStop, editParentLayout,
          idLyRoot, ivQuoteMsgClear, kpPanelRoot, ll01, rlQuoteMsg, scrollView, tvBack, tvQuoteMsg,
          v3EdittoolEdit, v3EdittoolEmojiBtn, v3EdittoolExtraBtn, v3EdittoolKeyboardLeftBtn,
          v3EdittoolKeyboardRightBtn, v3EdittoolSendBtn, v3EdittoolVoiceBtn, v3EdittoolVoiceTouchBtn);
    }
    // id holds the last id assigned, which is the first one that failed. For example, a missing
    // send button gives Missing required view with ID: ...:id/v3_edittool_send_btn, even if the
    // voice buttons are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

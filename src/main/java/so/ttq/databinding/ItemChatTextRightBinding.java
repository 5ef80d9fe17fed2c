/*
 * Gives typed access to an outgoing text message row from item_chat_text_right: avatar, name, text
 * and time, plus the ivChatFail image and the pbChatSending progress bar. Both inflate overloads
 * end in bind, so every holder comes from one path that resolves each of the six children by ID
 * beneath the root. If any child is missing, that path throws, so callers never see a null field.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * 聊天文字（自己），列表项
 */
public final class ItemChatTextRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so a row missing this view and any other child reports this one.
   */
  @NonNull
  public final ImageView ivChatFail;

  @NonNull
  public final ImageView ivChatHead;

  @NonNull
  public final ProgressBar pbChatSending;

  @NonNull
  public final TextView tvChatContent;

  @NonNull
  public final TextView tvChatName;

  @NonNull
  public final TextView tvChatTime;

  private ItemChatTextRightBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChatFail,
      @NonNull ImageView ivChatHead, @NonNull ProgressBar pbChatSending,
      @NonNull TextView tvChatContent, @NonNull TextView tvChatName, @NonNull TextView tvChatTime) {
    this.rootView = rootView;
    this.ivChatFail = ivChatFail;
    this.ivChatHead = ivChatHead;
    this.pbChatSending = pbChatSending;
    this.tvChatContent = tvChatContent;
    this.tvChatName = tvChatName;
    this.tvChatTime = tvChatTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTextRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatTextRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument stays false even when attaching; passing true would make inflate return
    // the parent instead of the row, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.item_chat_text_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTextRightBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in field order; a break leaves id at the first null result.
    missingId: {
      id = R.id.iv_chat_fail;
      ImageView ivChatFail = ViewBindings.findChildViewById(rootView, id);
      if (ivChatFail == null) {
        break missingId;
      }

      id = R.id.iv_chat_head;
      ImageView ivChatHead = ViewBindings.findChildViewById(rootView, id);
      if (ivChatHead == null) {
        break missingId;
      }

      id = R.id.pb_chat_sending;
      ProgressBar pbChatSending = ViewBindings.findChildViewById(rootView, id);
      if (pbChatSending == null) {
        break missingId;
      }

      id = R.id.tv_chat_content;
      TextView tvChatContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChatContent == null) {
        break missingId;
      }

      id = R.id.tv_chat_name;
      TextView tvChatName = ViewBindings.findChildViewById(rootView, id);
      if (tvChatName == null) {
        break missingId;
      }

      id = R.id.tv_chat_time;
      TextView tvChatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTime == null) {
        break missingId;
      }

      // Example: a LinearLayout root holding all six children gives a holder, while a FrameLayout
      // root holding the same children passes every lookup but fails here with ClassCastException.
      return new ItemChatTextRightBinding((LinearLayout) rootView, ivChatFail, ivChatHead,
          pbChatSending, tvChatContent, tvChatName, tvChatTime);
    }
    // The name is read from the view's own Resources, so the message shows the readable ID rather
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

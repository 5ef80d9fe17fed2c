/*
 * Binds a received voice message row from item_chat_voice_left, exposing the avatar, sender name,
 * time, the duration text, the ivChatAnim image and the LinearLayout holding them. Each of the
 * inflate overloads inflates the layout without attaching, adds it to the parent on request, and
 * passes it to bind. bind resolves the six children one by one beneath the root and builds the
 * holder only when all of them are found; otherwise it throws, naming the first ID that was
 * missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * 聊天语音（来自），列表项
 */
public final class ItemChatVoiceLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so a row that lacks it is reported under iv_chat_anim whatever else
   * is missing.
   */
  @NonNull
  public final ImageView ivChatAnim;

  @NonNull
  public final ImageView ivChatHead;

  @NonNull
  public final LinearLayout llChatVoice;

  @NonNull
  public final TextView tvChatDuration;

  @NonNull
  public final TextView tvChatName;

  @NonNull
  public final TextView tvChatTime;

  private ItemChatVoiceLeftBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChatAnim,
      @NonNull ImageView ivChatHead, @NonNull LinearLayout llChatVoice,
      @NonNull TextView tvChatDuration, @NonNull TextView tvChatName, @NonNull TextView tvChatTime) {
    this.rootView = rootView;
    this.ivChatAnim = ivChatAnim;
    this.ivChatHead = ivChatHead;
    this.llChatVoice = llChatVoice;
    this.tvChatDuration = tvChatDuration;
    this.tvChatName = tvChatName;
    this.tvChatTime = tvChatTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatVoiceLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatVoiceLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params; passing true would make inflate return the
    // parent instead of this row.
    View root = inflater.inflate(R.layout.item_chat_voice_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatVoiceLeftBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, with id
    // still set to the ID it was searching for.
    missingId: {
      id = R.id.iv_chat_anim;
      ImageView ivChatAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivChatAnim == null) {
        break missingId;
      }

      id = R.id.iv_chat_head;
      ImageView ivChatHead = ViewBindings.findChildViewById(rootView, id);
      if (ivChatHead == null) {
        break missingId;
      }

      id = R.id.ll_chat_voice;
      LinearLayout llChatVoice = ViewBindings.findChildViewById(rootView, id);
      if (llChatVoice == null) {
        break missingId;
      }

      id = R.id.tv_chat_duration;
      TextView tvChatDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvChatDuration == null) {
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

      // The cast requires a LinearLayout root; another root type throws ClassCastException even
      // with every child present.
      return new ItemChatVoiceLeftBinding((LinearLayout) rootView, ivChatAnim, ivChatHead,
          llChatVoice, tvChatDuration, tvChatName, tvChatTime);
    }
    // Example: a row without tv_chat_duration breaks at the fourth lookup, so this resolves the
    // resource name of tv_chat_duration for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a received video message row from item_chat_video_left, exposing the avatar, the
 * ivChatVideo image, its RelativeLayout wrapper, the sender name and the time. inflate creates
 * rows without attaching them, optionally adds them to the parent, and then checks them with bind.
 * bind resolves the five children in a fixed order and either returns a complete holder or throws
 * with the name of the first missing ID.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * 聊天视频（来自），列表项
 */
public final class ItemChatVideoLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChatHead;

  @NonNull
  public final ImageView ivChatVideo;

  /**
   * bind assigns the found view to this type, so a different view class under rl_chat_video fails
   * with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlChatVideo;

  @NonNull
  public final TextView tvChatName;

  @NonNull
  public final TextView tvChatTime;

  private ItemChatVideoLeftBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChatHead,
      @NonNull ImageView ivChatVideo, @NonNull RelativeLayout rlChatVideo,
      @NonNull TextView tvChatName, @NonNull TextView tvChatTime) {
    this.rootView = rootView;
    this.ivChatHead = ivChatHead;
    this.ivChatVideo = ivChatVideo;
    this.rlChatVideo = rlChatVideo;
    this.tvChatName = tvChatName;
    this.tvChatTime = tvChatTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatVideoLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatVideoLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_video_left, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatVideoLeftBinding bind(@NonNull View rootView) {
    int id;
    // Lookups search the children below the root, not the root itself, so none of these IDs may
    // sit on the root view.
    missingId: {
      id = R.id.iv_chat_head;
      ImageView ivChatHead = ViewBindings.findChildViewById(rootView, id);
      if (ivChatHead == null) {
        break missingId;
      }

      id = R.id.iv_chat_video;
      ImageView ivChatVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivChatVideo == null) {
        break missingId;
      }

      id = R.id.rl_chat_video;
      RelativeLayout rlChatVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlChatVideo == null) {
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

      return new ItemChatVideoLeftBinding((LinearLayout) rootView, ivChatHead, ivChatVideo,
          rlChatVideo, tvChatName, tvChatTime);
    }
    // Example: a layout without iv_chat_video passes the head check, then breaks with id equal to
    // R.id.iv_chat_video, and this line turns that ID into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

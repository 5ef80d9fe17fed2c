/*
 * Gives typed access to an outgoing video message row from item_chat_video_right: the avatar, name
 * and time, the ivChatVideo image inside its RelativeLayout, and the ivChatFail image and
 * pbChatSending progress bar. Rows enter through inflate, which inflates without attaching and
 * adds the row to the parent only on request, or through bind on an existing view. bind looks up
 * all seven children beneath the root, stops at the first one it cannot find, and reports it by
 * resource name. A holder therefore exists only when every field is non-null.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * 聊天视频（自己），列表项
 */
public final class ItemChatVideoRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * First lookup in bind, so when it is missing along with later views, the error names
   * iv_chat_fail.
   */
  @NonNull
  public final ImageView ivChatFail;

  @NonNull
  public final ImageView ivChatHead;

  @NonNull
  public final ImageView ivChatVideo;

  @NonNull
  public final ProgressBar pbChatSending;

  @NonNull
  public final RelativeLayout rlChatVideo;

  @NonNull
  public final TextView tvChatName;

  @NonNull
  public final TextView tvChatTime;

  private ItemChatVideoRightBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChatFail,
      @NonNull ImageView ivChatHead, @NonNull ImageView ivChatVideo,
      @NonNull ProgressBar pbChatSending, @NonNull RelativeLayout rlChatVideo,
      @NonNull TextView tvChatName, @NonNull TextView tvChatTime) {
    this.rootView = rootView;
    this.ivChatFail = ivChatFail;
    this.ivChatHead = ivChatHead;
    this.ivChatVideo = ivChatVideo;
    this.pbChatSending = pbChatSending;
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
  public static ItemChatVideoRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatVideoRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the row itself; with true, inflate
    // would return the parent and bind would search the parent instead.
    View root = inflater.inflate(R.layout.item_chat_video_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatVideoRightBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups in alphabetical field order; each overwrites id first, so after a break id
    // points at the view that was not found.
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

      id = R.id.iv_chat_video;
      ImageView ivChatVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivChatVideo == null) {
        break missingId;
      }

      id = R.id.pb_chat_sending;
      ProgressBar pbChatSending = ViewBindings.findChildViewById(rootView, id);
      if (pbChatSending == null) {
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

      // The root must be a LinearLayout; any other root type throws ClassCastException here after
      // all lookups succeed.
      return new ItemChatVideoRightBinding((LinearLayout) rootView, ivChatFail, ivChatHead,
          ivChatVideo, pbChatSending, rlChatVideo, tvChatName, tvChatTime);
    }
    // Example: a row lacking only tv_chat_name passes five lookups, breaks at the sixth, and the
    // message carries the resource name of tv_chat_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

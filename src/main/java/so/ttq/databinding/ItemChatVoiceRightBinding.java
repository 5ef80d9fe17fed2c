/*
 * Wraps the item_chat_voice_right layout: inflate builds the view tree from that resource and
 * hands it to bind, which looks up eight required children by id and stores them, with the
 * LinearLayout root, in final fields. Callers can use an inflate overload for a fresh tree or call
 * bind directly on a view that already exists. Either way, the references are fixed when the
 * object is built and are never looked up again.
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

public final class ItemChatVoiceRightBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot. The cast in bind means the layout's
   * top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChatAnim;

  @NonNull
  public final ImageView ivChatFail;

  @NonNull
  public final ImageView ivChatHead;

  @NonNull
  public final LinearLayout llChatVoice;

  @NonNull
  public final ProgressBar pbChatSending;

  @NonNull
  public final TextView tvChatDuration;

  @NonNull
  public final TextView tvChatName;

  @NonNull
  public final TextView tvChatTime;

  /**
   * Private, so instances come only from bind, which passes in views that were all found in the
   * tree.
   */
  private ItemChatVoiceRightBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChatAnim,
      @NonNull ImageView ivChatFail, @NonNull ImageView ivChatHead,
      @NonNull LinearLayout llChatVoice, @NonNull ProgressBar pbChatSending,
      @NonNull TextView tvChatDuration, @NonNull TextView tvChatName, @NonNull TextView tvChatTime) {
    this.rootView = rootView;
    this.ivChatAnim = ivChatAnim;
    this.ivChatFail = ivChatFail;
    this.ivChatHead = ivChatHead;
    this.llChatVoice = llChatVoice;
    this.pbChatSending = pbChatSending;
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
  public static ItemChatVoiceRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout attributes have no
    // container to become layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Tells the inflater not to attach and attaches by hand afterwards, so bind always receives the
   * layout's own root rather than the parent. The parent still supplies layout params. With
   * attachToParent true, parent must be non-null or addView throws.
   */
  @NonNull
  public static ItemChatVoiceRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_voice_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatVoiceRightBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id that
    // was not found. Because the lookups run in a fixed order, only the first missing view is
    // reported.
    int id;
    missingId: {
      id = R.id.iv_chat_anim;
      // Searches the views below rootView and yields null when none has this id.
      ImageView ivChatAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivChatAnim == null) {
        break missingId;
      }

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

      id = R.id.ll_chat_voice;
      LinearLayout llChatVoice = ViewBindings.findChildViewById(rootView, id);
      if (llChatVoice == null) {
        break missingId;
      }

      id = R.id.pb_chat_sending;
      ProgressBar pbChatSending = ViewBindings.findChildViewById(rootView, id);
      if (pbChatSending == null) {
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

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ItemChatVoiceRightBinding((LinearLayout) rootView, ivChatAnim, ivChatFail,
          ivChatHead, llChatVoice, pbChatSending, tvChatDuration, tvChatName, tvChatTime);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the message
    // names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the four child views of a LinearLayout chat row showing an image: the content image, a
 * head image, and name and time texts. The inflate overloads create the row and always hand it to
 * bind, which finds each child by id in order and either returns a binding with all four or throws
 * naming the first one missing.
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

public final class ItemChatImageLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null for the binding's lifetime, because bind never constructs with a missing child.
   */
  @NonNull
  public final ImageView ivChatContent;

  @NonNull
  public final ImageView ivChatHead;

  @NonNull
  public final TextView tvChatName;

  @NonNull
  public final TextView tvChatTime;

  private ItemChatImageLeftBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChatContent, @NonNull ImageView ivChatHead,
      @NonNull TextView tvChatName, @NonNull TextView tvChatTime) {
    this.rootView = rootView;
    this.ivChatContent = ivChatContent;
    this.ivChatHead = ivChatHead;
    this.tvChatName = tvChatName;
    this.tvChatTime = tvChatTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatImageLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // A row inflated this way has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatImageLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params here; attaching happens next and needs a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_image_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatImageLeftBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // If iv_chat_content and iv_chat_head are found but tv_chat_name is not, id is
    // R.id.tv_chat_name at the break, and tv_chat_time is never looked up.
    missingId: {
      id = R.id.iv_chat_content;
      ImageView ivChatContent = ViewBindings.findChildViewById(rootView, id);
      if (ivChatContent == null) {
        break missingId;
      }

      id = R.id.iv_chat_head;
      ImageView ivChatHead = ViewBindings.findChildViewById(rootView, id);
      if (ivChatHead == null) {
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

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ItemChatImageLeftBinding((LinearLayout) rootView, ivChatContent, ivChatHead,
          tvChatName, tvChatTime);
    }
    // id here is always the child whose lookup failed, turned into its resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

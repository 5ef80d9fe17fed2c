/*
 * Holds the two text views of a system notice row, the notice text and its time, found once in
 * item_chat_system_notice. The inflate overloads inflate that layout and hand the result to bind,
 * which checks both children and throws, naming the first one that is missing.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * 系统通知，列表项
 */
public final class ItemChatSystemNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChatNotice;

  @NonNull
  public final TextView tvChatTime;

  private ItemChatSystemNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChatNotice, @NonNull TextView tvChatTime) {
    this.rootView = rootView;
    this.tvChatNotice = tvChatNotice;
    this.tvChatTime = tvChatTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSystemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment happens below through addView, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_system_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSystemNoticeBinding bind(@NonNull View rootView) {
    int id;
    // tv_chat_notice is searched first, so when both views are absent the message names
    // tv_chat_notice.
    missingId: {
      id = R.id.tv_chat_notice;
      TextView tvChatNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvChatNotice == null) {
        break missingId;
      }

      id = R.id.tv_chat_time;
      TextView tvChatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed view is not a LinearLayout, even when
      // both children were found.
      return new ItemChatSystemNoticeBinding((LinearLayout) rootView, tvChatNotice, tvChatTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

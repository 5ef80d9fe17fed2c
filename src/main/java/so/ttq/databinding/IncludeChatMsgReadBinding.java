/*
 * Binds a layout whose FrameLayout root holds one TextView, reachable as tvChatMsgRead. Either
 * inflate overload inflates the layout and passes its root to bind. bind returns a binding only
 * when that TextView is found and throws otherwise.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class IncludeChatMsgReadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvChatMsgRead;

  private IncludeChatMsgReadBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvChatMsgRead) {
    this.rootView = rootView;
    this.tvChatMsgRead = tvChatMsgRead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChatMsgReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeChatMsgReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation: the parent, if given, only supplies layout params. attachToParent true
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.include_chat_msg_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeChatMsgReadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_chat_msg_read;
      TextView tvChatMsgRead = ViewBindings.findChildViewById(rootView, id);
      if (tvChatMsgRead == null) {
        break missingId;
      }

      // The inflated or supplied root must be a FrameLayout; any other type throws
      // ClassCastException here.
      return new IncludeChatMsgReadBinding((FrameLayout) rootView, tvChatMsgRead);
    }
    // Only tv_chat_msg_read is looked up, so a failure always reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

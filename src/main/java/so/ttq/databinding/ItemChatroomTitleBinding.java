/*
 * Wraps the item_chatroom_title layout. inflate builds it, and bind finds the single required
 * TextView chatroom_title under the LinearLayout root, throwing a NullPointerException that names
 * the id if it is absent.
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

public final class ItemChatroomTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatroomTitle;

  private ItemChatroomTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatroomTitle) {
    this.rootView = rootView;
    this.chatroomTitle = chatroomTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatroomTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the returned view is the layout root. Attaching happens
   * afterwards and requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemChatroomTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chatroom_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatroomTitleBinding bind(@NonNull View rootView) {
    // If the lookup fails, break leaves the block with id still set, and the code after the block
    // builds the error message from that id.
    int id;
    missingId: {
      id = R.id.chatroom_title;
      TextView chatroomTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatroomTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ItemChatroomTitleBinding((LinearLayout) rootView, chatroomTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

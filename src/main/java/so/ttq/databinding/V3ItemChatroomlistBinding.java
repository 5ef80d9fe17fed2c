/*
 * Binds the v3_item_chatroomlist layout, whose root is itself a SwipeLayout, to typed view
 * references. inflate builds the layout and passes its root to bind. bind finds eight child views
 * by id in order and throws a NullPointerException naming the first absent one. The swipe field is
 * not looked up at all: it is the root view cast to SwipeLayout, so swipe and getRoot() return the
 * same object.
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

import com.daimajia.swipe.SwipeLayout;

import so.ttq.R;
import so.ttq.ui.weiget.NotifyCountTextView;

public final class V3ItemChatroomlistBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final LinearLayout ll01;

  /**
   * Refers to the same SwipeLayout as rootView; bind fills it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final SwipeLayout swipe;

  @NonNull
  public final TextView top;

  @NonNull
  public final TextView v3ChatroomlistItemContent;

  @NonNull
  public final ImageView v3ChatroomlistItemIcon;

  @NonNull
  public final NotifyCountTextView v3ChatroomlistItemNotifycount;

  @NonNull
  public final TextView v3ChatroomlistItemTime;

  @NonNull
  public final TextView v3ChatroomlistItemTitle;

  /**
   * Receives rootView and swipe as the same reference; bind has null-checked every other argument
   * before calling.
   */
  private V3ItemChatroomlistBinding(@NonNull SwipeLayout rootView, @NonNull TextView delete,
      @NonNull LinearLayout ll01, @NonNull SwipeLayout swipe, @NonNull TextView top,
      @NonNull TextView v3ChatroomlistItemContent, @NonNull ImageView v3ChatroomlistItemIcon,
      @NonNull NotifyCountTextView v3ChatroomlistItemNotifycount,
      @NonNull TextView v3ChatroomlistItemTime, @NonNull TextView v3ChatroomlistItemTitle) {
    this.rootView = rootView;
    this.delete = delete;
    this.ll01 = ll01;
    this.swipe = swipe;
    this.top = top;
    this.v3ChatroomlistItemContent = v3ChatroomlistItemContent;
    this.v3ChatroomlistItemIcon = v3ChatroomlistItemIcon;
    this.v3ChatroomlistItemNotifycount = v3ChatroomlistItemNotifycount;
    this.v3ChatroomlistItemTime = v3ChatroomlistItemTime;
    this.v3ChatroomlistItemTitle = v3ChatroomlistItemTitle;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3ItemChatroomlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ItemChatroomlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the SwipeLayout root itself rather than parent.
    View root = inflater.inflate(R.layout.v3_item_chatroomlist, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3ItemChatroomlistBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress so the error path after the block can name it.
    int id;
    missingId: {
      id = R.id.delete;
      // The lookup order starts here, so a missing delete view is the one reported even if others
      // are missing too.
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.ll_01;
      LinearLayout ll01 = ViewBindings.findChildViewById(rootView, id);
      if (ll01 == null) {
        break missingId;
      }

      // findChildViewById never matches the root itself, so this view is taken by casting the
      // root. The cast throws ClassCastException before any later lookup runs if the root is not a
      // SwipeLayout.
      SwipeLayout swipe = (SwipeLayout) rootView;

      id = R.id.top;
      TextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.v3_chatroomlist_item_content;
      TextView v3ChatroomlistItemContent = ViewBindings.findChildViewById(rootView, id);
      if (v3ChatroomlistItemContent == null) {
        break missingId;
      }

      id = R.id.v3_chatroomlist_item_icon;
      ImageView v3ChatroomlistItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (v3ChatroomlistItemIcon == null) {
        break missingId;
      }

      id = R.id.v3_chatroomlist_item_notifycount;
      NotifyCountTextView v3ChatroomlistItemNotifycount = ViewBindings.findChildViewById(rootView, id);
      if (v3ChatroomlistItemNotifycount == null) {
        break missingId;
      }

      id = R.id.v3_chatroomlist_item_time;
      TextView v3ChatroomlistItemTime = ViewBindings.findChildViewById(rootView, id);
      if (v3ChatroomlistItemTime == null) {
        break missingId;
      }

      id = R.id.v3_chatroomlist_item_title;
      TextView v3ChatroomlistItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (v3ChatroomlistItemTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; rootView is cast again to fill the root
      // field, matching swipe.
      return new V3ItemChatroomlistBinding((SwipeLayout) rootView, delete, ll01, swipe, top,
          v3ChatroomlistItemContent, v3ChatroomlistItemIcon, v3ChatroomlistItemNotifycount,
          v3ChatroomlistItemTime, v3ChatroomlistItemTitle);
    }
    // Converts the last assigned id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

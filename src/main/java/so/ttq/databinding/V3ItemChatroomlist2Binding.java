/*
 * Holds typed references to the views of the v3_item_chatroomlist2 layout, whose root is a
 * LinearLayout. Callers get an instance in one of two ways: inflate builds the layout and hands
 * the new root to bind, or bind is called directly with a view inflated elsewhere. bind looks up
 * fourteen child views by id in a fixed order. It stops at the first one that is absent and
 * reports that view's resource name in a NullPointerException. Once built, the instance only
 * exposes the views; it keeps no other state and does no further lookups.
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

import com.daimajia.swipe.SwipeLayout;

import so.ttq.R;
import so.ttq.ui.weiget.NotifyCountTextView;

public final class V3ItemChatroomlist2Binding implements ViewBinding {
  /**
   * The view that bind received, cast to LinearLayout; getRoot returns this exact object, not a
   * fresh inflation.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appItemContactMenuFlag;

  @NonNull
  public final TextView appItemContactMenuFlagTv;

  @NonNull
  public final RelativeLayout appItemContactRoot;

  /**
   * Found by id among the root's descendants like the other fields, so it is never the root
   * itself, unlike the swipe field of the single-row chat room binding.
   */
  @NonNull
  public final SwipeLayout appItemContactSwipeLayout;

  @NonNull
  public final TextView v3ChatroomlistItemContent;

  @NonNull
  public final ImageView v3ChatroomlistItemHq;

  @NonNull
  public final ImageView v3ChatroomlistItemIcon;

  @NonNull
  public final ImageView v3ChatroomlistItemLevel;

  /**
   * Typed as the app's own NotifyCountTextView, so bind throws ClassCastException if the layout
   * puts a different view class under this id.
   */
  @NonNull
  public final NotifyCountTextView v3ChatroomlistItemNotifycount;

  @NonNull
  public final TextView v3ChatroomlistItemText;

  @NonNull
  public final TextView v3ChatroomlistItemTime;

  @NonNull
  public final TextView v3ChatroomlistItemTitle;

  @NonNull
  public final TextView v3ChatroomlistItemTitleTmm;

  @NonNull
  public final ImageView v3ChatroomlistItemTmm;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; it
   * only stores references and does no lookups.
   */
  private V3ItemChatroomlist2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appItemContactMenuFlag, @NonNull TextView appItemContactMenuFlagTv,
      @NonNull RelativeLayout appItemContactRoot,
      @NonNull SwipeLayout appItemContactSwipeLayout,
      @NonNull TextView v3ChatroomlistItemContent, @NonNull ImageView v3ChatroomlistItemHq,
      @NonNull ImageView v3ChatroomlistItemIcon, @NonNull ImageView v3ChatroomlistItemLevel,
      @NonNull NotifyCountTextView v3ChatroomlistItemNotifycount,
      @NonNull TextView v3ChatroomlistItemText, @NonNull TextView v3ChatroomlistItemTime,
      @NonNull TextView v3ChatroomlistItemTitle, @NonNull TextView v3ChatroomlistItemTitleTmm,
      @NonNull ImageView v3ChatroomlistItemTmm) {
    this.rootView = rootView;
    this.appItemContactMenuFlag = appItemContactMenuFlag;
    this.appItemContactMenuFlagTv = appItemContactMenuFlagTv;
    this.appItemContactRoot = appItemContactRoot;
    this.appItemContactSwipeLayout = appItemContactSwipeLayout;
    this.v3ChatroomlistItemContent = v3ChatroomlistItemContent;
    this.v3ChatroomlistItemHq = v3ChatroomlistItemHq;
    this.v3ChatroomlistItemIcon = v3ChatroomlistItemIcon;
    this.v3ChatroomlistItemLevel = v3ChatroomlistItemLevel;
    this.v3ChatroomlistItemNotifycount = v3ChatroomlistItemNotifycount;
    this.v3ChatroomlistItemText = v3ChatroomlistItemText;
    this.v3ChatroomlistItemTime = v3ChatroomlistItemTime;
    this.v3ChatroomlistItemTitle = v3ChatroomlistItemTitle;
    this.v3ChatroomlistItemTitleTmm = v3ChatroomlistItemTitleTmm;
    this.v3ChatroomlistItemTmm = v3ChatroomlistItemTmm;
  }

  /**
   * Satisfies ViewBinding by returning the stored LinearLayout root unchanged.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's layout_ attributes have no container to build
   * LayoutParams from, and the view is left detached for the caller to place.
   */
  @NonNull
  public static V3ItemChatroomlist2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ItemChatroomlist2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root (with
    // LayoutParams built from parent) instead of parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.v3_item_chatroomlist2, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3ItemChatroomlist2Binding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after an early exit from the labeled block it names
    // the missing view.
    int id;
    // Every null result breaks out of this block and skips the constructor call, which is reached
    // only if all fourteen views were found.
    missingId: {
      id = R.id.app_item_contact_menu_flag;
      // findChildViewById searches the root's descendants, not the root itself; its generic result
      // is cast to the local's type on assignment.
      LinearLayout appItemContactMenuFlag = ViewBindings.findChildViewById(rootView, id);
      if (appItemContactMenuFlag == null) {
        break missingId;
      }

      id = R.id.app_item_contact_menu_flag_tv;
      TextView appItemContactMenuFlagTv = ViewBindings.findChildViewById(rootView, id);
      if (appItemContactMenuFlagTv == null) {
        break missingId;
      }

      id = R.id.app_item_contact_root;
      RelativeLayout appItemContactRoot = ViewBindings.findChildViewById(rootView, id);
      if (appItemContactRoot == null) {
        break missingId;
      }

      id = R.id.app_item_contact_swipe_layout;
      SwipeLayout appItemContactSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (appItemContactSwipeLayout == null) {
        break missingId;
      }

      // Order decides which id is reported. For example, if the menu flag, its text, the contact
      // root and the swipe layout are found but this TextView is absent, id still equals
      // R.id.v3_chatroomlist_item_content when the block breaks, and only that name appears even
      // if later views are missing too.
      id = R.id.v3_chatroomlist_item_content;
      TextView v3ChatroomlistItemContent = ViewBindings.findChildViewById(rootView, id);
      if (v3ChatroomlistItemContent == null) {
        break missingId;
      }

      id = R.id.v3_chatroomlist_item_hq;
      ImageView v3ChatroomlistItemHq = ViewBindings.findChildViewById(rootView, id);
      if (v3ChatroomlistItemHq == null) {
        break missingId;
      }

      id = R.id.v3_chatroomlist_item_icon;
      ImageView v3ChatroomlistItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (v3ChatroomlistItemIcon == null) {
        break missingId;
      }

      id = R.id.v3_chatroomlist_item_level;
      ImageView v3ChatroomlistItemLevel = ViewBindings.findChildViewById(rootView, id);
      if (v3ChatroomlistItemLevel == null) {
        break missingId;
      }

      id = R.id.v3_chatroomlist_item_notifycount;
      NotifyCountTextView v3ChatroomlistItemNotifycount = ViewBindings.findChildViewById(rootView, id);
      if (v3ChatroomlistItemNotifycount == null) {
        break missingId;
      }

      id = R.id.v3_chatroomlist_item_text;
      TextView v3ChatroomlistItemText = ViewBindings.findChildViewById(rootView, id);
      if (v3ChatroomlistItemText == null) {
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

      id = R.id.v3_chatroomlist_item_title_tmm;
      TextView v3ChatroomlistItemTitleTmm = ViewBindings.findChildViewById(rootView, id);
      if (v3ChatroomlistItemTitleTmm == null) {
        break missingId;
      }

      id = R.id.v3_chatroomlist_item_tmm;
      ImageView v3ChatroomlistItemTmm = ViewBindings.findChildViewById(rootView, id);
      if (v3ChatroomlistItemTmm == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new V3ItemChatroomlist2Binding((LinearLayout) rootView, appItemContactMenuFlag,
          appItemContactMenuFlagTv, appItemContactRoot, appItemContactSwipeLayout,
          v3ChatroomlistItemContent, v3ChatroomlistItemHq, v3ChatroomlistItemIcon,
          v3ChatroomlistItemLevel, v3ChatroomlistItemNotifycount, v3ChatroomlistItemText,
          v3ChatroomlistItemTime, v3ChatroomlistItemTitle, v3ChatroomlistItemTitleTmm,
          v3ChatroomlistItemTmm);
    }
    // getResourceName turns the int id into its full name in package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps bind's @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

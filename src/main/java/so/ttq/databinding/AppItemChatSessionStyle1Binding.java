/*
 * Binds the app_item_chat_session_style1 layout to typed fields: a LinearLayout root and five
 * descendants, namely three TextViews, a CircleImageView and a NotifyCountTextView. inflate
 * creates the tree and defers to bind, which checks the five IDs one after another before the
 * private constructor records the views. A binding therefore exists only for trees that contain
 * all five.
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
import so.ttq.ui.CircleImageView;
import so.ttq.ui.weiget.NotifyCountTextView;

public final class AppItemChatSessionStyle1Binding implements ViewBinding {
  /**
   * The root view of the generated binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mChatItemDateTv;

  @NonNull
  public final TextView mChatItemDescriptionTv;

  @NonNull
  public final CircleImageView mChatItemImv;

  @NonNull
  public final NotifyCountTextView mChatItemNotifycountTv;

  @NonNull
  public final TextView mChatItemTitleTv;

  private AppItemChatSessionStyle1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView mChatItemDateTv, @NonNull TextView mChatItemDescriptionTv,
      @NonNull CircleImageView mChatItemImv,
      @NonNull NotifyCountTextView mChatItemNotifycountTv, @NonNull TextView mChatItemTitleTv) {
    this.rootView = rootView;
    this.mChatItemDateTv = mChatItemDateTv;
    this.mChatItemDescriptionTv = mChatItemDescriptionTv;
    this.mChatItemImv = mChatItemImv;
    this.mChatItemNotifycountTv = mChatItemNotifycountTv;
    this.mChatItemTitleTv = mChatItemTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemChatSessionStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the root then gets no layout params from
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemChatSessionStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_item_chat_session_style1, parent, false);
    // Attaching only after inflation means the binding wraps the item root whichever way
    // attachToParent is set; a null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemChatSessionStyle1Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.m_chat_item_date_tv;
      TextView mChatItemDateTv = ViewBindings.findChildViewById(rootView, id);
      if (mChatItemDateTv == null) {
        break missingId;
      }

      id = R.id.m_chat_item_description_tv;
      TextView mChatItemDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (mChatItemDescriptionTv == null) {
        break missingId;
      }

      id = R.id.m_chat_item_imv;
      // The result type is inferred from the variable, so a view under m_chat_item_imv that is not
      // a CircleImageView fails with a ClassCastException on this assignment rather than yielding
      // null.
      CircleImageView mChatItemImv = ViewBindings.findChildViewById(rootView, id);
      if (mChatItemImv == null) {
        break missingId;
      }

      // Checked fourth: if this ID and m_chat_item_title_tv are both absent, only
      // m_chat_item_notifycount_tv is named in the exception.
      id = R.id.m_chat_item_notifycount_tv;
      NotifyCountTextView mChatItemNotifycountTv = ViewBindings.findChildViewById(rootView, id);
      if (mChatItemNotifycountTv == null) {
        break missingId;
      }

      id = R.id.m_chat_item_title_tv;
      TextView mChatItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mChatItemTitleTv == null) {
        break missingId;
      }

      return new AppItemChatSessionStyle1Binding((LinearLayout) rootView, mChatItemDateTv,
          mChatItemDescriptionTv, mChatItemImv, mChatItemNotifycountTv, mChatItemTitleTv);
    }
    // Reaching here means a lookup returned null, and id still names that lookup because it was
    // set just before the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

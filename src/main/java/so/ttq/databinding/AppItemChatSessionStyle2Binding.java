/*
 * Binds the app_item_chat_session_style2 layout: a LinearLayout root plus seven descendants,
 * namely five TextViews, a CircleImageView and an ImageView, each exposed as a public final field.
 * Both inflate overloads end in bind, which checks the seven IDs in field order. bind builds the
 * instance through the private constructor only when none of the seven is missing.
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
import so.ttq.ui.CircleImageView;

public final class AppItemChatSessionStyle2Binding implements ViewBinding {
  /**
   * The root view of the generated binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mChatItemBtn;

  @NonNull
  public final TextView mChatItemDateTv;

  @NonNull
  public final TextView mChatItemDescriptionTv;

  @NonNull
  public final CircleImageView mChatItemImv;

  /**
   * The m_chat_item_notifycount_tv ID is typed ImageView here but NotifyCountTextView in
   * AppItemChatSessionStyle1Binding, so code handling both bindings cannot treat this field as a
   * NotifyCountTextView.
   */
  @NonNull
  public final ImageView mChatItemNotifycountTv;

  @NonNull
  public final TextView mChatItemTitleTv;

  @NonNull
  public final TextView tvPeflowTime;

  /**
   * Private and called from bind alone, after each of the seven views has been found, so a caller
   * never sees a null field.
   */
  private AppItemChatSessionStyle2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView mChatItemBtn, @NonNull TextView mChatItemDateTv,
      @NonNull TextView mChatItemDescriptionTv, @NonNull CircleImageView mChatItemImv,
      @NonNull ImageView mChatItemNotifycountTv, @NonNull TextView mChatItemTitleTv,
      @NonNull TextView tvPeflowTime) {
    this.rootView = rootView;
    this.mChatItemBtn = mChatItemBtn;
    this.mChatItemDateTv = mChatItemDateTv;
    this.mChatItemDescriptionTv = mChatItemDescriptionTv;
    this.mChatItemImv = mChatItemImv;
    this.mChatItemNotifycountTv = mChatItemNotifycountTv;
    this.mChatItemTitleTv = mChatItemTitleTv;
    this.tvPeflowTime = tvPeflowTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemChatSessionStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemChatSessionStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater build layout params
    // for the root from its attributes, yet still return the item root rather than the parent.
    View root = inflater.inflate(R.layout.app_item_chat_session_style2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemChatSessionStyle2Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // With m_chat_item_btn and tv_peflow_time both missing, only m_chat_item_btn is reported and
      // the other six are not searched.
      id = R.id.m_chat_item_btn;
      TextView mChatItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (mChatItemBtn == null) {
        break missingId;
      }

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
      CircleImageView mChatItemImv = ViewBindings.findChildViewById(rootView, id);
      if (mChatItemImv == null) {
        break missingId;
      }

      id = R.id.m_chat_item_notifycount_tv;
      // If the view under this ID is not an ImageView, the assignment throws ClassCastException
      // instead of breaking to the missing-ID path.
      ImageView mChatItemNotifycountTv = ViewBindings.findChildViewById(rootView, id);
      if (mChatItemNotifycountTv == null) {
        break missingId;
      }

      id = R.id.m_chat_item_title_tv;
      TextView mChatItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mChatItemTitleTv == null) {
        break missingId;
      }

      id = R.id.tv_peflow_time;
      TextView tvPeflowTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPeflowTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw, so bind accepts only trees whose
      // top view has that type.
      return new AppItemChatSessionStyle2Binding((LinearLayout) rootView, mChatItemBtn,
          mChatItemDateTv, mChatItemDescriptionTv, mChatItemImv, mChatItemNotifycountTv,
          mChatItemTitleTv, tvPeflowTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

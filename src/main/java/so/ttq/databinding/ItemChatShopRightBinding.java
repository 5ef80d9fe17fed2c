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

/**
 * A view binding for item_chat_shop_right.xml
 */
public final class ItemChatShopRightBinding implements ViewBinding {
  /**
   * The root view, item_chat_shop_right.xml
   */
  private final LinearLayout rootView;

  /**
   * Points to R.id.iv_chat_fail in item_chat_shop_right.xml
   */
  public final ImageView ivChatFail;

  /**
   * Points to R.id.iv_chat_head in item_chat_shop_right.xml
   */
  public final ImageView ivChatHead;

  /**
   * Points to R.id.iv_chat_shop in item_chat_shop_right.xml
   */
  public final ImageView ivChatShop;

  /**
   * Points to R.id.ll_chat_link in item_chat_shop_right.xml
   */
  public final LinearLayout llChatLink;

  /**
   * Points to R.id.pb_chat_sending in item_chat_shop_right.xml
   */
  public final ProgressBar pbChatSending;

  /**
   * Points to R.id.tv_chat_content_content in item_chat_shop_right.xml
   */
  public final TextView tvChatContentContent;

  /**
   * Points to R.id.tv_chat_content_title in item_chat_shop_right.xml
   */
  public final TextView tvChatContentTitle;

  /**
   * Points to R.id.tv_chat_name in item_chat_shop_right.xml
   */
  public final TextView tvChatName;

  /**
   * Points to R.id.tv_chat_time in item_chat_shop_right.xml
   */
  public final TextView tvChatTime;

  /**
   * Private; bind builds this only once all nine views are found, so none of the public fields is
   * ever null.
   */
  private ItemChatShopRightBinding(final LinearLayout rootView, final ImageView ivChatFail,
      final ImageView ivChatHead, final ImageView ivChatShop, final LinearLayout llChatLink,
      final ProgressBar pbChatSending, final TextView tvChatContentContent,
      final TextView tvChatContentTitle, final TextView tvChatName, final TextView tvChatTime) {
    this.rootView = rootView;
    this.ivChatFail = ivChatFail;
    this.ivChatHead = ivChatHead;
    this.ivChatShop = ivChatShop;
    this.llChatLink = llChatLink;
    this.pbChatSending = pbChatSending;
    this.tvChatContentContent = tvChatContentContent;
    this.tvChatContentTitle = tvChatContentTitle;
    this.tvChatName = tvChatName;
    this.tvChatTime = tvChatTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a new instance of the view binder.
   *
   * <p>This version is called if there is no view to inflate onto.</p>
   *
   * @param inflater The inflater to use to materialize the views.
   * @return A newly-created view binding.
   */
  @NonNull
  public static ItemChatShopRightBinding inflate(@NonNull final LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the root has no LayoutParams until a
    // container supplies them.
    return inflate(inflater, null, false);
  }

  /**
   * Creates a new instance of the view binder, using <code>parent</code> for layout
   * parameters. If <code>attachToParent</code> is true, the views are also added to it.
   *
   * @param inflater The inflater to use to materialize the views.
   * @param parent The view to serve as the parent of the views being bound.
   * @param attachToParent Whether or not these views should be installed into the parent.
   * @return A newly-created view binding.
   */
  @NonNull
  public static ItemChatShopRightBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so root is the inflated LinearLayout; passing true would return parent
    // and break bind.
    final View root = inflater.inflate(R.layout.item_chat_shop_right, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView} to a new instance of the binder.
   *
   * @param rootView The root view to bind.
   * @return A newly-created view binding.
   */
  @NonNull
  public static ItemChatShopRightBinding bind(@NonNull final View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each step writes id before its lookup, so a break leaves it naming the absent view. Example:
    // with iv_chat_fail missing, the search stops at once and the other eight are never looked up.
    missingId:
    {
      id = R.id.iv_chat_fail;
      // Returns null when no descendant has this id or when rootView is not a ViewGroup.
      final ImageView ivChatFail = ViewBindings.findChildViewById(rootView, id);
      if (ivChatFail == null) {
        break missingId;
      }

      id = R.id.iv_chat_head;
      final ImageView ivChatHead = ViewBindings.findChildViewById(rootView, id);
      if (ivChatHead == null) {
        break missingId;
      }

      id = R.id.iv_chat_shop;
      final ImageView ivChatShop = ViewBindings.findChildViewById(rootView, id);
      if (ivChatShop == null) {
        break missingId;
      }

      id = R.id.ll_chat_link;
      final LinearLayout llChatLink = ViewBindings.findChildViewById(rootView, id);
      if (llChatLink == null) {
        break missingId;
      }

      id = R.id.pb_chat_sending;
      final ProgressBar pbChatSending = ViewBindings.findChildViewById(rootView, id);
      if (pbChatSending == null) {
        break missingId;
      }

      id = R.id.tv_chat_content_content;
      final TextView tvChatContentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChatContentContent == null) {
        break missingId;
      }

      id = R.id.tv_chat_content_title;
      final TextView tvChatContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChatContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_chat_name;
      final TextView tvChatName = ViewBindings.findChildViewById(rootView, id);
      if (tvChatName == null) {
        break missingId;
      }

      id = R.id.tv_chat_time;
      final TextView tvChatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException for any root that is not a LinearLayout.
      return new ItemChatShopRightBinding((LinearLayout) rootView, ivChatFail, ivChatHead,
          ivChatShop, llChatLink, pbChatSending, tvChatContentContent, tvChatContentTitle,
          tvChatName, tvChatTime);
    }
    // getResourceName turns the int id into its full resource name, so the message ends in
    // something like "id/iv_chat_fail".
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

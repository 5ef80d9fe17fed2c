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

/**
 * A view binding for item_chat_shop_left.xml
 */
public final class ItemChatShopLeftBinding implements ViewBinding {
  /**
   * The root view, item_chat_shop_left.xml
   */
  private final LinearLayout rootView;

  /**
   * Points to R.id.iv_chat_head in item_chat_shop_left.xml
   */
  public final ImageView ivChatHead;

  /**
   * Points to R.id.iv_chat_shop in item_chat_shop_left.xml
   */
  public final ImageView ivChatShop;

  /**
   * Points to R.id.ll_chat_link in item_chat_shop_left.xml
   */
  public final LinearLayout llChatLink;

  /**
   * Points to R.id.tv_chat_content_content in item_chat_shop_left.xml
   */
  public final TextView tvChatContentContent;

  /**
   * Points to R.id.tv_chat_content_title in item_chat_shop_left.xml
   */
  public final TextView tvChatContentTitle;

  /**
   * Points to R.id.tv_chat_name in item_chat_shop_left.xml
   */
  public final TextView tvChatName;

  /**
   * Points to R.id.tv_chat_time in item_chat_shop_left.xml
   */
  public final TextView tvChatTime;

  /**
   * Private, reached only from bind after all seven lookups return non-null, so every public field
   * is always set.
   */
  private ItemChatShopLeftBinding(final LinearLayout rootView, final ImageView ivChatHead,
      final ImageView ivChatShop, final LinearLayout llChatLink,
      final TextView tvChatContentContent, final TextView tvChatContentTitle,
      final TextView tvChatName, final TextView tvChatTime) {
    this.rootView = rootView;
    this.ivChatHead = ivChatHead;
    this.ivChatShop = ivChatShop;
    this.llChatLink = llChatLink;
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
  public static ItemChatShopLeftBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from item_chat_shop_left.xml and its
    // layout_* attributes wait for a container.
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
  public static ItemChatShopLeftBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is always false so the inflated root comes back and bind sees it; attaching is
    // a separate step.
    final View root = inflater.inflate(R.layout.item_chat_shop_left, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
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
  public static ItemChatShopLeftBinding bind(@NonNull final View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // id is set before every search, so after a break it names the first view found missing; later
    // views are never checked.
    missingId:
    {
      id = R.id.iv_chat_head;
      // Searches only beneath rootView; an id placed on the root itself is not found.
      final ImageView ivChatHead = ViewBindings.findChildViewById(rootView, id);
      if (ivChatHead == null) {
        break missingId;
      }

      id = R.id.iv_chat_shop;
      final ImageView ivChatShop = ViewBindings.findChildViewById(rootView, id);
      if (ivChatShop == null) {
        break missingId;
      }

      // ll_chat_link must exist in this layout too, even though this binding also has separate
      // title and content views.
      id = R.id.ll_chat_link;
      final LinearLayout llChatLink = ViewBindings.findChildViewById(rootView, id);
      if (llChatLink == null) {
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

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ItemChatShopLeftBinding((LinearLayout) rootView, ivChatHead, ivChatShop,
          llChatLink, tvChatContentContent, tvChatContentTitle, tvChatName, tvChatTime);
    }
    // Example: a layout missing iv_chat_shop produces a message ending in "id/iv_chat_shop".
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

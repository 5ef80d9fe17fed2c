package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * A view binding for item_chat_link_left.xml
 */
public final class ItemChatLinkLeftBinding implements ViewBinding {
  /**
   * The root view, item_chat_link_left.xml
   */
  private final LinearLayout rootView;

  /**
   * Points to R.id.iv_chat_head in item_chat_link_left.xml
   */
  public final ImageView ivChatHead;

  /**
   * Points to R.id.ll_chat_link in item_chat_link_left.xml
   */
  public final LinearLayout llChatLink;

  /**
   * Points to R.id.tv_chat_name in item_chat_link_left.xml
   */
  public final TextView tvChatName;

  /**
   * Points to R.id.tv_chat_time in item_chat_link_left.xml
   */
  public final TextView tvChatTime;

  /**
   * Points to R.id.v3_item_chating_content_module in item_chat_link_left.xml
   */
  public final FrameLayout v3ItemChatingContentModule;

  /**
   * Only bind calls this, and it passes each argument after a null check, so callers can use every
   * public field without testing it.
   */
  private ItemChatLinkLeftBinding(final LinearLayout rootView, final ImageView ivChatHead,
      final LinearLayout llChatLink, final TextView tvChatName, final TextView tvChatTime,
      final FrameLayout v3ItemChatingContentModule) {
    this.rootView = rootView;
    this.ivChatHead = ivChatHead;
    this.llChatLink = llChatLink;
    this.tvChatName = tvChatName;
    this.tvChatTime = tvChatTime;
    this.v3ItemChatingContentModule = v3ItemChatingContentModule;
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
  public static ItemChatLinkLeftBinding inflate(@NonNull final LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams from item_chat_link_left.xml until a
    // container assigns them.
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
  public static ItemChatLinkLeftBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is fixed at false so the returned View is the inflated root; attaching is done
    // separately below.
    final View root = inflater.inflate(R.layout.item_chat_link_left, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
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
  public static ItemChatLinkLeftBinding bind(@NonNull final View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first gap; id is set before each search so the
    // code after this block can name it.
    missingId:
    {
      id = R.id.iv_chat_head;
      // A view with the same id sitting on rootView itself is not found, because only its
      // descendants are searched.
      final ImageView ivChatHead = ViewBindings.findChildViewById(rootView, id);
      if (ivChatHead == null) {
        break missingId;
      }

      id = R.id.ll_chat_link;
      final LinearLayout llChatLink = ViewBindings.findChildViewById(rootView, id);
      if (llChatLink == null) {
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

      id = R.id.v3_item_chating_content_module;
      // This id is required like the others; if the layout loses it, every bind of this layout
      // throws.
      final FrameLayout v3ItemChatingContentModule = ViewBindings.findChildViewById(rootView, id);
      if (v3ItemChatingContentModule == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type fails here with ClassCastException.
      return new ItemChatLinkLeftBinding((LinearLayout) rootView, ivChatHead, llChatLink,
          tvChatName, tvChatTime, v3ItemChatingContentModule);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

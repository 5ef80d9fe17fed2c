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
 * A view binding for item_chat_image_right.xml
 */
public final class ItemChatImageRightBinding implements ViewBinding {
  /**
   * The root view, item_chat_image_right.xml
   */
  private final LinearLayout rootView;

  /**
   * Points to R.id.iv_chat_content in item_chat_image_right.xml
   */
  public final ImageView ivChatContent;

  /**
   * Points to R.id.iv_chat_fail in item_chat_image_right.xml
   */
  public final ImageView ivChatFail;

  /**
   * Points to R.id.iv_chat_head in item_chat_image_right.xml
   */
  public final ImageView ivChatHead;

  /**
   * Points to R.id.pb_chat_sending in item_chat_image_right.xml
   */
  public final ProgressBar pbChatSending;

  /**
   * Points to R.id.tv_chat_name in item_chat_image_right.xml
   */
  public final TextView tvChatName;

  /**
   * Points to R.id.tv_chat_time in item_chat_image_right.xml
   */
  public final TextView tvChatTime;

  /**
   * Private, so bind is the only way to build one; every field therefore holds a view that bind
   * has already checked is non-null.
   */
  private ItemChatImageRightBinding(final LinearLayout rootView, final ImageView ivChatContent,
      final ImageView ivChatFail, final ImageView ivChatHead, final ProgressBar pbChatSending,
      final TextView tvChatName, final TextView tvChatTime) {
    this.rootView = rootView;
    this.ivChatContent = ivChatContent;
    this.ivChatFail = ivChatFail;
    this.ivChatHead = ivChatHead;
    this.pbChatSending = pbChatSending;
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
  public static ItemChatImageRightBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent, LayoutInflater creates no LayoutParams for the root, so its layout_*
    // attributes stay unused until some container supplies its own.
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
  public static ItemChatImageRightBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than
    // parent, and parent serves only to build LayoutParams.
    final View root = inflater.inflate(R.layout.item_chat_image_right, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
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
  public static ItemChatImageRightBinding bind(@NonNull final View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the absent view; only
    // the first missing one, in this order, is reported.
    missingId:
    {
      id = R.id.iv_chat_content;
      // findChildViewById searches below rootView only, so the root itself never matches any of
      // these ids.
      final ImageView ivChatContent = ViewBindings.findChildViewById(rootView, id);
      if (ivChatContent == null) {
        break missingId;
      }

      id = R.id.iv_chat_fail;
      final ImageView ivChatFail = ViewBindings.findChildViewById(rootView, id);
      if (ivChatFail == null) {
        break missingId;
      }

      id = R.id.iv_chat_head;
      final ImageView ivChatHead = ViewBindings.findChildViewById(rootView, id);
      if (ivChatHead == null) {
        break missingId;
      }

      id = R.id.pb_chat_sending;
      final ProgressBar pbChatSending = ViewBindings.findChildViewById(rootView, id);
      if (pbChatSending == null) {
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
      return new ItemChatImageRightBinding((LinearLayout) rootView, ivChatContent, ivChatFail,
          ivChatHead, pbChatSending, tvChatName, tvChatTime);
    }
    // Example: a layout lacking pb_chat_sending gives "Missing required view with ID: " followed
    // by a name ending in "id/pb_chat_sending".
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

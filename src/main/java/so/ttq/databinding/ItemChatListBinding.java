package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * A view binding for item_chat_list.xml
 */
public final class ItemChatListBinding implements ViewBinding {
  /**
   * The root view, item_chat_list.xml
   */
  private final ConstraintLayout rootView;

  /**
   * Points to R.id.chatIcon in item_chat_list.xml
   */
  public final ImageView chatIcon;

  /**
   * Points to R.id.chatTitle in item_chat_list.xml
   */
  public final TextView chatTitle;

  /**
   * Points to R.id.msgCountTv in item_chat_list.xml
   */
  public final TextView msgCountTv;

  /**
   * Private; bind passes only non-null views here, so chatIcon, chatTitle and msgCountTv can be
   * used directly.
   */
  private ItemChatListBinding(final ConstraintLayout rootView, final ImageView chatIcon,
      final TextView chatTitle, final TextView msgCountTv) {
    this.rootView = rootView;
    this.chatIcon = chatIcon;
    this.chatTitle = chatTitle;
    this.msgCountTv = msgCountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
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
  public static ItemChatListBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root of item_chat_list.xml gets no LayoutParams; the container that adds
    // it must provide them.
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
  public static ItemChatListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot stays false so root is the ConstraintLayout, not parent; parent only shapes the
    // LayoutParams.
    final View root = inflater.inflate(R.layout.item_chat_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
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
  public static ItemChatListBinding bind(@NonNull final View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Checks the three children in order and breaks at the first one missing, with id naming it.
    missingId:
    {
      id = R.id.chatIcon;
      final ImageView chatIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatIcon == null) {
        break missingId;
      }

      id = R.id.chatTitle;
      final TextView chatTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatTitle == null) {
        break missingId;
      }

      id = R.id.msgCountTv;
      final TextView msgCountTv = ViewBindings.findChildViewById(rootView, id);
      if (msgCountTv == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemChatListBinding((ConstraintLayout) rootView, chatIcon, chatTitle, msgCountTv);
    }
    // Example: without msgCountTv the message ends in "id/msgCountTv".
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

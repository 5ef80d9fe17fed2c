/*
 * Binds the two ImageViews of a CardView item. Inflation always ends in bind, which finds deleteIv
 * and then imageIv by id, throwing with the first missing view's resource name or returning a
 * binding that holds the card and both images.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemChatEditImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Non-null for the life of the binding, as bind checks it before constructing.
   */
  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final ImageView imageIv;

  private ItemChatEditImageBinding(@NonNull CardView rootView, @NonNull ImageView deleteIv,
      @NonNull ImageView imageIv) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.imageIv = imageIv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only contributes layout params; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_chat_edit_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatEditImageBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // When deleteIv is found but imageIv is not, id is R.id.imageIv at the break and that name is
    // thrown.
    missingId: {
      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.imageIv;
      ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      // A root that is not a CardView makes this cast throw ClassCastException.
      return new ItemChatEditImageBinding((CardView) rootView, deleteIv, imageIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

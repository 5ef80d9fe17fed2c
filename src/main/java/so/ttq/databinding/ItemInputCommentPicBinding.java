/*
 * Gives typed access to a layout whose root is a CardView holding two ImageViews, a delete view
 * and the picture view. The inflate overloads inflate the layout and forward the root to bind.
 * bind finds both children by id and builds the holder, or throws a NullPointerException naming
 * the first missing id. getRoot returns the CardView.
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

public final class ItemInputCommentPicBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageDelView;

  @NonNull
  public final ImageView imageView;

  private ItemInputCommentPicBinding(@NonNull CardView rootView,
      @NonNull ImageView imageDelView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageDelView = imageDelView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInputCommentPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInputCommentPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done afterwards with addView, so
    // the returned root is always the card, never the parent.
    View root = inflater.inflate(R.layout.item_input_comment_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputCommentPicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // image_del_view is checked before image_view. If both are missing, the message names
      // image_del_view.
      id = R.id.image_del_view;
      ImageView imageDelView = ViewBindings.findChildViewById(rootView, id);
      if (imageDelView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a CardView.
      return new ItemInputCommentPicBinding((CardView) rootView, imageDelView, imageView);
    }
    // The resource name is looked up only on failure, which keeps the success path to id lookups
    // alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

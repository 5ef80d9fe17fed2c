/*
 * Binds the function item layout: a LinearLayout root with an ImageView, imageContent, and a
 * TextView, textContent. Either inflate overload inflates the layout and hands it to bind. bind
 * looks up the image first, then the text, and throws NullPointerException with the resource name
 * of the first one it does not find. The finished object only keeps these three references.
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

public final class ItemTianjinFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageContent;

  @NonNull
  public final TextView textContent;

  private ItemTianjinFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageContent, @NonNull TextView textContent) {
    this.rootView = rootView;
    this.imageContent = imageContent;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTianjinFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only informs the layout params built for the root. Attachment is done
   * afterwards with addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ItemTianjinFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tianjin_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTianjinFunctionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      // id is assigned before each search so that, after a break, it still holds the failing id.
      // If image_content is missing, text_content is never looked up.
      id = R.id.image_content;
      ImageView imageContent = ViewBindings.findChildViewById(rootView, id);
      if (imageContent == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      // Reached only when both children were found. A root that is not a LinearLayout fails on
      // this cast with ClassCastException.
      return new ItemTianjinFunctionBinding((LinearLayout) rootView, imageContent, textContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

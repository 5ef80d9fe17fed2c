/*
 * Binds the v3_include_chatingcontent_imagetextlink2 layout, a LinearLayout root with a title, an
 * image and a content text, to typed fields. Unlike the other bindings, one field, the bubble, is
 * the root view itself rather than a looked-up child, so bind checks only three ids. inflate
 * routes to bind as usual, and bind throws naming the first missing id.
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

import so.ttq.R;

public final class V3IncludeChatingcontentImagetextlink2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through it, such as background or
   * padding, apply to the whole layout.
   */
  @NonNull
  public final LinearLayout v3ItemChatingContentBubble;

  @NonNull
  public final TextView v3ItemChatingContentItlContent;

  @NonNull
  public final ImageView v3ItemChatingContentItlImage;

  @NonNull
  public final TextView v3ItemChatingContentItlTitle;

  /**
   * Takes the root twice, once as rootView and once as the bubble, because bind passes the same
   * view for both.
   */
  private V3IncludeChatingcontentImagetextlink2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout v3ItemChatingContentBubble,
      @NonNull TextView v3ItemChatingContentItlContent,
      @NonNull ImageView v3ItemChatingContentItlImage,
      @NonNull TextView v3ItemChatingContentItlTitle) {
    this.rootView = rootView;
    this.v3ItemChatingContentBubble = v3ItemChatingContentBubble;
    this.v3ItemChatingContentItlContent = v3ItemChatingContentItlContent;
    this.v3ItemChatingContentItlImage = v3ItemChatingContentItlImage;
    this.v3ItemChatingContentItlTitle = v3ItemChatingContentItlTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3IncludeChatingcontentImagetextlink2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3IncludeChatingcontentImagetextlink2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is this layout's own LinearLayout, which bind then
    // uses as both the root and the bubble.
    View root = inflater.inflate(R.layout.v3_include_chatingcontent_imagetextlink2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3IncludeChatingcontentImagetextlink2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view exception. No null check follows because
      // the view is the argument itself.
      LinearLayout v3ItemChatingContentBubble = (LinearLayout) rootView;
      // Lookups go content, then image, then title; if the content view is missing, the message
      // names it even when the other two are missing as well.
      id = R.id.v3_item_chating_content_itl_content;
      TextView v3ItemChatingContentItlContent = rootView.findViewById(id);
      if (v3ItemChatingContentItlContent == null) {
        break missingId;
      }

      id = R.id.v3_item_chating_content_itl_image;
      ImageView v3ItemChatingContentItlImage = rootView.findViewById(id);
      if (v3ItemChatingContentItlImage == null) {
        break missingId;
      }

      id = R.id.v3_item_chating_content_itl_title;
      TextView v3ItemChatingContentItlTitle = rootView.findViewById(id);
      if (v3ItemChatingContentItlTitle == null) {
        break missingId;
      }

      return new V3IncludeChatingcontentImagetextlink2Binding((LinearLayout) rootView,
          v3ItemChatingContentBubble, v3ItemChatingContentItlContent, v3ItemChatingContentItlImage,
          v3ItemChatingContentItlTitle);
    }
    // id here is always one of the three child ids, never the root's, since the root itself is not
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

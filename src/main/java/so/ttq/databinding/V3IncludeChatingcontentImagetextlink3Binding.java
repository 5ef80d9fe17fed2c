/*
 * Gives typed access to the views of one inflated layout: a CardView root and, inside it, two text
 * views and an image view. The inflate overloads create the layout and pass the root to bind. bind
 * looks up each child by ID in a fixed order: content, then image, then title. It builds the
 * instance only when all three exist, so every public field is non-null once construction
 * succeeds.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;

public final class V3IncludeChatingcontentImagetextlink3Binding implements ViewBinding {
  /**
   * This is the same CardView object as v3ItemChatingContentBubble, because bind uses the inflated
   * root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView v3ItemChatingContentBubble;

  @NonNull
  public final AppCompatTextView v3ItemChatingContentItlContent;

  @NonNull
  public final AppCompatImageView v3ItemChatingContentItlImage;

  @NonNull
  public final AppCompatTextView v3ItemChatingContentItlTitle;

  private V3IncludeChatingcontentImagetextlink3Binding(@NonNull CardView rootView,
      @NonNull CardView v3ItemChatingContentBubble,
      @NonNull AppCompatTextView v3ItemChatingContentItlContent,
      @NonNull AppCompatImageView v3ItemChatingContentItlImage,
      @NonNull AppCompatTextView v3ItemChatingContentItlTitle) {
    this.rootView = rootView;
    this.v3ItemChatingContentBubble = v3ItemChatingContentBubble;
    this.v3ItemChatingContentItlContent = v3ItemChatingContentItlContent;
    this.v3ItemChatingContentItlImage = v3ItemChatingContentItlImage;
    this.v3ItemChatingContentItlTitle = v3ItemChatingContentItlTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static V3IncludeChatingcontentImagetextlink3Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attach set to false, so the root can get layout
   * parameters from it without being added yet. The view is then added by hand only when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static V3IncludeChatingcontentImagetextlink3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v3_include_chatingcontent_imagetextlink3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3IncludeChatingcontentImagetextlink3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    CardView v3ItemChatingContentBubble = (CardView) rootView;

    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was missing.
    // For example, if the image view is absent, id holds the image ID and the content ID is not
    // reported.
    missingId: {
      id = R.id.v3_item_chating_content_itl_content;
      AppCompatTextView v3ItemChatingContentItlContent = rootView.findViewById(id);
      if (v3ItemChatingContentItlContent == null) {
        break missingId;
      }

      id = R.id.v3_item_chating_content_itl_image;
      AppCompatImageView v3ItemChatingContentItlImage = rootView.findViewById(id);
      if (v3ItemChatingContentItlImage == null) {
        break missingId;
      }

      id = R.id.v3_item_chating_content_itl_title;
      AppCompatTextView v3ItemChatingContentItlTitle = rootView.findViewById(id);
      if (v3ItemChatingContentItlTitle == null) {
        break missingId;
      }

      // The root is cast to CardView a second time for the private rootView field, so a root of
      // any other type fails with a cast error.
      return new V3IncludeChatingcontentImagetextlink3Binding((CardView) rootView,
          v3ItemChatingContentBubble, v3ItemChatingContentItlContent, v3ItemChatingContentItlImage,
          v3ItemChatingContentItlTitle);
    }
    // getResourceName turns the missing integer ID into its resource name, so the exception
    // message identifies which view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

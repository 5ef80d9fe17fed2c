/*
 * Gives typed access to the three child views of the v3_item_chating_from_video layout, whose root
 * is a LinearLayout. Both inflate overloads end in bind. bind looks up each id under the root and
 * either builds the binding with every view present or throws, naming the first id it could not
 * find. As a result, a binding object never holds a null view.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class V3ItemChatingFromVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView v3ItemChatingContentBubble;

  @NonNull
  public final ImageView v3ItemChatingContentImage;

  @NonNull
  public final FrameLayout v3ItemChatingContentModule;

  private V3ItemChatingFromVideoBinding(@NonNull LinearLayout rootView,
      @NonNull CardView v3ItemChatingContentBubble, @NonNull ImageView v3ItemChatingContentImage,
      @NonNull FrameLayout v3ItemChatingContentModule) {
    this.rootView = rootView;
    this.v3ItemChatingContentBubble = v3ItemChatingContentBubble;
    this.v3ItemChatingContentImage = v3ItemChatingContentImage;
    this.v3ItemChatingContentModule = v3ItemChatingContentModule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3ItemChatingFromVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for the root, so the
    // root comes back detached and without parent-derived params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ItemChatingFromVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. If it attached, inflate would return the parent
    // rather than the layout root, and bind needs the root. The parent only supplies layout params
    // here, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.v3_item_chating_from_video, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3ItemChatingFromVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.v3_item_chating_content_bubble;
      CardView v3ItemChatingContentBubble = ViewBindings.findChildViewById(rootView, id);
      if (v3ItemChatingContentBubble == null) {
        break missingId;
      }

      id = R.id.v3_item_chating_content_image;
      ImageView v3ItemChatingContentImage = ViewBindings.findChildViewById(rootView, id);
      if (v3ItemChatingContentImage == null) {
        break missingId;
      }

      id = R.id.v3_item_chating_content_module;
      FrameLayout v3ItemChatingContentModule = ViewBindings.findChildViewById(rootView, id);
      if (v3ItemChatingContentModule == null) {
        break missingId;
      }

      // The cast requires the given view to be a LinearLayout. Any other root throws
      // ClassCastException, and only after all three lookups have succeeded.
      return new V3ItemChatingFromVideoBinding((LinearLayout) rootView, v3ItemChatingContentBubble,
          v3ItemChatingContentImage, v3ItemChatingContentModule);
    }
    // Example: if the bubble is found but the image is not, id still holds
    // R.id.v3_item_chating_content_image, and the message names that resource. Only the first
    // missing view in lookup order is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to three child views of an inflated layout rooted at a LinearLayout: a
 * CardView, an ImageView and a FrameLayout. The inflate methods create the layout and hand it to
 * bind, which checks the three ids in turn and builds an instance only when all are found;
 * otherwise it throws with the first missing id's resource name.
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

public final class V3ItemChatingFromImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a CardView, while the other two bindings here that use this id take it as a
   * LinearLayout.
   */
  @NonNull
  public final CardView v3ItemChatingContentBubble;

  @NonNull
  public final ImageView v3ItemChatingContentImage;

  @NonNull
  public final FrameLayout v3ItemChatingContentModule;

  private V3ItemChatingFromImageBinding(@NonNull LinearLayout rootView,
      @NonNull CardView v3ItemChatingContentBubble,
      @NonNull ImageView v3ItemChatingContentImage,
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
  public static V3ItemChatingFromImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ItemChatingFromImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; attaching is left to addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.v3_item_chating_from_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3ItemChatingFromImageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // The order is bubble, image, module; if the bubble and the image are both missing, only the
    // bubble's id is reported.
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

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException here.
      return new V3ItemChatingFromImageBinding((LinearLayout) rootView, v3ItemChatingContentBubble,
          v3ItemChatingContentImage, v3ItemChatingContentModule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

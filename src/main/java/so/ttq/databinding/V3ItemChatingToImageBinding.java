/*
 * Binds the image chat item layout to typed references to its views. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind finds a card, an image and a frame
 * under that root and gives them, with the LinearLayout root, to the private constructor. Every
 * instance therefore comes through bind and holds all three views from one tree. Callers reach
 * them through the public fields and getRoot without further lookups.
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

public final class V3ItemChatingToImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView v3ItemChatingContentBubble;

  @NonNull
  public final ImageView v3ItemChatingContentImage;

  @NonNull
  public final FrameLayout v3ItemChatingContentModule;

  private V3ItemChatingToImageBinding(@NonNull LinearLayout rootView,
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
  public static V3ItemChatingToImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ItemChatingToImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps the tree
    // unattached. Attaching happens just below, and a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.v3_item_chating_to_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3ItemChatingToImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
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

      // The root passed in must itself be a LinearLayout, or this cast throws ClassCastException.
      return new V3ItemChatingToImageBinding((LinearLayout) rootView,
          v3ItemChatingContentBubble, v3ItemChatingContentImage, v3ItemChatingContentModule);
    }
    // id still holds the value from the lookup that failed. For example, if only the image is
    // absent, the message names v3_item_chating_content_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

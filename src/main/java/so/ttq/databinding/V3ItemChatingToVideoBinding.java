/*
 * Binds the video chat item layout. It uses the same three ids and view types as the image item
 * binding (a card, an image and a frame under a LinearLayout root), but inflates its own layout
 * resource. inflate feeds the inflated root to bind, which finds each view in turn and reports the
 * first one it cannot find. All instances come from bind through the private constructor, so the
 * three public fields always belong to the tree returned by getRoot.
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

public final class V3ItemChatingToVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView v3ItemChatingContentBubble;

  @NonNull
  public final ImageView v3ItemChatingContentImage;

  @NonNull
  public final FrameLayout v3ItemChatingContentModule;

  private V3ItemChatingToVideoBinding(@NonNull LinearLayout rootView,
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
  public static V3ItemChatingToVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ItemChatingToVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.v3_item_chating_to_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3ItemChatingToVideoBinding bind(@NonNull View rootView) {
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

      // The root given to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new V3ItemChatingToVideoBinding((LinearLayout) rootView,
          v3ItemChatingContentBubble, v3ItemChatingContentImage, v3ItemChatingContentModule);
    }
    // id keeps the value of the failed lookup. If the card is absent, the later lookups never run
    // and v3_item_chating_content_bubble is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

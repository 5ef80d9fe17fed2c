/*
 * Binds the item_bottom_img layout, a RelativeLayout root containing a RelativeLayout effect_area
 * and an ImageView effect_image, to typed fields. inflate creates the tree, attaches it to the
 * parent only when asked, and passes the root to bind. bind finds both views by id and throws,
 * naming the first one that is missing.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemBottomImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child found by id inside the root, not the root itself, even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout effectArea;

  @NonNull
  public final ImageView effectImage;

  private ItemBottomImgBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout effectArea, @NonNull ImageView effectImage) {
    this.rootView = rootView;
    this.effectArea = effectArea;
    this.effectImage = effectImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bottom_img, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomImgBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error below.
    int id;
    // A break on either lookup leaves id set to that view's resource id for the error message
    // built after the block.
    missingId: {
      id = R.id.effect_area;
      RelativeLayout effectArea = ViewBindings.findChildViewById(rootView, id);
      if (effectArea == null) {
        break missingId;
      }

      id = R.id.effect_image;
      ImageView effectImage = ViewBindings.findChildViewById(rootView, id);
      if (effectImage == null) {
        break missingId;
      }

      return new ItemBottomImgBinding((RelativeLayout) rootView, effectArea, effectImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

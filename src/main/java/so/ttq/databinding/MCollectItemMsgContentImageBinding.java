/*
 * Binds the m_collect_item_msg_content_image layout, a CardView root with an image view and a
 * SwipeLayout, to two typed public fields. Both inflate overloads feed the new tree into bind.
 * bind finds the two children before calling the private constructor, so neither field is ever
 * null.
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

import com.daimajia.swipe.SwipeLayout;

import so.ttq.R;

public final class MCollectItemMsgContentImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView mCollectItemImv;

  @NonNull
  public final SwipeLayout mCollectItemSwipelayout;

  private MCollectItemMsgContentImageBinding(@NonNull CardView rootView,
      @NonNull ImageView mCollectItemImv, @NonNull SwipeLayout mCollectItemSwipelayout) {
    this.rootView = rootView;
    this.mCollectItemImv = mCollectItemImv;
    this.mCollectItemSwipelayout = mCollectItemSwipelayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MCollectItemMsgContentImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MCollectItemMsgContentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, which requires a
    // non-null parent when it is true.
    View root = inflater.inflate(R.layout.m_collect_item_msg_content_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MCollectItemMsgContentImageBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // The image is checked before the SwipeLayout. If both are missing, the image's id is the
      // one reported.
      id = R.id.m_collect_item_imv;
      ImageView mCollectItemImv = ViewBindings.findChildViewById(rootView, id);
      if (mCollectItemImv == null) {
        break missingId;
      }

      id = R.id.m_collect_item_swipelayout;
      SwipeLayout mCollectItemSwipelayout = ViewBindings.findChildViewById(rootView, id);
      if (mCollectItemSwipelayout == null) {
        break missingId;
      }

      // This cast requires the bound root to be a CardView.
      return new MCollectItemMsgContentImageBinding((CardView) rootView, mCollectItemImv,
          mCollectItemSwipelayout);
    }
    // id holds the failing lookup's id when the break lands here. getResourceName converts it to a
    // readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of a layout inflated from m_collect_item_msg_content_video: a CardView root, an
 * ImageView and a SwipeLayout. It follows the same flow as the text variant. Inflation always goes
 * through bind, which resolves both children by id and throws with the first unresolved id's name
 * if either is absent.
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

/**
 * The swipe field shares its id with the text variant, so both item layouts expose the same
 * m_collect_item_swipelayout.
 */
public final class MCollectItemMsgContentVideoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView mCollectItemImv;

  @NonNull
  public final SwipeLayout mCollectItemSwipelayout;

  private MCollectItemMsgContentVideoBinding(@NonNull CardView rootView,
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
  public static MCollectItemMsgContentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachment off, which yields a detached root that the caller
    // must add to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MCollectItemMsgContentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; when attachToParent is true it must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.m_collect_item_msg_content_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MCollectItemMsgContentVideoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // The image is checked before the swipe layout, so if both are absent the error names
    // m_collect_item_imv.
    missingId: {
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

      // Casting to CardView makes getRoot return the concrete type, but a layout whose root is not
      // a CardView fails here with ClassCastException.
      return new MCollectItemMsgContentVideoBinding((CardView) rootView, mCollectItemImv,
          mCollectItemSwipelayout);
    }
    // Reached only by a break above, with id still holding the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

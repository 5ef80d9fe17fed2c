/*
 * Binds the m_collect_item_msg_content_link layout, a CardView root with an image view, a
 * SwipeLayout and a title text view, to typed final fields. The inflate overloads build the tree
 * and hand it to bind. bind looks up the three children in a fixed order and only constructs the
 * binding once all three are found, so every field is non-null.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;

import so.ttq.R;

public final class MCollectItemMsgContentLinkBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView mCollectItemImv;

  @NonNull
  public final SwipeLayout mCollectItemSwipelayout;

  @NonNull
  public final TextView mCollectItemTitleTv;

  private MCollectItemMsgContentLinkBinding(@NonNull CardView rootView,
      @NonNull ImageView mCollectItemImv, @NonNull SwipeLayout mCollectItemSwipelayout,
      @NonNull TextView mCollectItemTitleTv) {
    this.rootView = rootView;
    this.mCollectItemImv = mCollectItemImv;
    this.mCollectItemSwipelayout = mCollectItemSwipelayout;
    this.mCollectItemTitleTv = mCollectItemTitleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MCollectItemMsgContentLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MCollectItemMsgContentLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attachment is done explicitly below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.m_collect_item_msg_content_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MCollectItemMsgContentLinkBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // id is set before each lookup, so a break always carries the id of the child that was not
      // found.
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

      id = R.id.m_collect_item_title_tv;
      TextView mCollectItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mCollectItemTitleTv == null) {
        break missingId;
      }

      // The root must be a CardView, otherwise this cast throws ClassCastException.
      return new MCollectItemMsgContentLinkBinding((CardView) rootView, mCollectItemImv,
          mCollectItemSwipelayout, mCollectItemTitleTv);
    }
    // For example, if the image and SwipeLayout resolve but the title text view does not, id
    // equals the title's id. Its resource name is then reported in the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

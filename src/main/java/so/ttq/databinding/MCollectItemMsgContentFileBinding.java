/*
 * Binds the m_collect_item_msg_content_file layout, a CardView root with description and title
 * text views, an image view and a SwipeLayout, to typed final fields. The inflate overloads build
 * the tree and pass it to bind. bind resolves the four children in a fixed order and constructs
 * the binding only when all are present. Callers can therefore read any field without a null
 * check, and the binding stays tied to the single view tree it was built from.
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

public final class MCollectItemMsgContentFileBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView mCollectItemDescriptionTv;

  @NonNull
  public final ImageView mCollectItemImv;

  @NonNull
  public final SwipeLayout mCollectItemSwipelayout;

  @NonNull
  public final TextView mCollectItemTitleTv;

  private MCollectItemMsgContentFileBinding(@NonNull CardView rootView,
      @NonNull TextView mCollectItemDescriptionTv, @NonNull ImageView mCollectItemImv,
      @NonNull SwipeLayout mCollectItemSwipelayout, @NonNull TextView mCollectItemTitleTv) {
    this.rootView = rootView;
    this.mCollectItemDescriptionTv = mCollectItemDescriptionTv;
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
  public static MCollectItemMsgContentFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MCollectItemMsgContentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The root is added to parent manually when asked, and
    // that requires a non-null parent.
    View root = inflater.inflate(R.layout.m_collect_item_msg_content_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MCollectItemMsgContentFileBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // The description is looked up first. If it alone is missing, the message names it even
      // though the later children are never searched for.
      id = R.id.m_collect_item_description_tv;
      TextView mCollectItemDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (mCollectItemDescriptionTv == null) {
        break missingId;
      }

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

      // The casted root must be a CardView, otherwise a ClassCastException is thrown.
      return new MCollectItemMsgContentFileBinding((CardView) rootView, mCollectItemDescriptionTv,
          mCollectItemImv, mCollectItemSwipelayout, mCollectItemTitleTv);
    }
    // Reached only by a break. For example, when the description and image are found but the
    // SwipeLayout is not, id equals the SwipeLayout id, and that resource's name goes into the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

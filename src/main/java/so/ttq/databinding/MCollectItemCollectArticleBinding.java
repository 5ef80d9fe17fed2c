/*
 * Binds the m_collect_item_collect_article layout to typed public fields. Its CardView root
 * contains a clickable RelativeLayout, title and description text views, an icon and a
 * SwipeLayout. The inflate overloads build the tree and route it through bind, which checks the
 * five children in a fixed order before calling the private constructor, so every field of a
 * returned instance is set. The fields are final, so a binding stays tied to the one view tree it
 * was built from.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;

import so.ttq.R;

public final class MCollectItemCollectArticleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout mCollectItemClick;

  @NonNull
  public final TextView mCollectItemDescriptionTv;

  @NonNull
  public final ImageView mCollectItemIconImv;

  @NonNull
  public final SwipeLayout mCollectItemSwipelayout;

  @NonNull
  public final TextView mCollectItemTitleTv;

  private MCollectItemCollectArticleBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout mCollectItemClick, @NonNull TextView mCollectItemDescriptionTv,
      @NonNull ImageView mCollectItemIconImv, @NonNull SwipeLayout mCollectItemSwipelayout,
      @NonNull TextView mCollectItemTitleTv) {
    this.rootView = rootView;
    this.mCollectItemClick = mCollectItemClick;
    this.mCollectItemDescriptionTv = mCollectItemDescriptionTv;
    this.mCollectItemIconImv = mCollectItemIconImv;
    this.mCollectItemSwipelayout = mCollectItemSwipelayout;
    this.mCollectItemTitleTv = mCollectItemTitleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MCollectItemCollectArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the CardView comes back without a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MCollectItemCollectArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added to parent by hand
    // afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.m_collect_item_collect_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MCollectItemCollectArticleBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Each step stores its id in the shared local before the lookup. A break at any step
      // therefore leaves that step's id for the error message below.
      id = R.id.m_collect_item_click;
      RelativeLayout mCollectItemClick = ViewBindings.findChildViewById(rootView, id);
      if (mCollectItemClick == null) {
        break missingId;
      }

      id = R.id.m_collect_item_description_tv;
      TextView mCollectItemDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (mCollectItemDescriptionTv == null) {
        break missingId;
      }

      id = R.id.m_collect_item_icon_imv;
      ImageView mCollectItemIconImv = ViewBindings.findChildViewById(rootView, id);
      if (mCollectItemIconImv == null) {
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

      // The cast assumes the bound view is a CardView. Any other root type throws
      // ClassCastException.
      return new MCollectItemCollectArticleBinding((CardView) rootView, mCollectItemClick,
          mCollectItemDescriptionTv, mCollectItemIconImv, mCollectItemSwipelayout,
          mCollectItemTitleTv);
    }
    // For example, if the click layout and description are found but the icon is missing, id
    // equals the icon id. getResourceName then turns it into the resource name carried by the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

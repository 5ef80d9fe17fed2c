/*
 * Binds the m_collect_item_collect_food layout, a CardView root whose five required children are a
 * RelativeLayout click area, title and description text views, an icon and a SwipeLayout. The
 * fields match the article item binding one for one, but they are resolved against this layout's
 * own inflated tree. Callers either inflate through the two overloads or pass an existing view to
 * bind. Either way, bind validates every child before construction, so the public fields are all
 * non-null.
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

public final class MCollectItemCollectFoodBinding implements ViewBinding {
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

  private MCollectItemCollectFoodBinding(@NonNull CardView rootView,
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
  public static MCollectItemCollectFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent. The root is left detached and has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MCollectItemCollectFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater only borrows parent for layout params.
    // Attachment happens just below when requested, and it fails on a null parent.
    View root = inflater.inflate(R.layout.m_collect_item_collect_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MCollectItemCollectFoodBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Lookups run in declaration order, and id is overwritten before each one. The first child
      // that is not found decides which resource the exception reports.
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

      // The root is cast to CardView. A view of another type passed to bind makes this cast throw.
      return new MCollectItemCollectFoodBinding((CardView) rootView, mCollectItemClick,
          mCollectItemDescriptionTv, mCollectItemIconImv, mCollectItemSwipelayout,
          mCollectItemTitleTv);
    }
    // Only a break reaches this line. For example, a layout missing both the swipe layout and the
    // title reports the swipe layout, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

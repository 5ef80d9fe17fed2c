/*
 * Binds the m_collect_item_collect_post layout, a CardView root with eight required children, to
 * typed public fields. The children are a LinearLayout click area, a CommunityTextView for
 * content, a date text view, a FrameLayout image group, a Matrix4ImageView, a SwipeLayout and two
 * video image views. The inflate overloads create the tree and delegate to bind, which checks each
 * child in turn. bind calls the private constructor only after all eight are found, so a returned
 * binding has no null field and cannot be repointed at another tree.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbefen.core.widget.Matrix4ImageView;
import com.belbefen.ttq.widget.CommunityTextView;
import com.daimajia.swipe.SwipeLayout;

import so.ttq.R;

public final class MCollectItemCollectPostBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout mCollectItemClick;

  @NonNull
  public final CommunityTextView mCollectItemContentTv;

  @NonNull
  public final TextView mCollectItemDateTv;

  @NonNull
  public final FrameLayout mCollectItemImvGroup;

  @NonNull
  public final Matrix4ImageView mCollectItemMatrix4Imv;

  @NonNull
  public final SwipeLayout mCollectItemSwipelayout;

  @NonNull
  public final ImageView mCollectItemVideoImv;

  @NonNull
  public final ImageView mCollectItemVideoPreviewImv;

  private MCollectItemCollectPostBinding(@NonNull CardView rootView,
      @NonNull LinearLayout mCollectItemClick, @NonNull CommunityTextView mCollectItemContentTv,
      @NonNull TextView mCollectItemDateTv, @NonNull FrameLayout mCollectItemImvGroup,
      @NonNull Matrix4ImageView mCollectItemMatrix4Imv, @NonNull SwipeLayout mCollectItemSwipelayout,
      @NonNull ImageView mCollectItemVideoImv, @NonNull ImageView mCollectItemVideoPreviewImv) {
    this.rootView = rootView;
    this.mCollectItemClick = mCollectItemClick;
    this.mCollectItemContentTv = mCollectItemContentTv;
    this.mCollectItemDateTv = mCollectItemDateTv;
    this.mCollectItemImvGroup = mCollectItemImvGroup;
    this.mCollectItemMatrix4Imv = mCollectItemMatrix4Imv;
    this.mCollectItemSwipelayout = mCollectItemSwipelayout;
    this.mCollectItemVideoImv = mCollectItemVideoImv;
    this.mCollectItemVideoPreviewImv = mCollectItemVideoPreviewImv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MCollectItemCollectPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MCollectItemCollectPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. Instead, the root is added explicitly when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.m_collect_item_collect_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MCollectItemCollectPostBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // The labeled block lets any failed lookup jump past the constructor call straight to the
      // error path. id always holds the id of the lookup that just ran.
      id = R.id.m_collect_item_click;
      LinearLayout mCollectItemClick = ViewBindings.findChildViewById(rootView, id);
      if (mCollectItemClick == null) {
        break missingId;
      }

      id = R.id.m_collect_item_content_tv;
      CommunityTextView mCollectItemContentTv = ViewBindings.findChildViewById(rootView, id);
      if (mCollectItemContentTv == null) {
        break missingId;
      }

      id = R.id.m_collect_item_date_tv;
      TextView mCollectItemDateTv = ViewBindings.findChildViewById(rootView, id);
      if (mCollectItemDateTv == null) {
        break missingId;
      }

      id = R.id.m_collect_item_imv_group;
      FrameLayout mCollectItemImvGroup = ViewBindings.findChildViewById(rootView, id);
      if (mCollectItemImvGroup == null) {
        break missingId;
      }

      id = R.id.m_collect_item_matrix4_imv;
      // Each lookup is assigned to its declared field type, so the view found under this id must
      // be a Matrix4ImageView. A view of another type would not fit that slot.
      Matrix4ImageView mCollectItemMatrix4Imv = ViewBindings.findChildViewById(rootView, id);
      if (mCollectItemMatrix4Imv == null) {
        break missingId;
      }

      id = R.id.m_collect_item_swipelayout;
      SwipeLayout mCollectItemSwipelayout = ViewBindings.findChildViewById(rootView, id);
      if (mCollectItemSwipelayout == null) {
        break missingId;
      }

      id = R.id.m_collect_item_video_imv;
      ImageView mCollectItemVideoImv = ViewBindings.findChildViewById(rootView, id);
      if (mCollectItemVideoImv == null) {
        break missingId;
      }

      id = R.id.m_collect_item_video_preview_imv;
      ImageView mCollectItemVideoPreviewImv = ViewBindings.findChildViewById(rootView, id);
      if (mCollectItemVideoPreviewImv == null) {
        break missingId;
      }

      // The root is cast to CardView. A root of any other type throws ClassCastException here,
      // after all eight children have been found.
      return new MCollectItemCollectPostBinding((CardView) rootView, mCollectItemClick,
          mCollectItemContentTv, mCollectItemDateTv, mCollectItemImvGroup, mCollectItemMatrix4Imv,
          mCollectItemSwipelayout, mCollectItemVideoImv, mCollectItemVideoPreviewImv);
    }
    // For example, if the first four children resolve but the Matrix4ImageView is absent, the
    // break leaves id at that child's id. The exception then names it through getResourceName,
    // even if later children such as the video views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

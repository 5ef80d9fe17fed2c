/*
 * Binds the m_collect_include_community_user_info layout, a RelativeLayout root with a VIP level
 * image, a circular avatar and three custom text views for description, points level and nickname.
 * The inflate overloads create the tree and pass the root to bind. bind checks the five children
 * in a fixed order and builds the binding only if each is present; the first missing id is
 * reported in a NullPointerException.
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

import com.belbefen.ttq.widget.NickNameTextView;
import com.belbefen.ttq.widget.PointLevelTextView;
import com.belbefen.ttq.widget.UserDescriptionTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import so.ttq.R;

public final class MCollectIncludeCommunityUserInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idVipLevel;

  @NonNull
  public final UserDescriptionTextView mCollectItemDescriptionTv;

  @NonNull
  public final CircleImageView mCollectItemIconImv;

  @NonNull
  public final PointLevelTextView mCollectItemIntegrationtv;

  @NonNull
  public final NickNameTextView mCollectItemTitleTv;

  private MCollectIncludeCommunityUserInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idVipLevel, @NonNull UserDescriptionTextView mCollectItemDescriptionTv,
      @NonNull CircleImageView mCollectItemIconImv,
      @NonNull PointLevelTextView mCollectItemIntegrationtv,
      @NonNull NickNameTextView mCollectItemTitleTv) {
    this.rootView = rootView;
    this.idVipLevel = idVipLevel;
    this.mCollectItemDescriptionTv = mCollectItemDescriptionTv;
    this.mCollectItemIconImv = mCollectItemIconImv;
    this.mCollectItemIntegrationtv = mCollectItemIntegrationtv;
    this.mCollectItemTitleTv = mCollectItemTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MCollectIncludeCommunityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MCollectIncludeCommunityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is this layout's root.
    // Attachment to parent is done afterward by addView when requested, which requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.m_collect_include_community_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MCollectIncludeCommunityUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching, so a break leaves id pointing at the first
    // absent child. Lookups stop at the first failure: if id_vip_level is missing, the
    // description, icon, points and title views are never searched for.
    missingId: {
      id = R.id.id_vip_level;
      ImageView idVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (idVipLevel == null) {
        break missingId;
      }

      id = R.id.m_collect_item_description_tv;
      // The lookup is generic, so the found view is typed as UserDescriptionTextView by
      // assignment; a view with this id of another class would fail with ClassCastException.
      UserDescriptionTextView mCollectItemDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (mCollectItemDescriptionTv == null) {
        break missingId;
      }

      id = R.id.m_collect_item_icon_imv;
      CircleImageView mCollectItemIconImv = ViewBindings.findChildViewById(rootView, id);
      if (mCollectItemIconImv == null) {
        break missingId;
      }

      id = R.id.m_collect_item_integrationtv;
      PointLevelTextView mCollectItemIntegrationtv = ViewBindings.findChildViewById(rootView, id);
      if (mCollectItemIntegrationtv == null) {
        break missingId;
      }

      id = R.id.m_collect_item_title_tv;
      NickNameTextView mCollectItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mCollectItemTitleTv == null) {
        break missingId;
      }

      // Only reached after all five lookups succeed. The root itself must be a RelativeLayout for
      // the cast.
      return new MCollectIncludeCommunityUserInfoBinding((RelativeLayout) rootView, idVipLevel,
          mCollectItemDescriptionTv, mCollectItemIconImv, mCollectItemIntegrationtv,
          mCollectItemTitleTv);
    }
    // The id left by the failed lookup is converted to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the m_user_aty_simple_userinfo layout, a LinearLayout root, to nineteen typed fields. Most
 * are widgets found directly; five wrap included sub-layouts in their own binding classes. Either
 * inflate overload produces the unattached root and hands it to bind. bind searches the children
 * in a fixed order and builds each nested binding right after its host view is found. Any absent
 * view stops the search with a NullPointerException naming that id, so callers get a complete
 * binding or none.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbefen.ttq.widget.AddressTextView;
import com.belbefen.ttq.widget.PointLevelTextView;
import com.belbefen.ttq.widget.UserDescriptionTextView;

import pl.droidsonroids.gif.GifImageView;

import so.ttq.R;

public final class MUserAtySimpleUserinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icHead;

  @NonNull
  public final GifImageView icLevel;

  @NonNull
  public final TextView mUserBtnsChats;

  @NonNull
  public final TextView mUserBtnsFoucs;

  @NonNull
  public final UserDescriptionTextView mUserDescriptionTv;

  @NonNull
  public final LinearLayout mUserGroupPlaceholder;

  @NonNull
  public final RelativeLayout mUserHeadLayout;

  @NonNull
  public final RelativeLayout mUserImvLayout;

  /**
   * Holds a binding object, not a view; its own fields reach the widgets inside the included
   * layout. It shares its class with mUserItemPosted, but each is bound from a different host id.
   */
  @NonNull
  public final MUserIncludeIntoItemBinding mUserItemBgs;

  @NonNull
  public final MUserIncludeIntoItemBinding mUserItemPosted;

  /**
   * Fans and focus both use MUserIncludeTvTvVerticalLableBinding, each built from the view under
   * its own id, m_user_lable_fans or m_user_lable_focus.
   */
  @NonNull
  public final MUserIncludeTvTvVerticalLableBinding mUserLableFans;

  @NonNull
  public final MUserIncludeTvTvVerticalLableBinding mUserLableFocus;

  @NonNull
  public final PointLevelTextView mUserLevelTv;

  @NonNull
  public final AddressTextView mUserLocationTv;

  @NonNull
  public final TextView mUserMottoTv;

  @NonNull
  public final TextView mUserTitleTv;

  @NonNull
  public final ViewAnimator mUserViewanimator;

  /**
   * A nested binding like the item and label fields, built from the view with id m_user_vip_group.
   */
  @NonNull
  public final MUserIncludeVipFloatingBannerBinding mUserVipGroup;

  @NonNull
  public final ImageView mUserVipTagIv;

  /**
   * Receives the nested bindings rather than the raw included views, so bind must have wrapped all
   * five before it constructs this object.
   */
  private MUserAtySimpleUserinfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icHead, @NonNull GifImageView icLevel, @NonNull TextView mUserBtnsChats,
      @NonNull TextView mUserBtnsFoucs, @NonNull UserDescriptionTextView mUserDescriptionTv,
      @NonNull LinearLayout mUserGroupPlaceholder, @NonNull RelativeLayout mUserHeadLayout,
      @NonNull RelativeLayout mUserImvLayout, @NonNull MUserIncludeIntoItemBinding mUserItemBgs,
      @NonNull MUserIncludeIntoItemBinding mUserItemPosted,
      @NonNull MUserIncludeTvTvVerticalLableBinding mUserLableFans,
      @NonNull MUserIncludeTvTvVerticalLableBinding mUserLableFocus,
      @NonNull PointLevelTextView mUserLevelTv, @NonNull AddressTextView mUserLocationTv,
      @NonNull TextView mUserMottoTv, @NonNull TextView mUserTitleTv,
      @NonNull ViewAnimator mUserViewanimator, @NonNull MUserIncludeVipFloatingBannerBinding mUserVipGroup,
      @NonNull ImageView mUserVipTagIv) {
    this.rootView = rootView;
    this.icHead = icHead;
    this.icLevel = icLevel;
    this.mUserBtnsChats = mUserBtnsChats;
    this.mUserBtnsFoucs = mUserBtnsFoucs;
    this.mUserDescriptionTv = mUserDescriptionTv;
    this.mUserGroupPlaceholder = mUserGroupPlaceholder;
    this.mUserHeadLayout = mUserHeadLayout;
    this.mUserImvLayout = mUserImvLayout;
    this.mUserItemBgs = mUserItemBgs;
    this.mUserItemPosted = mUserItemPosted;
    this.mUserLableFans = mUserLableFans;
    this.mUserLableFocus = mUserLableFocus;
    this.mUserLevelTv = mUserLevelTv;
    this.mUserLocationTv = mUserLocationTv;
    this.mUserMottoTv = mUserMottoTv;
    this.mUserTitleTv = mUserTitleTv;
    this.mUserViewanimator = mUserViewanimator;
    this.mUserVipGroup = mUserVipGroup;
    this.mUserVipTagIv = mUserVipTagIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MUserAtySimpleUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MUserAtySimpleUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, the only view bind can
    // cast to LinearLayout; the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.m_user_aty_simple_userinfo, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MUserAtySimpleUserinfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ic_head;
      ImageView icHead = rootView.findViewById(id);
      if (icHead == null) {
        break missingId;
      }

      id = R.id.ic_level;
      GifImageView icLevel = rootView.findViewById(id);
      if (icLevel == null) {
        break missingId;
      }

      id = R.id.m_user_btns_chats;
      TextView mUserBtnsChats = rootView.findViewById(id);
      if (mUserBtnsChats == null) {
        break missingId;
      }

      id = R.id.m_user_btns_foucs;
      TextView mUserBtnsFoucs = rootView.findViewById(id);
      if (mUserBtnsFoucs == null) {
        break missingId;
      }

      id = R.id.m_user_description_tv;
      UserDescriptionTextView mUserDescriptionTv = rootView.findViewById(id);
      if (mUserDescriptionTv == null) {
        break missingId;
      }

      id = R.id.m_user_group_placeholder;
      LinearLayout mUserGroupPlaceholder = rootView.findViewById(id);
      if (mUserGroupPlaceholder == null) {
        break missingId;
      }

      id = R.id.m_user_head_layout;
      RelativeLayout mUserHeadLayout = rootView.findViewById(id);
      if (mUserHeadLayout == null) {
        break missingId;
      }

      id = R.id.m_user_imv_layout;
      RelativeLayout mUserImvLayout = rootView.findViewById(id);
      if (mUserImvLayout == null) {
        break missingId;
      }

      id = R.id.m_user_item_bgs;
      // The included view is looked up as a plain View; the typed widgets inside it are resolved
      // by the nested bind call that follows.
      View mUserItemBgs = rootView.findViewById(id);
      if (mUserItemBgs == null) {
        break missingId;
      }
      // Wraps the included view at once. An exception from MUserIncludeIntoItemBinding.bind is not
      // caught here, so it leaves this method before any later id is checked.
      MUserIncludeIntoItemBinding binding_mUserItemBgs = MUserIncludeIntoItemBinding.bind(mUserItemBgs);

      id = R.id.m_user_item_posted;
      View mUserItemPosted = rootView.findViewById(id);
      if (mUserItemPosted == null) {
        break missingId;
      }
      // Same class as the bgs binding, but built from the view found under m_user_item_posted
      // rather than m_user_item_bgs.
      MUserIncludeIntoItemBinding binding_mUserItemPosted = MUserIncludeIntoItemBinding.bind(mUserItemPosted);

      id = R.id.m_user_lable_fans;
      View mUserLableFans = rootView.findViewById(id);
      if (mUserLableFans == null) {
        break missingId;
      }
      // Each label binding is created right after its host view passes the null check, never from
      // a null view.
      MUserIncludeTvTvVerticalLableBinding binding_mUserLableFans = MUserIncludeTvTvVerticalLableBinding.bind(mUserLableFans);

      id = R.id.m_user_lable_focus;
      View mUserLableFocus = rootView.findViewById(id);
      if (mUserLableFocus == null) {
        break missingId;
      }
      MUserIncludeTvTvVerticalLableBinding binding_mUserLableFocus = MUserIncludeTvTvVerticalLableBinding.bind(mUserLableFocus);

      id = R.id.m_user_level_tv;
      PointLevelTextView mUserLevelTv = rootView.findViewById(id);
      if (mUserLevelTv == null) {
        break missingId;
      }

      id = R.id.m_user_location_tv;
      AddressTextView mUserLocationTv = rootView.findViewById(id);
      if (mUserLocationTv == null) {
        break missingId;
      }

      id = R.id.m_user_motto_tv;
      TextView mUserMottoTv = rootView.findViewById(id);
      if (mUserMottoTv == null) {
        break missingId;
      }

      id = R.id.m_user_title_tv;
      TextView mUserTitleTv = rootView.findViewById(id);
      if (mUserTitleTv == null) {
        break missingId;
      }

      id = R.id.m_user_viewanimator;
      ViewAnimator mUserViewanimator = rootView.findViewById(id);
      if (mUserViewanimator == null) {
        break missingId;
      }

      id = R.id.m_user_vip_group;
      View mUserVipGroup = rootView.findViewById(id);
      if (mUserVipGroup == null) {
        break missingId;
      }
      // Last nested binding; after it only m_user_vip_tag_iv is checked before construction.
      MUserIncludeVipFloatingBannerBinding binding_mUserVipGroup = MUserIncludeVipFloatingBannerBinding.bind(mUserVipGroup);

      id = R.id.m_user_vip_tag_iv;
      ImageView mUserVipTagIv = rootView.findViewById(id);
      if (mUserVipTagIv == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root; every argument has been checked non-null by
      // this point.
      return new MUserAtySimpleUserinfoBinding((LinearLayout) rootView, icHead, icLevel,
          mUserBtnsChats, mUserBtnsFoucs, mUserDescriptionTv, mUserGroupPlaceholder, mUserHeadLayout,
          mUserImvLayout, binding_mUserItemBgs, binding_mUserItemPosted, binding_mUserLableFans,
          binding_mUserLableFocus, mUserLevelTv, mUserLocationTv, mUserMottoTv, mUserTitleTv,
          mUserViewanimator, binding_mUserVipGroup, mUserVipTagIv);
    }
    // If ic_head and ic_level are found but m_user_btns_chats is absent, id is
    // R.id.m_user_btns_chats when control lands here, and later ids such as m_user_vip_tag_iv are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

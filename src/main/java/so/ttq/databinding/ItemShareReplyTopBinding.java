/*
 * Binds the item_share_reply_top layout, whose root is a LinearLayout, to typed final fields that
 * hold twenty-three child views. Both inflate overloads inflate the layout without attaching it,
 * add it to the parent only if asked, and then hand the root to bind. bind looks up each child by
 * ID in a fixed order. It either builds the binding through the private constructor or throws an
 * exception that names the first ID it could not find.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.GenderView;
import so.ttq.ui.weiget.IdentityView;

public final class ItemShareReplyTopBinding implements ViewBinding {
  /**
   * This is the top view of the inflated layout, kept private and returned only through getRoot.
   * bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds a child that bind found by ID. They cannot be null on a built
   * instance, because bind refuses to construct the binding when any lookup fails.
   */
  @NonNull
  public final GenderView gvReply;

  @NonNull
  public final ImageView icMyShopLevel;

  @NonNull
  public final ImageView icReplyHead;

  @NonNull
  public final ImageView icReplyLike;

  @NonNull
  public final ImageView icReplyReward;

  @NonNull
  public final IdentityView itvReply;

  @NonNull
  public final ImageView ivReplyImage01;

  @NonNull
  public final ImageView ivReplyImage02;

  @NonNull
  public final ImageView ivReplyImage03;

  @NonNull
  public final LinearLayout llReplyContent;

  @NonNull
  public final LinearLayout llReplyImage;

  @NonNull
  public final LinearLayout llReplyPlan;

  @NonNull
  public final LinearLayout llReplyTop;

  @NonNull
  public final TextView tvLlReplyPlan;

  @NonNull
  public final TextView tvMyLevel;

  @NonNull
  public final TextView tvMyShopLevel;

  @NonNull
  public final TextView tvReplyAge;

  @NonNull
  public final TextView tvReplyAgeYear;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvReplyLike;

  @NonNull
  public final TextView tvReplyName;

  @NonNull
  public final TextView tvReplyReward;

  @NonNull
  public final TextView tvReplyTime;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every argument has
   * already passed a null check there.
   */
  private ItemShareReplyTopBinding(@NonNull LinearLayout rootView, @NonNull GenderView gvReply,
      @NonNull ImageView icMyShopLevel, @NonNull ImageView icReplyHead,
      @NonNull ImageView icReplyLike, @NonNull ImageView icReplyReward,
      @NonNull IdentityView itvReply, @NonNull ImageView ivReplyImage01,
      @NonNull ImageView ivReplyImage02, @NonNull ImageView ivReplyImage03,
      @NonNull LinearLayout llReplyContent, @NonNull LinearLayout llReplyImage,
      @NonNull LinearLayout llReplyPlan, @NonNull LinearLayout llReplyTop,
      @NonNull TextView tvLlReplyPlan, @NonNull TextView tvMyLevel, @NonNull TextView tvMyShopLevel,
      @NonNull TextView tvReplyAge, @NonNull TextView tvReplyAgeYear,
      @NonNull TextView tvReplyContent, @NonNull TextView tvReplyLike,
      @NonNull TextView tvReplyName, @NonNull TextView tvReplyReward,
      @NonNull TextView tvReplyTime) {
    this.rootView = rootView;
    this.gvReply = gvReply;
    this.icMyShopLevel = icMyShopLevel;
    this.icReplyHead = icReplyHead;
    this.icReplyLike = icReplyLike;
    this.icReplyReward = icReplyReward;
    this.itvReply = itvReply;
    this.ivReplyImage01 = ivReplyImage01;
    this.ivReplyImage02 = ivReplyImage02;
    this.ivReplyImage03 = ivReplyImage03;
    this.llReplyContent = llReplyContent;
    this.llReplyImage = llReplyImage;
    this.llReplyPlan = llReplyPlan;
    this.llReplyTop = llReplyTop;
    this.tvLlReplyPlan = tvLlReplyPlan;
    this.tvMyLevel = tvMyLevel;
    this.tvMyShopLevel = tvMyShopLevel;
    this.tvReplyAge = tvReplyAge;
    this.tvReplyAgeYear = tvReplyAgeYear;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyLike = tvReplyLike;
    this.tvReplyName = tvReplyName;
    this.tvReplyReward = tvReplyReward;
    this.tvReplyTime = tvReplyTime;
  }

  /**
   * Returns the same view that bind received, narrowed to LinearLayout, so callers can add it to a
   * hierarchy or set it as content without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is returned
   * unattached.
   */
  @NonNull
  public static ItemShareReplyTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies the LayoutParams used while inflating. Attaching happens
   * separately, and only when attachToParent is true.
   */
  @NonNull
  public static ItemShareReplyTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false so that it returns the layout root rather than the
    // parent. bind needs the layout root, because it searches beneath it and casts it.
    View root = inflater.inflate(R.layout.item_share_reply_top, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top view of this layout, either inflated by the methods above or by the
   * caller. Otherwise the lookups or the final cast fail.
   */
  @NonNull
  public static ItemShareReplyTopBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block. That skips the constructor call and falls
    // through to the throw below, so the code needs no nested ifs.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the ID that failed. The
      // error message is built from it.
      id = R.id.gv_reply;
      // findChildViewById returns null when no view with this ID exists beneath rootView. Any null
      // ends the binding attempt.
      GenderView gvReply = ViewBindings.findChildViewById(rootView, id);
      if (gvReply == null) {
        break missingId;
      }

      id = R.id.ic_my_shop_level;
      ImageView icMyShopLevel = ViewBindings.findChildViewById(rootView, id);
      if (icMyShopLevel == null) {
        break missingId;
      }

      id = R.id.ic_reply_head;
      ImageView icReplyHead = ViewBindings.findChildViewById(rootView, id);
      if (icReplyHead == null) {
        break missingId;
      }

      id = R.id.ic_reply_like;
      ImageView icReplyLike = ViewBindings.findChildViewById(rootView, id);
      if (icReplyLike == null) {
        break missingId;
      }

      id = R.id.ic_reply_reward;
      ImageView icReplyReward = ViewBindings.findChildViewById(rootView, id);
      if (icReplyReward == null) {
        break missingId;
      }

      id = R.id.itv_reply;
      IdentityView itvReply = ViewBindings.findChildViewById(rootView, id);
      if (itvReply == null) {
        break missingId;
      }

      id = R.id.iv_reply_image_01;
      ImageView ivReplyImage01 = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyImage01 == null) {
        break missingId;
      }

      id = R.id.iv_reply_image_02;
      ImageView ivReplyImage02 = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyImage02 == null) {
        break missingId;
      }

      id = R.id.iv_reply_image_03;
      ImageView ivReplyImage03 = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyImage03 == null) {
        break missingId;
      }

      id = R.id.ll_reply_content;
      LinearLayout llReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (llReplyContent == null) {
        break missingId;
      }

      id = R.id.ll_reply_image;
      LinearLayout llReplyImage = ViewBindings.findChildViewById(rootView, id);
      if (llReplyImage == null) {
        break missingId;
      }

      id = R.id.ll_reply_plan;
      LinearLayout llReplyPlan = ViewBindings.findChildViewById(rootView, id);
      if (llReplyPlan == null) {
        break missingId;
      }

      id = R.id.ll_reply_top;
      LinearLayout llReplyTop = ViewBindings.findChildViewById(rootView, id);
      if (llReplyTop == null) {
        break missingId;
      }

      id = R.id.tv_ll_reply_plan;
      TextView tvLlReplyPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvLlReplyPlan == null) {
        break missingId;
      }

      id = R.id.tv_my_level;
      TextView tvMyLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLevel == null) {
        break missingId;
      }

      id = R.id.tv_my_shop_level;
      TextView tvMyShopLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyShopLevel == null) {
        break missingId;
      }

      id = R.id.tv_reply_age;
      TextView tvReplyAge = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyAge == null) {
        break missingId;
      }

      id = R.id.tv_reply_age_year;
      TextView tvReplyAgeYear = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyAgeYear == null) {
        break missingId;
      }

      id = R.id.tv_reply_content;
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tv_reply_like;
      TextView tvReplyLike = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyLike == null) {
        break missingId;
      }

      id = R.id.tv_reply_name;
      TextView tvReplyName = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyName == null) {
        break missingId;
      }

      id = R.id.tv_reply_reward;
      TextView tvReplyReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyReward == null) {
        break missingId;
      }

      id = R.id.tv_reply_time;
      TextView tvReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTime == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a LinearLayout. This is
      // separate from the missing-ID path.
      return new ItemShareReplyTopBinding((LinearLayout) rootView, gvReply, icMyShopLevel,
          icReplyHead, icReplyLike, icReplyReward, itvReply, ivReplyImage01, ivReplyImage02,
          ivReplyImage03, llReplyContent, llReplyImage, llReplyPlan, llReplyTop, tvLlReplyPlan,
          tvMyLevel, tvMyShopLevel, tvReplyAge, tvReplyAgeYear, tvReplyContent, tvReplyLike,
          tvReplyName, tvReplyReward, tvReplyTime);
    }
    // getResourceName turns the numeric ID into its full resource name in package:type/entry form.
    // For example, if tv_reply_time is absent, the message ends with id/tv_reply_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in declaration order, so only the first missing view is reported. If both
    // gv_reply and tv_reply_time are absent, the message names gv_reply.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

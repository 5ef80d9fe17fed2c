/*
 * Binds the item_service_chat_consult_evaluate layout into final, typed fields: a LinearLayout
 * root and fifteen children, including a RatingBar and a GenderView. Each inflate overload
 * inflates the layout and passes the root to bind, which searches below it by id in a fixed order.
 * When every child is found, bind returns a binding built by the private constructor. Otherwise it
 * throws NullPointerException naming the first absent id, and no later id is checked. The instance
 * only holds these references.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.GenderView;

public final class ItemServiceChatConsultEvaluateBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. It is the same view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idImgReward;

  @NonNull
  public final GenderView idItemGenderview01;

  @NonNull
  public final ImageView idItemImg01;

  @NonNull
  public final TextView idItemTextview01;

  @NonNull
  public final TextView idItemTextview02;

  @NonNull
  public final TextView idItemTextview03;

  @NonNull
  public final TextView idItemTextview04;

  @NonNull
  public final TextView idItemTextviewInfo;

  @NonNull
  public final TextView idItemTextviewName;

  @NonNull
  public final TextView idMyLevel;

  @NonNull
  public final ImageView idMyShopLevel;

  @NonNull
  public final TextView idTvReward;

  @NonNull
  public final LinearLayout lyUserInfo;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvDel;

  /**
   * Private, so only bind creates instances. It assigns each argument unchanged and does no null
   * checks of its own.
   */
  private ItemServiceChatConsultEvaluateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idImgReward, @NonNull GenderView idItemGenderview01,
      @NonNull ImageView idItemImg01, @NonNull TextView idItemTextview01,
      @NonNull TextView idItemTextview02, @NonNull TextView idItemTextview03,
      @NonNull TextView idItemTextview04, @NonNull TextView idItemTextviewInfo,
      @NonNull TextView idItemTextviewName, @NonNull TextView idMyLevel,
      @NonNull ImageView idMyShopLevel, @NonNull TextView idTvReward,
      @NonNull LinearLayout lyUserInfo, @NonNull RatingBar ratingBar, @NonNull TextView tvDel) {
    this.rootView = rootView;
    this.idImgReward = idImgReward;
    this.idItemGenderview01 = idItemGenderview01;
    this.idItemImg01 = idItemImg01;
    this.idItemTextview01 = idItemTextview01;
    this.idItemTextview02 = idItemTextview02;
    this.idItemTextview03 = idItemTextview03;
    this.idItemTextview04 = idItemTextview04;
    this.idItemTextviewInfo = idItemTextviewInfo;
    this.idItemTextviewName = idItemTextviewName;
    this.idMyLevel = idMyLevel;
    this.idMyShopLevel = idMyShopLevel;
    this.idTvReward = idTvReward;
    this.lyUserInfo = lyUserInfo;
    this.ratingBar = ratingBar;
    this.tvDel = tvDel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceChatConsultEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root comes back detached and
    // without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceChatConsultEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, then attaches by hand below.
    // The parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.item_service_chat_consult_evaluate, parent, false);
    // This add runs before bind, so if bind throws, the root is already inside parent. parent must
    // be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceChatConsultEvaluateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, breaks out and reports its id.
    int id;
    // A break is the only way to reach the error code after this block. Example: with only
    // id_item_textview_03 missing, five lookups succeed, id becomes R.id.id_item_textview_03, the
    // break skips the return, and the message names that id.
    missingId: {
      id = R.id.id_img_reward;
      ImageView idImgReward = ViewBindings.findChildViewById(rootView, id);
      if (idImgReward == null) {
        break missingId;
      }

      id = R.id.id_item_genderview_01;
      GenderView idItemGenderview01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemGenderview01 == null) {
        break missingId;
      }

      id = R.id.id_item_img_01;
      ImageView idItemImg01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemImg01 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_01;
      TextView idItemTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview01 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_02;
      TextView idItemTextview02 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview02 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_03;
      TextView idItemTextview03 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview03 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_04;
      TextView idItemTextview04 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview04 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_info;
      TextView idItemTextviewInfo = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextviewInfo == null) {
        break missingId;
      }

      id = R.id.id_item_textview_name;
      TextView idItemTextviewName = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextviewName == null) {
        break missingId;
      }

      id = R.id.id_my_level;
      TextView idMyLevel = ViewBindings.findChildViewById(rootView, id);
      if (idMyLevel == null) {
        break missingId;
      }

      id = R.id.id_my_shop_level;
      ImageView idMyShopLevel = ViewBindings.findChildViewById(rootView, id);
      if (idMyShopLevel == null) {
        break missingId;
      }

      id = R.id.id_tv_reward;
      TextView idTvReward = ViewBindings.findChildViewById(rootView, id);
      if (idTvReward == null) {
        break missingId;
      }

      id = R.id.ly_user_info;
      // Found below the root, so this is a LinearLayout separate from the root LinearLayout
      // itself.
      LinearLayout lyUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyUserInfo == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      // Arguments are positional and nine of them share the TextView type. The order must track
      // the constructor exactly, or views are bound to the wrong fields without any compile error.
      return new ItemServiceChatConsultEvaluateBinding((LinearLayout) rootView, idImgReward,
          idItemGenderview01, idItemImg01, idItemTextview01, idItemTextview02, idItemTextview03,
          idItemTextview04, idItemTextviewInfo, idItemTextviewName, idMyLevel, idMyShopLevel,
          idTvReward, lyUserInfo, ratingBar, tvDel);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message identifies the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to twenty-two views of the v3_fragment_signin_v1 layout, which has a
 * LinearLayout root. Both inflate overloads build the layout and pass its root to bind. bind finds
 * each child ID in turn and gives the results to the private constructor, or throws at the first
 * one missing. The binding holds only final view references, set once, so it describes a single
 * inflated tree and has no state of its own beyond those views.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.v3.ui.widget.PageRecyclerView;

public final class V3FragmentSigninV1Binding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; all the views below were found as its
   * descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fl1;

  @NonNull
  public final TextView idDailyChance;

  @NonNull
  public final TextView idDailyPrizeName;

  @NonNull
  public final LinearLayout idDailyRoot;

  @NonNull
  public final ImageView idImageview01;

  @NonNull
  public final ImageView idImageview02;

  @NonNull
  public final ImageView idImageviewArr;

  @NonNull
  public final LinearLayout idLinearlayout01;

  @NonNull
  public final LinearLayout idLinearlayout02;

  @NonNull
  public final TextView idTextview01;

  @NonNull
  public final TextView idTextview02;

  @NonNull
  public final ImageView imgSigninDraw;

  @NonNull
  public final ImageView ivwProduct;

  @NonNull
  public final RelativeLayout rltGoShopping;

  @NonNull
  public final TextView tvwGoShopping;

  @NonNull
  public final TextView tvwProductInfo;

  @NonNull
  public final TextView v3SigninContinueday;

  @NonNull
  public final LinearLayout v3SigninItemgroup;

  @NonNull
  public final LinearLayout v3SigninItemgroup2;

  @NonNull
  public final TextView v3SigninPercent;

  /**
   * PageRecyclerView is the app's own widget type, so the view with this ID in the layout must be
   * that class or a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final PageRecyclerView v3SigninRecyclerview;

  @NonNull
  public final TextView v3SigninTotalscore;

  /**
   * Private, so instances come only from bind, which has already checked that each of these
   * twenty-two arguments is non-null.
   */
  private V3FragmentSigninV1Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout fl1,
      @NonNull TextView idDailyChance, @NonNull TextView idDailyPrizeName,
      @NonNull LinearLayout idDailyRoot, @NonNull ImageView idImageview01,
      @NonNull ImageView idImageview02, @NonNull ImageView idImageviewArr,
      @NonNull LinearLayout idLinearlayout01, @NonNull LinearLayout idLinearlayout02,
      @NonNull TextView idTextview01, @NonNull TextView idTextview02,
      @NonNull ImageView imgSigninDraw, @NonNull ImageView ivwProduct,
      @NonNull RelativeLayout rltGoShopping, @NonNull TextView tvwGoShopping,
      @NonNull TextView tvwProductInfo, @NonNull TextView v3SigninContinueday,
      @NonNull LinearLayout v3SigninItemgroup, @NonNull LinearLayout v3SigninItemgroup2,
      @NonNull TextView v3SigninPercent, @NonNull PageRecyclerView v3SigninRecyclerview,
      @NonNull TextView v3SigninTotalscore) {
    // Plain field copies with no further checks; the null checks all happened in bind before this
    // constructor was called.
    this.rootView = rootView;
    this.fl1 = fl1;
    this.idDailyChance = idDailyChance;
    this.idDailyPrizeName = idDailyPrizeName;
    this.idDailyRoot = idDailyRoot;
    this.idImageview01 = idImageview01;
    this.idImageview02 = idImageview02;
    this.idImageviewArr = idImageviewArr;
    this.idLinearlayout01 = idLinearlayout01;
    this.idLinearlayout02 = idLinearlayout02;
    this.idTextview01 = idTextview01;
    this.idTextview02 = idTextview02;
    this.imgSigninDraw = imgSigninDraw;
    this.ivwProduct = ivwProduct;
    this.rltGoShopping = rltGoShopping;
    this.tvwGoShopping = tvwGoShopping;
    this.tvwProductInfo = tvwProductInfo;
    this.v3SigninContinueday = v3SigninContinueday;
    this.v3SigninItemgroup = v3SigninItemgroup;
    this.v3SigninItemgroup2 = v3SigninItemgroup2;
    this.v3SigninPercent = v3SigninPercent;
    this.v3SigninRecyclerview = v3SigninRecyclerview;
    this.v3SigninTotalscore = v3SigninTotalscore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout with no parent, so the root's layout attributes are not applied as layout
   * params, and the caller must add the returned root to a container.
   */
  @NonNull
  public static V3FragmentSigninV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3FragmentSigninV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root rather than
    // parent; parent is passed only so the inflater can build matching layout params.
    View root = inflater.inflate(R.layout.v3_fragment_signin_v1, parent, false);
    // When attachToParent is true, parent must be non-null, since it receives addView; when false,
    // parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3FragmentSigninV1Binding bind(@NonNull View rootView) {
    // Holds the ID being searched so that, after a break, the error can name exactly the view that
    // failed.
    int id;
    // Each lookup either succeeds or breaks out of this block, so the return inside it runs only
    // if every ID was found. A failure skips straight to building the error message.
    missingId: {
      id = R.id.fl_1;
      // findChildViewById skips the root itself and searches its children, returning null if the
      // root is not a ViewGroup, so even a root with ID fl_1 would not satisfy this lookup.
      FrameLayout fl1 = ViewBindings.findChildViewById(rootView, id);
      if (fl1 == null) {
        break missingId;
      }

      id = R.id.id_daily_chance;
      TextView idDailyChance = ViewBindings.findChildViewById(rootView, id);
      if (idDailyChance == null) {
        break missingId;
      }

      id = R.id.id_daily_prize_name;
      TextView idDailyPrizeName = ViewBindings.findChildViewById(rootView, id);
      if (idDailyPrizeName == null) {
        break missingId;
      }

      id = R.id.id_daily_root;
      LinearLayout idDailyRoot = ViewBindings.findChildViewById(rootView, id);
      if (idDailyRoot == null) {
        break missingId;
      }

      id = R.id.id_imageview_01;
      ImageView idImageview01 = ViewBindings.findChildViewById(rootView, id);
      if (idImageview01 == null) {
        break missingId;
      }

      id = R.id.id_imageview_02;
      ImageView idImageview02 = ViewBindings.findChildViewById(rootView, id);
      if (idImageview02 == null) {
        break missingId;
      }

      id = R.id.id_imageview_arr;
      ImageView idImageviewArr = ViewBindings.findChildViewById(rootView, id);
      if (idImageviewArr == null) {
        break missingId;
      }

      id = R.id.id_linearlayout_01;
      LinearLayout idLinearlayout01 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearlayout01 == null) {
        break missingId;
      }

      id = R.id.id_linearlayout_02;
      LinearLayout idLinearlayout02 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearlayout02 == null) {
        break missingId;
      }

      id = R.id.id_textview_01;
      TextView idTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview01 == null) {
        break missingId;
      }

      id = R.id.id_textview_02;
      TextView idTextview02 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview02 == null) {
        break missingId;
      }

      id = R.id.img_signin_draw;
      ImageView imgSigninDraw = ViewBindings.findChildViewById(rootView, id);
      if (imgSigninDraw == null) {
        break missingId;
      }

      id = R.id.ivw_product;
      ImageView ivwProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivwProduct == null) {
        break missingId;
      }

      id = R.id.rlt_go_shopping;
      RelativeLayout rltGoShopping = ViewBindings.findChildViewById(rootView, id);
      if (rltGoShopping == null) {
        break missingId;
      }

      id = R.id.tvw_go_shopping;
      TextView tvwGoShopping = ViewBindings.findChildViewById(rootView, id);
      if (tvwGoShopping == null) {
        break missingId;
      }

      id = R.id.tvw_product_info;
      TextView tvwProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvwProductInfo == null) {
        break missingId;
      }

      id = R.id.v3_signin_continueday;
      TextView v3SigninContinueday = ViewBindings.findChildViewById(rootView, id);
      if (v3SigninContinueday == null) {
        break missingId;
      }

      id = R.id.v3_signin_itemgroup;
      LinearLayout v3SigninItemgroup = ViewBindings.findChildViewById(rootView, id);
      if (v3SigninItemgroup == null) {
        break missingId;
      }

      // The lookup matches by ID regardless of visibility, so this view must be present in the
      // layout even if it is hidden at run time.
      id = R.id.v3_signin_itemgroup2;
      LinearLayout v3SigninItemgroup2 = ViewBindings.findChildViewById(rootView, id);
      if (v3SigninItemgroup2 == null) {
        break missingId;
      }

      id = R.id.v3_signin_percent;
      TextView v3SigninPercent = ViewBindings.findChildViewById(rootView, id);
      if (v3SigninPercent == null) {
        break missingId;
      }

      id = R.id.v3_signin_recyclerview;
      PageRecyclerView v3SigninRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (v3SigninRecyclerview == null) {
        break missingId;
      }

      id = R.id.v3_signin_totalscore;
      TextView v3SigninTotalscore = ViewBindings.findChildViewById(rootView, id);
      if (v3SigninTotalscore == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the cast also requires the layout root
      // itself to be a LinearLayout.
      return new V3FragmentSigninV1Binding((LinearLayout) rootView, fl1, idDailyChance,
          idDailyPrizeName, idDailyRoot, idImageview01, idImageview02, idImageviewArr,
          idLinearlayout01, idLinearlayout02, idTextview01, idTextview02, imgSigninDraw, ivwProduct,
          rltGoShopping, tvwGoShopping, tvwProductInfo, v3SigninContinueday, v3SigninItemgroup,
          v3SigninItemgroup2, v3SigninPercent, v3SigninRecyclerview, v3SigninTotalscore);
    }
    // Errors are reported in lookup order: if both ivw_product and tvw_go_shopping were missing,
    // only ivw_product appears, because its break comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

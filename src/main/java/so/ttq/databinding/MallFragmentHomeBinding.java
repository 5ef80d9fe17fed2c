/*
 * Wraps the mall home layout and holds typed references to twenty of its views: the LinearLayout
 * root and nineteen descendants, such as the tab strip, the MallHomeViewPager, the price sort
 * controls and the toolbar cart and menu badges. Both inflate methods end in bind, as does a
 * caller that already has the root. bind looks up every child and hands the full set to the
 * private constructor. All fields are final, so each reference stays fixed for the life of the
 * instance.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import so.ttq.R;
import so.ttq.tv3.mall.MallHomeViewPager;
import so.ttq.ui.weiget.NotifyCountTextView;

public final class MallFragmentHomeBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot. bind casts the incoming view to
   * LinearLayout, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idImageViewPrice;

  @NonNull
  public final LinearLayout idLinearLayout;

  @NonNull
  public final LinearLayout idLinearlayoutPrice;

  @NonNull
  public final TextView idLodeErr;

  @NonNull
  public final TabLayout idPagerSlidingTabStrip;

  @NonNull
  public final ImageView idTabMore;

  @NonNull
  public final TextView idTextviewAll;

  @NonNull
  public final TextView idTextviewHot;

  @NonNull
  public final TextView idTextviewPrice;

  @NonNull
  public final MallHomeViewPager idViewpager01;

  @NonNull
  public final ImageView imgMallClose;

  @NonNull
  public final LinearLayout slRoot;

  @NonNull
  public final Toolbar v3DefToolbar;

  @NonNull
  public final FrameLayout v3DefToolbarParentlayout;

  @NonNull
  public final FrameLayout v3MainpageMallToolbarCart;

  @NonNull
  public final NotifyCountTextView v3MainpageMallToolbarCartCount;

  @NonNull
  public final FrameLayout v3MainpageMallToolbarMenus;

  @NonNull
  public final NotifyCountTextView v3MainpageMallToolbarMenusCount;

  @NonNull
  public final LinearLayout v3MainpageMallToolbarSearch;

  /**
   * Private, so instances come only from bind, which has already rejected any null child before
   * calling here.
   */
  private MallFragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idImageViewPrice, @NonNull LinearLayout idLinearLayout,
      @NonNull LinearLayout idLinearlayoutPrice, @NonNull TextView idLodeErr,
      @NonNull TabLayout idPagerSlidingTabStrip, @NonNull ImageView idTabMore,
      @NonNull TextView idTextviewAll, @NonNull TextView idTextviewHot,
      @NonNull TextView idTextviewPrice, @NonNull MallHomeViewPager idViewpager01,
      @NonNull ImageView imgMallClose, @NonNull LinearLayout slRoot, @NonNull Toolbar v3DefToolbar,
      @NonNull FrameLayout v3DefToolbarParentlayout,
      @NonNull FrameLayout v3MainpageMallToolbarCart,
      @NonNull NotifyCountTextView v3MainpageMallToolbarCartCount,
      @NonNull FrameLayout v3MainpageMallToolbarMenus,
      @NonNull NotifyCountTextView v3MainpageMallToolbarMenusCount,
      @NonNull LinearLayout v3MainpageMallToolbarSearch) {
    this.rootView = rootView;
    this.idImageViewPrice = idImageViewPrice;
    this.idLinearLayout = idLinearLayout;
    this.idLinearlayoutPrice = idLinearlayoutPrice;
    this.idLodeErr = idLodeErr;
    this.idPagerSlidingTabStrip = idPagerSlidingTabStrip;
    this.idTabMore = idTabMore;
    this.idTextviewAll = idTextviewAll;
    this.idTextviewHot = idTextviewHot;
    this.idTextviewPrice = idTextviewPrice;
    this.idViewpager01 = idViewpager01;
    this.imgMallClose = imgMallClose;
    this.slRoot = slRoot;
    this.v3DefToolbar = v3DefToolbar;
    this.v3DefToolbarParentlayout = v3DefToolbarParentlayout;
    this.v3MainpageMallToolbarCart = v3MainpageMallToolbarCart;
    this.v3MainpageMallToolbarCartCount = v3MainpageMallToolbarCartCount;
    this.v3MainpageMallToolbarMenus = v3MainpageMallToolbarMenus;
    this.v3MainpageMallToolbarMenusCount = v3MainpageMallToolbarMenusCount;
    this.v3MainpageMallToolbarSearch = v3MainpageMallToolbarSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the root gets no LayoutParams from a container and the
   * caller must add it to a hierarchy.
   */
  @NonNull
  public static MallFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater but attachToRoot is always false. The parent therefore
   * only supplies LayoutParams, and the call returns the layout's own root rather than the parent.
   * With attachToRoot true, inflate would return the parent, and bind would search the wrong view.
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static MallFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required children in a fixed order and builds the binding only when all nineteen
   * are present.
   */
  @NonNull
  public static MallFragmentHomeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below. The success path
    // returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.id_imageView_price;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when no view carries the id.
      ImageView idImageViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewPrice == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_;
      LinearLayout idLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayout == null) {
        break missingId;
      }

      id = R.id.id_linearlayout_price;
      LinearLayout idLinearlayoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (idLinearlayoutPrice == null) {
        break missingId;
      }

      id = R.id.id_lode_err;
      TextView idLodeErr = ViewBindings.findChildViewById(rootView, id);
      if (idLodeErr == null) {
        break missingId;
      }

      id = R.id.id_PagerSlidingTabStrip;
      TabLayout idPagerSlidingTabStrip = ViewBindings.findChildViewById(rootView, id);
      if (idPagerSlidingTabStrip == null) {
        break missingId;
      }

      id = R.id.id_tab_more;
      ImageView idTabMore = ViewBindings.findChildViewById(rootView, id);
      if (idTabMore == null) {
        break missingId;
      }

      id = R.id.id_textview_all;
      TextView idTextviewAll = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewAll == null) {
        break missingId;
      }

      id = R.id.id_textview_hot;
      TextView idTextviewHot = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewHot == null) {
        break missingId;
      }

      id = R.id.id_textview_price;
      TextView idTextviewPrice = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewPrice == null) {
        break missingId;
      }

      id = R.id.id_viewpager_01;
      MallHomeViewPager idViewpager01 = ViewBindings.findChildViewById(rootView, id);
      if (idViewpager01 == null) {
        break missingId;
      }

      id = R.id.img_mall_close;
      ImageView imgMallClose = ViewBindings.findChildViewById(rootView, id);
      if (imgMallClose == null) {
        break missingId;
      }

      // Found among the descendants, so this is an inner LinearLayout and not the view passed in
      // as rootView.
      id = R.id.sl_root;
      LinearLayout slRoot = ViewBindings.findChildViewById(rootView, id);
      if (slRoot == null) {
        break missingId;
      }

      id = R.id.v3_def_toolbar;
      Toolbar v3DefToolbar = ViewBindings.findChildViewById(rootView, id);
      if (v3DefToolbar == null) {
        break missingId;
      }

      id = R.id.v3_def_toolbar_parentlayout;
      FrameLayout v3DefToolbarParentlayout = ViewBindings.findChildViewById(rootView, id);
      if (v3DefToolbarParentlayout == null) {
        break missingId;
      }

      id = R.id.v3_mainpage_mall_toolbar_cart;
      FrameLayout v3MainpageMallToolbarCart = ViewBindings.findChildViewById(rootView, id);
      if (v3MainpageMallToolbarCart == null) {
        break missingId;
      }

      id = R.id.v3_mainpage_mall_toolbar_cart_count;
      NotifyCountTextView v3MainpageMallToolbarCartCount = ViewBindings.findChildViewById(rootView, id);
      if (v3MainpageMallToolbarCartCount == null) {
        break missingId;
      }

      id = R.id.v3_mainpage_mall_toolbar_menus;
      FrameLayout v3MainpageMallToolbarMenus = ViewBindings.findChildViewById(rootView, id);
      if (v3MainpageMallToolbarMenus == null) {
        break missingId;
      }

      id = R.id.v3_mainpage_mall_toolbar_menus_count;
      NotifyCountTextView v3MainpageMallToolbarMenusCount = ViewBindings.findChildViewById(rootView, id);
      if (v3MainpageMallToolbarMenusCount == null) {
        break missingId;
      }

      id = R.id.v3_mainpage_mall_toolbar_search;
      LinearLayout v3MainpageMallToolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (v3MainpageMallToolbarSearch == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned non-null.
      return new MallFragmentHomeBinding((LinearLayout) rootView, idImageViewPrice, idLinearLayout,
          idLinearlayoutPrice, idLodeErr, idPagerSlidingTabStrip, idTabMore, idTextviewAll,
          idTextviewHot, idTextviewPrice, idViewpager01, imgMallClose, slRoot, v3DefToolbar,
          v3DefToolbarParentlayout, v3MainpageMallToolbarCart, v3MainpageMallToolbarCartCount,
          v3MainpageMallToolbarMenus, v3MainpageMallToolbarMenusCount, v3MainpageMallToolbarSearch);
    }
    // Turns the recorded id into its full resource name for the message. For example, if only the
    // tab strip were absent, id would still hold R.id.id_PagerSlidingTabStrip and the message
    // would carry that name. Only the first missing view in check order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout that lacks a required view fails at bind time rather
    // than at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the mall_activity_goodsdetailsa layout, rooted in a LinearLayout, to typed fields: a
 * Toolbar, three LinearLayout containers, two TextViews, a FrameLayout and three plain views.
 * inflate produces the root, and bind resolves the ten child views in a fixed order, building the
 * holder only when every one is found. All lookups share one id variable, so the error message
 * names exactly the first view that is absent, and views later in the order are never searched. A
 * root from another layout fails at the first id it lacks.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class MallActivityGoodsdetailsaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idAppbarTabDetailsa;

  @NonNull
  public final LinearLayout idAppbarTabEvaluate;

  @NonNull
  public final LinearLayout idAppbarTabGoods;

  @NonNull
  public final TextView idAppbarTitle;

  /**
   * Typed as FrameLayout, so the view with this id must be a FrameLayout, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout idGoodsdetailsaFrame;

  @NonNull
  public final Toolbar idToolbar;

  /**
   * For the three plain View fields, bind checks only that a view with the id exists, not its
   * type.
   */
  @NonNull
  public final View idView01;

  @NonNull
  public final View idView02;

  @NonNull
  public final View idView03;

  @NonNull
  public final TextView textView7;

  private MallActivityGoodsdetailsaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idAppbarTabDetailsa, @NonNull LinearLayout idAppbarTabEvaluate,
      @NonNull LinearLayout idAppbarTabGoods, @NonNull TextView idAppbarTitle,
      @NonNull FrameLayout idGoodsdetailsaFrame, @NonNull Toolbar idToolbar,
      @NonNull View idView01, @NonNull View idView02, @NonNull View idView03,
      @NonNull TextView textView7) {
    this.rootView = rootView;
    this.idAppbarTabDetailsa = idAppbarTabDetailsa;
    this.idAppbarTabEvaluate = idAppbarTabEvaluate;
    this.idAppbarTabGoods = idAppbarTabGoods;
    this.idAppbarTitle = idAppbarTitle;
    this.idGoodsdetailsaFrame = idGoodsdetailsaFrame;
    this.idToolbar = idToolbar;
    this.idView01 = idView01;
    this.idView02 = idView02;
    this.idView03 = idView03;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallActivityGoodsdetailsaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallActivityGoodsdetailsaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached so the inflater returns the layout root. When attachToParent is true the root
    // is added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.mall_activity_goodsdetailsa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallActivityGoodsdetailsaBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.id_appbar_tab_detailsa;
      LinearLayout idAppbarTabDetailsa = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarTabDetailsa == null) {
        break missingId;
      }

      id = R.id.id_appbar_tab_evaluate;
      LinearLayout idAppbarTabEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarTabEvaluate == null) {
        break missingId;
      }

      id = R.id.id_appbar_tab_goods;
      LinearLayout idAppbarTabGoods = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarTabGoods == null) {
        break missingId;
      }

      id = R.id.id_appbar_title;
      TextView idAppbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarTitle == null) {
        break missingId;
      }

      id = R.id.id_goodsdetailsa_frame;
      FrameLayout idGoodsdetailsaFrame = ViewBindings.findChildViewById(rootView, id);
      if (idGoodsdetailsaFrame == null) {
        break missingId;
      }

      id = R.id.id_toolbar;
      // This is the androidx.appcompat Toolbar, so the layout's view with this id must be that
      // class, or the assignment throws ClassCastException.
      Toolbar idToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idToolbar == null) {
        break missingId;
      }

      id = R.id.id_view_01;
      View idView01 = ViewBindings.findChildViewById(rootView, id);
      if (idView01 == null) {
        break missingId;
      }

      id = R.id.id_view_02;
      View idView02 = ViewBindings.findChildViewById(rootView, id);
      if (idView02 == null) {
        break missingId;
      }

      id = R.id.id_view_03;
      View idView03 = ViewBindings.findChildViewById(rootView, id);
      if (idView03 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new MallActivityGoodsdetailsaBinding((LinearLayout) rootView, idAppbarTabDetailsa,
          idAppbarTabEvaluate, idAppbarTabGoods, idAppbarTitle, idGoodsdetailsaFrame, idToolbar,
          idView01, idView02, idView03, textView7);
    }
    // Example: if id_toolbar is absent, id still holds R.id.id_toolbar, getResourceName turns it
    // into its full resource name, and the message ends with that name. The four views after it
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

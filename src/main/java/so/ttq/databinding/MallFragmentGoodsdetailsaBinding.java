/*
 * Binds the views of the layout mall_fragment_goodsdetailsa to typed final fields, so callers
 * reach each one without their own findViewById calls. Callers either inflate the layout through
 * one of the inflate overloads, which end in bind, or pass an already inflated root straight to
 * bind. bind looks up all forty ids in a fixed order and calls the private constructor only when
 * every lookup succeeded, so a built binding has no null field. The first id that cannot be found
 * ends the lookup and is named in a NullPointerException.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

import so.ttq.R;
import so.ttq.tv3.mall.weiget.PullUpToScrollLodeLoadMore;
import so.ttq.tv3.mall.weiget.PullUpToScrollView;
import so.ttq.ui.FlowLayout;
import so.ttq.ui.weiget.NoScrollListView;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from; inflating again yields a new, separate binding.
 */
public final class MallFragmentGoodsdetailsaBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it is given to LinearLayout before constructing,
   * so only a LinearLayout root can end up here, and getRoot hands it back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner idBanner;

  @NonNull
  public final ImageView idImageviewDataEmpty;

  /**
   * Bound from id_linearLayout_01 with a capital L. idLinearlayout01 further down comes from the
   * distinct id id_linearlayout_01, so the two fields refer to different views despite the
   * near-identical names.
   */
  @NonNull
  public final LinearLayout idLinearLayout01;

  @NonNull
  public final LinearLayout idLinearLayout02;

  @NonNull
  public final LinearLayout idLinearLayout03;

  @NonNull
  public final LinearLayout idLinearLayout04;

  @NonNull
  public final FlowLayout idLinearLayoutSuperscript;

  @NonNull
  public final LinearLayout idLinearlayout01;

  @NonNull
  public final LinearLayout idLinearlayout02;

  @NonNull
  public final LinearLayout idLinearlayoutReviewAll;

  @NonNull
  public final NoScrollListView idListview;

  @NonNull
  public final ListView idListview01;

  @NonNull
  public final LinearLayout idLyGroupRoot;

  @NonNull
  public final LinearLayout idLyReview;

  @NonNull
  public final PullUpToScrollView idPullScroll;

  @NonNull
  public final RatingBar idRatingbarAll;

  /**
   * Bound from id_ratingbar_all_, whose trailing underscore makes it a separate id from
   * id_ratingbar_all; the field carries a 1 where the id has the underscore.
   */
  @NonNull
  public final RatingBar idRatingbarAll1;

  @NonNull
  public final RecyclerView idRecyclerviewSpell;

  @NonNull
  public final TextView idTextview01;

  @NonNull
  public final TextView idTextview02;

  @NonNull
  public final TextView idTextview03;

  @NonNull
  public final TextView idTextview04;

  @NonNull
  public final TextView idTextview05;

  @NonNull
  public final TextView idTextview06;

  @NonNull
  public final TextView idTextview07;

  @NonNull
  public final TextView idTextview08;

  @NonNull
  public final TextView idTextview09;

  @NonNull
  public final TextView idTextview10;

  @NonNull
  public final TextView idTextview11;

  @NonNull
  public final TextView idTextview12;

  @NonNull
  public final TextView idTextviewReviewNum;

  /**
   * Same pattern as the rating bars: bound from id_textview_review_num_, not from
   * id_textview_review_num.
   */
  @NonNull
  public final TextView idTextviewReviewNum1;

  @NonNull
  public final TextView idTvGroup;

  @NonNull
  public final TextView idTvSpellAll;

  @NonNull
  public final TextView idTvmore;

  /**
   * The field and its id keep the layout's name exactly, without the id_ prefix most other ids
   * here use.
   */
  @NonNull
  public final PullUpToScrollLodeLoadMore pullUpToScrollLodeLoadMore;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Private, so bind is the only way to build a binding, and bind reaches this call only after
   * each of its lookups returned a view.
   */
  private MallFragmentGoodsdetailsaBinding(@NonNull LinearLayout rootView, @NonNull Banner idBanner,
      @NonNull ImageView idImageviewDataEmpty, @NonNull LinearLayout idLinearLayout01,
      @NonNull LinearLayout idLinearLayout02, @NonNull LinearLayout idLinearLayout03,
      @NonNull LinearLayout idLinearLayout04, @NonNull FlowLayout idLinearLayoutSuperscript,
      @NonNull LinearLayout idLinearlayout01, @NonNull LinearLayout idLinearlayout02,
      @NonNull LinearLayout idLinearlayoutReviewAll, @NonNull NoScrollListView idListview,
      @NonNull ListView idListview01, @NonNull LinearLayout idLyGroupRoot,
      @NonNull LinearLayout idLyReview, @NonNull PullUpToScrollView idPullScroll,
      @NonNull RatingBar idRatingbarAll, @NonNull RatingBar idRatingbarAll1,
      @NonNull RecyclerView idRecyclerviewSpell, @NonNull TextView idTextview01,
      @NonNull TextView idTextview02, @NonNull TextView idTextview03, @NonNull TextView idTextview04,
      @NonNull TextView idTextview05, @NonNull TextView idTextview06, @NonNull TextView idTextview07,
      @NonNull TextView idTextview08, @NonNull TextView idTextview09, @NonNull TextView idTextview10,
      @NonNull TextView idTextview11, @NonNull TextView idTextview12,
      @NonNull TextView idTextviewReviewNum, @NonNull TextView idTextviewReviewNum1,
      @NonNull TextView idTvGroup, @NonNull TextView idTvSpellAll, @NonNull TextView idTvmore,
      @NonNull PullUpToScrollLodeLoadMore pullUpToScrollLodeLoadMore, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.idBanner = idBanner;
    this.idImageviewDataEmpty = idImageviewDataEmpty;
    this.idLinearLayout01 = idLinearLayout01;
    this.idLinearLayout02 = idLinearLayout02;
    this.idLinearLayout03 = idLinearLayout03;
    this.idLinearLayout04 = idLinearLayout04;
    this.idLinearLayoutSuperscript = idLinearLayoutSuperscript;
    this.idLinearlayout01 = idLinearlayout01;
    this.idLinearlayout02 = idLinearlayout02;
    this.idLinearlayoutReviewAll = idLinearlayoutReviewAll;
    this.idListview = idListview;
    this.idListview01 = idListview01;
    this.idLyGroupRoot = idLyGroupRoot;
    this.idLyReview = idLyReview;
    this.idPullScroll = idPullScroll;
    this.idRatingbarAll = idRatingbarAll;
    this.idRatingbarAll1 = idRatingbarAll1;
    this.idRecyclerviewSpell = idRecyclerviewSpell;
    this.idTextview01 = idTextview01;
    this.idTextview02 = idTextview02;
    this.idTextview03 = idTextview03;
    this.idTextview04 = idTextview04;
    this.idTextview05 = idTextview05;
    this.idTextview06 = idTextview06;
    this.idTextview07 = idTextview07;
    this.idTextview08 = idTextview08;
    this.idTextview09 = idTextview09;
    this.idTextview10 = idTextview10;
    this.idTextview11 = idTextview11;
    this.idTextview12 = idTextview12;
    this.idTextviewReviewNum = idTextviewReviewNum;
    this.idTextviewReviewNum1 = idTextviewReviewNum1;
    this.idTvGroup = idTvGroup;
    this.idTvSpellAll = idTvSpellAll;
    this.idTvmore = idTvmore;
    this.pullUpToScrollLodeLoadMore = pullUpToScrollLodeLoadMore;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflater has no container to build
   * layout params from, so the root's XML layout params are dropped and the root is left detached.
   */
  @NonNull
  public static MallFragmentGoodsdetailsaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallFragmentGoodsdetailsaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. With true, the inflater
    // would return the parent instead of the layout's own root, and bind would then look up ids
    // and cast against the wrong view; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.mall_fragment_goodsdetailsa, parent, false);
    // attachToParent true needs a non-null parent, or addView is called on null and throws
    // NullPointerException. The view is added before bind runs, so it stays in the parent even if
    // bind then throws for a missing view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflating itself and caches nothing, so two calls on the same root give two binding
   * objects holding the same view references.
   */
  @NonNull
  public static MallFragmentGoodsdetailsaBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that failed,
    // skipping the return so control falls to the throw below. Lookups run in the order shown, so
    // only the first missing view is reported; with both id_banner and textView9 absent, the
    // message names id_banner.
    missingId: {
      id = R.id.id_banner;
      // findChildViewById searches the children of rootView rather than rootView itself, and
      // returns null if rootView is not a ViewGroup or no descendant has the id. The view's type
      // comes from the assignment, so a view of some other class under this id fails with
      // ClassCastException rather than null.
      Banner idBanner = ViewBindings.findChildViewById(rootView, id);
      if (idBanner == null) {
        break missingId;
      }

      id = R.id.id_imageview_data_empty;
      ImageView idImageviewDataEmpty = ViewBindings.findChildViewById(rootView, id);
      if (idImageviewDataEmpty == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_01;
      LinearLayout idLinearLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayout01 == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_02;
      LinearLayout idLinearLayout02 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayout02 == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_03;
      LinearLayout idLinearLayout03 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayout03 == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_04;
      LinearLayout idLinearLayout04 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayout04 == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_superscript;
      FlowLayout idLinearLayoutSuperscript = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutSuperscript == null) {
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

      id = R.id.id_linearlayout_review_all;
      LinearLayout idLinearlayoutReviewAll = ViewBindings.findChildViewById(rootView, id);
      if (idLinearlayoutReviewAll == null) {
        break missingId;
      }

      // If the layout repeats an id, the lookup goes through rootView's children in order and
      // returns the first match, so only that view is bound.
      id = R.id.id_listview;
      NoScrollListView idListview = ViewBindings.findChildViewById(rootView, id);
      if (idListview == null) {
        break missingId;
      }

      id = R.id.id_listview_01;
      ListView idListview01 = ViewBindings.findChildViewById(rootView, id);
      if (idListview01 == null) {
        break missingId;
      }

      id = R.id.id_ly_group_root;
      LinearLayout idLyGroupRoot = ViewBindings.findChildViewById(rootView, id);
      if (idLyGroupRoot == null) {
        break missingId;
      }

      id = R.id.id_ly_review;
      LinearLayout idLyReview = ViewBindings.findChildViewById(rootView, id);
      if (idLyReview == null) {
        break missingId;
      }

      id = R.id.id_pull_scroll;
      PullUpToScrollView idPullScroll = ViewBindings.findChildViewById(rootView, id);
      if (idPullScroll == null) {
        break missingId;
      }

      id = R.id.id_ratingbar_all;
      RatingBar idRatingbarAll = ViewBindings.findChildViewById(rootView, id);
      if (idRatingbarAll == null) {
        break missingId;
      }

      id = R.id.id_ratingbar_all_;
      // Its id differs from the previous lookup's only by the trailing underscore; swapping the
      // two ids would silently bind each rating bar to the other's field.
      RatingBar idRatingbarAll1 = ViewBindings.findChildViewById(rootView, id);
      if (idRatingbarAll1 == null) {
        break missingId;
      }

      id = R.id.id_recyclerview_spell;
      RecyclerView idRecyclerviewSpell = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerviewSpell == null) {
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

      id = R.id.id_textview_03;
      TextView idTextview03 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview03 == null) {
        break missingId;
      }

      id = R.id.id_textview_04;
      TextView idTextview04 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview04 == null) {
        break missingId;
      }

      id = R.id.id_textview_05;
      TextView idTextview05 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview05 == null) {
        break missingId;
      }

      id = R.id.id_textview_06;
      TextView idTextview06 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview06 == null) {
        break missingId;
      }

      id = R.id.id_textview_07;
      TextView idTextview07 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview07 == null) {
        break missingId;
      }

      id = R.id.id_textview_08;
      TextView idTextview08 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview08 == null) {
        break missingId;
      }

      id = R.id.id_textview_09;
      TextView idTextview09 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview09 == null) {
        break missingId;
      }

      id = R.id.id_textview_10;
      TextView idTextview10 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview10 == null) {
        break missingId;
      }

      id = R.id.id_textview_11;
      TextView idTextview11 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview11 == null) {
        break missingId;
      }

      id = R.id.id_textview_12;
      TextView idTextview12 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview12 == null) {
        break missingId;
      }

      id = R.id.id_textview_review_num;
      TextView idTextviewReviewNum = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewReviewNum == null) {
        break missingId;
      }

      id = R.id.id_textview_review_num_;
      TextView idTextviewReviewNum1 = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewReviewNum1 == null) {
        break missingId;
      }

      id = R.id.id_tv_group;
      TextView idTvGroup = ViewBindings.findChildViewById(rootView, id);
      if (idTvGroup == null) {
        break missingId;
      }

      id = R.id.id_tv_spell_all;
      TextView idTvSpellAll = ViewBindings.findChildViewById(rootView, id);
      if (idTvSpellAll == null) {
        break missingId;
      }

      id = R.id.id_tvmore;
      TextView idTvmore = ViewBindings.findChildViewById(rootView, id);
      if (idTvmore == null) {
        break missingId;
      }

      id = R.id.pullUpToScrollLodeLoadMore;
      PullUpToScrollLodeLoadMore pullUpToScrollLodeLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pullUpToScrollLodeLoadMore == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Each local is non-null here, since each null check above breaks out first. The cast to
      // LinearLayout still throws ClassCastException if the root is some other view type, even
      // when every child was found.
      return new MallFragmentGoodsdetailsaBinding((LinearLayout) rootView, idBanner,
          idImageviewDataEmpty, idLinearLayout01, idLinearLayout02, idLinearLayout03,
          idLinearLayout04, idLinearLayoutSuperscript, idLinearlayout01, idLinearlayout02,
          idLinearlayoutReviewAll, idListview, idListview01, idLyGroupRoot, idLyReview, idPullScroll,
          idRatingbarAll, idRatingbarAll1, idRecyclerviewSpell, idTextview01, idTextview02,
          idTextview03, idTextview04, idTextview05, idTextview06, idTextview07, idTextview08,
          idTextview09, idTextview10, idTextview11, idTextview12, idTextviewReviewNum,
          idTextviewReviewNum1, idTvGroup, idTvSpellAll, idTvmore, pullUpToScrollLodeLoadMore,
          textView6, textView7, textView8, textView9);
    }
    // Reached only through a break, with id set to the lookup that failed. getResourceName gives
    // the package:type/entry form of the id, so the message points at the exact layout id. The
    // local reuses the label's name, which Java allows because labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

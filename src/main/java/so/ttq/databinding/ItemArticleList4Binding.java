/*
 * Binds the item_article_list4 layout, whose LinearLayout root holds twelve required views. These
 * are seven TextViews, an ImageView, a RoundedImageView, a GifImageView, and the two LinearLayouts
 * ly_article and ly_fm. inflate creates the tree, and bind fetches the twelve ids in declaration
 * order, so a binding exists only if the layout contains all of them. The first missing id stops
 * the search and is named in a NullPointerException.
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

import com.makeramen.roundedimageview.RoundedImageView;

import pl.droidsonroids.gif.GifImageView;

import so.ttq.R;

public final class ItemArticleList4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articleContext2;

  @NonNull
  public final TextView articleName2;

  /**
   * Declared with the library's RoundedImageView class, so the essay_img2 lookup fails with
   * ClassCastException if the layout puts a plain ImageView there.
   */
  @NonNull
  public final RoundedImageView essayImg2;

  @NonNull
  public final ImageView idImageview01;

  /**
   * A GifImageView rather than a plain ImageView; the same type check on assignment applies in
   * bind.
   */
  @NonNull
  public final GifImageView idPlayStatue;

  @NonNull
  public final TextView idTextview01;

  @NonNull
  public final TextView idTextview02;

  @NonNull
  public final TextView idTextview03;

  @NonNull
  public final TextView idTextview04;

  @NonNull
  public final TextView idTvTime;

  /**
   * Held as LinearLayout, so bind needs ly_article and ly_fm to be LinearLayouts found below the
   * root.
   */
  @NonNull
  public final LinearLayout lyArticle;

  @NonNull
  public final LinearLayout lyFm;

  private ItemArticleList4Binding(@NonNull LinearLayout rootView,
      @NonNull TextView articleContext2, @NonNull TextView articleName2,
      @NonNull RoundedImageView essayImg2, @NonNull ImageView idImageview01,
      @NonNull GifImageView idPlayStatue, @NonNull TextView idTextview01,
      @NonNull TextView idTextview02, @NonNull TextView idTextview03,
      @NonNull TextView idTextview04, @NonNull TextView idTvTime, @NonNull LinearLayout lyArticle,
      @NonNull LinearLayout lyFm) {
    this.rootView = rootView;
    this.articleContext2 = articleContext2;
    this.articleName2 = articleName2;
    this.essayImg2 = essayImg2;
    this.idImageview01 = idImageview01;
    this.idPlayStatue = idPlayStatue;
    this.idTextview01 = idTextview01;
    this.idTextview02 = idTextview02;
    this.idTextview03 = idTextview03;
    this.idTextview04 = idTextview04;
    this.idTvTime = idTvTime;
    this.lyArticle = lyArticle;
    this.lyFm = lyFm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleList4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleList4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the third argument stays false whatever
    // attachToParent is.
    View root = inflater.inflate(R.layout.item_article_list4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleList4Binding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    // Each of the twelve lookups sets id first, so a break from any of them jumps past the
    // constructor call to the error path.
    missingId: {
      id = R.id.article_context2;
      TextView articleContext2 = ViewBindings.findChildViewById(rootView, id);
      if (articleContext2 == null) {
        break missingId;
      }

      id = R.id.article_name2;
      TextView articleName2 = ViewBindings.findChildViewById(rootView, id);
      if (articleName2 == null) {
        break missingId;
      }

      id = R.id.essay_img2;
      RoundedImageView essayImg2 = ViewBindings.findChildViewById(rootView, id);
      if (essayImg2 == null) {
        break missingId;
      }

      id = R.id.id_imageview_01;
      ImageView idImageview01 = ViewBindings.findChildViewById(rootView, id);
      if (idImageview01 == null) {
        break missingId;
      }

      // Example: if id_play_statue is missing, the first four lookups succeed and id holds
      // R.id.id_play_statue. The exception names id_play_statue, and id_textview_01 onward are
      // never searched.
      id = R.id.id_play_statue;
      GifImageView idPlayStatue = ViewBindings.findChildViewById(rootView, id);
      if (idPlayStatue == null) {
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

      id = R.id.id_tv_time;
      TextView idTvTime = ViewBindings.findChildViewById(rootView, id);
      if (idTvTime == null) {
        break missingId;
      }

      // The container lookups come last, so a layout missing only ly_fm still runs all eleven
      // earlier lookups before failing.
      id = R.id.ly_article;
      LinearLayout lyArticle = ViewBindings.findChildViewById(rootView, id);
      if (lyArticle == null) {
        break missingId;
      }

      id = R.id.ly_fm;
      LinearLayout lyFm = ViewBindings.findChildViewById(rootView, id);
      if (lyFm == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child has been found, so a wrong
      // root type surfaces only once all lookups succeed.
      return new ItemArticleList4Binding((LinearLayout) rootView, articleContext2, articleName2,
          essayImg2, idImageview01, idPlayStatue, idTextview01, idTextview02, idTextview03,
          idTextview04, idTvTime, lyArticle, lyFm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

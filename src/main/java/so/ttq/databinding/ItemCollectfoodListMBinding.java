/*
 * Wraps the item_collectfood_list_m layout: a LinearLayout root with three TextViews, a
 * RoundedImageView, an ImageView and the app's own CircleImageView. inflate builds the tree and
 * hands it to bind, which resolves the six children one by one and stores them in final public
 * fields. If any child is absent, bind throws a NullPointerException naming the first missing id
 * instead of returning a partly filled binding.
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

import so.ttq.R;
import so.ttq.ui.CircleImageView;

public final class ItemCollectfoodListMBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articleContext;

  @NonNull
  public final TextView articleName;

  @NonNull
  public final RoundedImageView essayImg;

  @NonNull
  public final ImageView idImageview02;

  /**
   * Typed as the app's CircleImageView, so the id_imageview_poin element must be that class or a
   * subclass.
   */
  @NonNull
  public final CircleImageView idImageviewPoin;

  @NonNull
  public final TextView idTextview02;

  /**
   * Private, so every instance comes from bind with all six views already resolved.
   */
  private ItemCollectfoodListMBinding(@NonNull LinearLayout rootView,
      @NonNull TextView articleContext, @NonNull TextView articleName,
      @NonNull RoundedImageView essayImg, @NonNull ImageView idImageview02,
      @NonNull CircleImageView idImageviewPoin, @NonNull TextView idTextview02) {
    this.rootView = rootView;
    this.articleContext = articleContext;
    this.articleName = articleName;
    this.essayImg = essayImg;
    this.idImageview02 = idImageview02;
    this.idImageviewPoin = idImageviewPoin;
    this.idTextview02 = idTextview02;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectfoodListMBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching happens only after inflation. attachToParent true with a null parent fails at
   * addView.
   */
  @NonNull
  public static ItemCollectfoodListMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_collectfood_list_m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectfoodListMBinding bind(@NonNull View rootView) {
    // The first four ids match those used in ItemCollectListMBinding, followed by
    // id_imageview_poin and id_textview_02. The lookups stop at the first id that is missing.
    int id;
    missingId: {
      id = R.id.article_context;
      TextView articleContext = ViewBindings.findChildViewById(rootView, id);
      if (articleContext == null) {
        break missingId;
      }

      id = R.id.article_name;
      TextView articleName = ViewBindings.findChildViewById(rootView, id);
      if (articleName == null) {
        break missingId;
      }

      id = R.id.essay_img;
      RoundedImageView essayImg = ViewBindings.findChildViewById(rootView, id);
      if (essayImg == null) {
        break missingId;
      }

      id = R.id.id_imageview_02;
      ImageView idImageview02 = ViewBindings.findChildViewById(rootView, id);
      if (idImageview02 == null) {
        break missingId;
      }

      id = R.id.id_imageview_poin;
      // If the view found under this id is not a CircleImageView, the assignment throws
      // ClassCastException rather than the missing-view exception.
      CircleImageView idImageviewPoin = ViewBindings.findChildViewById(rootView, id);
      if (idImageviewPoin == null) {
        break missingId;
      }

      id = R.id.id_textview_02;
      TextView idTextview02 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview02 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemCollectfoodListMBinding((LinearLayout) rootView, articleContext, articleName,
          essayImg, idImageview02, idImageviewPoin, idTextview02);
    }
    // Converts the id left by the break into its resource name, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_collect_list_m layout: a LinearLayout root holding two TextViews, a
 * RoundedImageView from the makeramen library and an ImageView. inflate builds the tree and always
 * delegates to bind. bind resolves the four children in a fixed order and stores them in final
 * public fields. Any missing child stops the lookups with a NullPointerException naming the first
 * absent id.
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

public final class ItemCollectListMBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articleContext;

  @NonNull
  public final TextView articleName;

  /**
   * Typed as RoundedImageView, so the layout's essay_img element must be that class or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView essayImg;

  @NonNull
  public final ImageView idImageview02;

  private ItemCollectListMBinding(@NonNull LinearLayout rootView,
      @NonNull TextView articleContext, @NonNull TextView articleName,
      @NonNull RoundedImageView essayImg, @NonNull ImageView idImageview02) {
    this.rootView = rootView;
    this.articleContext = articleContext;
    this.articleName = articleName;
    this.essayImg = essayImg;
    this.idImageview02 = idImageview02;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectListMBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so bind receives the layout root. attachToParent true then
   * calls addView and needs a non-null parent.
   */
  @NonNull
  public static ItemCollectListMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_collect_list_m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectListMBinding bind(@NonNull View rootView) {
    // Lookups run in the order article_context, article_name, essay_img, id_imageview_02. If
    // article_name is missing, the message names it, and the last two ids are never looked up.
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

      // Reached only when all four views were found. The cast requires a LinearLayout root.
      return new ItemCollectListMBinding((LinearLayout) rootView, articleContext, articleName,
          essayImg, idImageview02);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

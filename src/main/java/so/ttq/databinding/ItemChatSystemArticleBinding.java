/*
 * Binds the views of the item_chat_system_article layout to typed fields, so list code can reach
 * the article image, title, time label, container and divider without repeated lookups. Callers
 * either inflate the layout through an inflate overload, which ends in bind, or pass an already
 * inflated row to bind directly. bind resolves every child once and returns a holder whose fields
 * never change. If any required child is absent, it throws instead of returning a partly filled
 * object.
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

/**
 * 系统文章，列表项
 */
public final class ItemChatSystemArticleBinding implements ViewBinding {
  /**
   * Root of the row and the value getRoot returns; bind casts the passed view to this type, so
   * only a LinearLayout root can be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChatArticleImg;

  @NonNull
  public final LinearLayout llChatArticle;

  @NonNull
  public final TextView tvChatArticleTitle;

  @NonNull
  public final TextView tvChatTime;

  @NonNull
  public final View viewLine;

  private ItemChatSystemArticleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChatArticleImg, @NonNull LinearLayout llChatArticle,
      @NonNull TextView tvChatArticleTitle, @NonNull TextView tvChatTime,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivChatArticleImg = ivChatArticleImg;
    this.llChatArticle = llChatArticle;
    this.tvChatArticleTitle = tvChatArticleTitle;
    this.tvChatTime = tvChatTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSystemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSystemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params; attaching, when
    // asked for, is done by addView next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_system_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSystemArticleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id at the first missing
    // view and the later views are not searched.
    missingId: {
      id = R.id.iv_chat_article_img;
      ImageView ivChatArticleImg = ViewBindings.findChildViewById(rootView, id);
      if (ivChatArticleImg == null) {
        break missingId;
      }

      id = R.id.ll_chat_article;
      LinearLayout llChatArticle = ViewBindings.findChildViewById(rootView, id);
      if (llChatArticle == null) {
        break missingId;
      }

      id = R.id.tv_chat_article_title;
      TextView tvChatArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChatArticleTitle == null) {
        break missingId;
      }

      id = R.id.tv_chat_time;
      TextView tvChatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemChatSystemArticleBinding((LinearLayout) rootView, ivChatArticleImg,
          llChatArticle, tvChatArticleTitle, tvChatTime, viewLine);
    }
    // Example: if ll_chat_article is absent, id still holds R.id.ll_chat_article and the message
    // ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_article_banner layout, a RelativeLayout root holding the ImageView ivw_pic and
 * the TextView tvw_title. inflate creates the tree and defers to bind, which checks both ids and
 * either builds the binding or throws for the first absent one.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemArticleBannerBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so getRoot returns it without a cast, and bind requires the root to
   * really be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivwPic;

  @NonNull
  public final TextView tvwTitle;

  private ItemArticleBannerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivwPic,
      @NonNull TextView tvwTitle) {
    this.rootView = rootView;
    this.ivwPic = ivwPic;
    this.tvwTitle = tvwTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_article_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleBannerBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.ivw_pic;
      ImageView ivwPic = ViewBindings.findChildViewById(rootView, id);
      if (ivwPic == null) {
        break missingId;
      }

      // Reached only when ivw_pic was found; if both ids are missing, the message names ivw_pic.
      id = R.id.tvw_title;
      TextView tvwTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwTitle == null) {
        break missingId;
      }

      return new ItemArticleBannerBinding((RelativeLayout) rootView, ivwPic, tvwTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

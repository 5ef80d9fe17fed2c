/*
 * Holds typed references to the six child views of the AI advert layout: three ImageViews, a
 * nested RelativeLayout and two TextViews under a RelativeLayout root. inflate builds the tree and
 * passes its root to bind. bind fetches each view by id in order and either returns a fully
 * populated binding or throws NullPointerException with the resource name of the first missing id.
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

public final class ActivityAiAdvertBinding implements ViewBinding {
  /**
   * The RelativeLayout passed to bind; getRoot returns this same instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAiAdvert;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ImageView titleView;

  @NonNull
  public final TextView tvAiNot;

  @NonNull
  public final TextView tvAiShop;

  private ActivityAiAdvertBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAiAdvert,
      @NonNull ImageView ivClose, @NonNull RelativeLayout rlTitle, @NonNull ImageView titleView,
      @NonNull TextView tvAiNot, @NonNull TextView tvAiShop) {
    this.rootView = rootView;
    this.ivAiAdvert = ivAiAdvert;
    this.ivClose = ivClose;
    this.rlTitle = rlTitle;
    this.titleView = titleView;
    this.tvAiNot = tvAiNot;
    this.tvAiShop = tvAiShop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params but never attaches here; attaching, when
    // asked, is a separate addView, so the returned root is always the layout's top view.
    View root = inflater.inflate(R.layout.activity_ai_advert, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiAdvertBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If iv_ai_advert is absent, id already equals R.id.iv_ai_advert when the break fires, so
      // the message names it and no later view is searched.
      id = R.id.iv_ai_advert;
      ImageView ivAiAdvert = ViewBindings.findChildViewById(rootView, id);
      if (ivAiAdvert == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.title_view;
      ImageView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_ai_not;
      TextView tvAiNot = ViewBindings.findChildViewById(rootView, id);
      if (tvAiNot == null) {
        break missingId;
      }

      id = R.id.tv_ai_shop;
      TextView tvAiShop = ViewBindings.findChildViewById(rootView, id);
      if (tvAiShop == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null; the root must itself be a
      // RelativeLayout, or the cast throws ClassCastException.
      return new ActivityAiAdvertBinding((RelativeLayout) rootView, ivAiAdvert, ivClose, rlTitle,
          titleView, tvAiNot, tvAiShop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_collect layout, a LinearLayout root, to six required children: three
 * LinearLayout containers and three TextViews. inflate creates the view tree and passes its root
 * to bind. bind looks up each id in turn and stops at the first one not found, throwing with that
 * id's resource name; otherwise it builds the binding.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ActivityCollectBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyArticle;

  @NonNull
  public final LinearLayout lyFood;

  @NonNull
  public final LinearLayout lyShare;

  @NonNull
  public final TextView tvArticleNum;

  @NonNull
  public final TextView tvFoodNum;

  @NonNull
  public final TextView tvShareNum;

  /**
   * Private, so only bind creates instances, and only after confirming that none of the six views
   * is null.
   */
  private ActivityCollectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyArticle,
      @NonNull LinearLayout lyFood, @NonNull LinearLayout lyShare, @NonNull TextView tvArticleNum,
      @NonNull TextView tvFoodNum, @NonNull TextView tvShareNum) {
    this.rootView = rootView;
    this.lyArticle = lyArticle;
    this.lyFood = lyFood;
    this.lyShare = lyShare;
    this.tvArticleNum = tvArticleNum;
    this.tvFoodNum = tvFoodNum;
    this.tvShareNum = tvShareNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attach is false. Adding to parent happens by
    // hand afterwards, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the listed order. If ly_article is found but ly_food is not, id still holds
    // R.id.ly_food when the block is left, and the four later ids are never searched.
    missingId: {
      id = R.id.ly_article;
      LinearLayout lyArticle = ViewBindings.findChildViewById(rootView, id);
      if (lyArticle == null) {
        break missingId;
      }

      id = R.id.ly_food;
      LinearLayout lyFood = ViewBindings.findChildViewById(rootView, id);
      if (lyFood == null) {
        break missingId;
      }

      id = R.id.ly_share;
      LinearLayout lyShare = ViewBindings.findChildViewById(rootView, id);
      if (lyShare == null) {
        break missingId;
      }

      id = R.id.tv_article_num;
      // The lookup result is cast to TextView on assignment, so a different view type under
      // tv_article_num fails with ClassCastException rather than the missing-view error.
      TextView tvArticleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleNum == null) {
        break missingId;
      }

      id = R.id.tv_food_num;
      TextView tvFoodNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodNum == null) {
        break missingId;
      }

      id = R.id.tv_share_num;
      TextView tvShareNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNum == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout fails with ClassCastException
      // only after all six children were found.
      return new ActivityCollectBinding((LinearLayout) rootView, lyArticle, lyFood, lyShare,
          tvArticleNum, tvFoodNum, tvShareNum);
    }
    // Reached only after a break; converts the stored id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

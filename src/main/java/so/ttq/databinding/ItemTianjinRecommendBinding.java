/*
 * Binds the recommend item layout, whose LinearLayout root must contain an ImageView,
 * recommendIcon, and a TextView, recommendText. Both inflate overloads inflate the layout without
 * attaching it and then go through bind, which is also usable on views inflated elsewhere. bind
 * checks the icon before the text and stops at the first missing one, reporting it by resource
 * name in a NullPointerException.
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

public final class ItemTianjinRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView recommendIcon;

  @NonNull
  public final TextView recommendText;

  private ItemTianjinRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView recommendIcon, @NonNull TextView recommendText) {
    this.rootView = rootView;
    this.recommendIcon = recommendIcon;
    this.recommendText = recommendText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTianjinRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false returns the item root itself. When attachToParent is true,
   * the root is added with addView, and a null parent then throws NullPointerException.
   */
  @NonNull
  public static ItemTianjinRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tianjin_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTianjinRecommendBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      // Example of the reporting: with recommend_icon present but recommend_text absent, id ends
      // as R.id.recommend_text and the message names that resource.
      id = R.id.recommend_icon;
      ImageView recommendIcon = ViewBindings.findChildViewById(rootView, id);
      if (recommendIcon == null) {
        break missingId;
      }

      id = R.id.recommend_text;
      TextView recommendText = ViewBindings.findChildViewById(rootView, id);
      if (recommendText == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups, so a wrong root class surfaces as
      // ClassCastException rather than through the missing-id path.
      return new ItemTianjinRecommendBinding((LinearLayout) rootView, recommendIcon, recommendText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

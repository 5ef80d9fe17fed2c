/*
 * Holds the views of one inflated item_livewall_play_tour_text layout, whose root is a
 * FrameLayout, as four typed child fields. The inflate overloads build the tree and hand its root
 * to bind, which finds each child by id and alone creates instances. A missing child stops bind
 * with a NullPointerException naming the first absent id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemLivewallPlayTourTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView rewardIcon;

  @NonNull
  public final TextView rewardName;

  @NonNull
  public final TextView rewardPoint;

  @NonNull
  public final TextView rewardedName;

  /**
   * Only bind calls this, after all four lookups succeeded.
   */
  private ItemLivewallPlayTourTextBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView rewardIcon, @NonNull TextView rewardName, @NonNull TextView rewardPoint,
      @NonNull TextView rewardedName) {
    this.rootView = rootView;
    this.rewardIcon = rewardIcon;
    this.rewardName = rewardName;
    this.rewardPoint = rewardPoint;
    this.rewardedName = rewardedName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivewallPlayTourTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivewallPlayTourTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root for bind; parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_livewall_play_tour_text, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivewallPlayTourTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first records its id, so a break reports the first missing view in this order.
    missingId: {
      id = R.id.reward_icon;
      ImageView rewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon == null) {
        break missingId;
      }

      id = R.id.reward_name;
      TextView rewardName = ViewBindings.findChildViewById(rootView, id);
      if (rewardName == null) {
        break missingId;
      }

      id = R.id.reward_point;
      TextView rewardPoint = ViewBindings.findChildViewById(rootView, id);
      if (rewardPoint == null) {
        break missingId;
      }

      id = R.id.rewarded_name;
      TextView rewardedName = ViewBindings.findChildViewById(rootView, id);
      if (rewardedName == null) {
        break missingId;
      }

      // Reached only if all four views exist; the root must be a FrameLayout for this cast.
      return new ItemLivewallPlayTourTextBinding((FrameLayout) rootView, rewardIcon, rewardName,
          rewardPoint, rewardedName);
    }
    // Maps the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

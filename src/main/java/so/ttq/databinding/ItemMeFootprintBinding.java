/*
 * Inflates or wraps the item_me_footprint layout and exposes its LinearLayout root, a
 * PostedEntityView, a UserInfoItemView and a TextView. The inflate overloads end in bind. bind
 * resolves the three ids in a fixed order and builds the binding only when all three exist;
 * otherwise it throws NullPointerException with the missing id's name.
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
import so.ttq.v4.ui.widgets.PostedEntityView;
import so.ttq.v4.ui.widgets.UserInfoItemView;

public final class ItemMeFootprintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PostedEntityView communityPostedContentView;

  @NonNull
  public final UserInfoItemView communityPostedHeadView;

  @NonNull
  public final TextView tvDateDay;

  /**
   * Private, and bind is its only caller, so every argument that reaches it has already been
   * checked for null.
   */
  private ItemMeFootprintBinding(@NonNull LinearLayout rootView,
      @NonNull PostedEntityView communityPostedContentView,
      @NonNull UserInfoItemView communityPostedHeadView, @NonNull TextView tvDateDay) {
    this.rootView = rootView;
    this.communityPostedContentView = communityPostedContentView;
    this.communityPostedHeadView = communityPostedHeadView;
    this.tvDateDay = tvDateDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeFootprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeFootprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives LayoutParams; attaching happens below so that the returned view is the
    // item root.
    View root = inflater.inflate(R.layout.item_me_footprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeFootprintBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Order matters only for which id is reported. If both community_posted_head_view and
    // tv_date_day are missing, the head view is found absent first, and its name is the one in the
    // message.
    missingId: {
      id = R.id.community_posted_content_view;
      PostedEntityView communityPostedContentView = ViewBindings.findChildViewById(rootView, id);
      if (communityPostedContentView == null) {
        break missingId;
      }

      id = R.id.community_posted_head_view;
      UserInfoItemView communityPostedHeadView = ViewBindings.findChildViewById(rootView, id);
      if (communityPostedHeadView == null) {
        break missingId;
      }

      id = R.id.tv_date_day;
      TextView tvDateDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDay == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check, so it can fail only after all three children were
      // found.
      return new ItemMeFootprintBinding((LinearLayout) rootView, communityPostedContentView,
          communityPostedHeadView, tvDateDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

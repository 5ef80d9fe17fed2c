/*
 * Wraps the main_item_community_topic_more layout, a FrameLayout with one image view and one text
 * view, in a typed holder. Both inflate overloads end in bind, which can also wrap a root inflated
 * elsewhere. It looks up the same two ids as the topic item layout, so this layout needs views
 * with those ids under its own root.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class MainItemCommunityTopicMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView mainCommunityItemImv;

  @NonNull
  public final AppCompatTextView mainCommunityItemTv;

  private MainItemCommunityTopicMoreBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView mainCommunityItemImv,
      @NonNull AppCompatTextView mainCommunityItemTv) {
    this.rootView = rootView;
    this.mainCommunityItemImv = mainCommunityItemImv;
    this.mainCommunityItemTv = mainCommunityItemTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemCommunityTopicMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemCommunityTopicMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root, which bind needs. The parent
    // only shapes layout params, and addView attaches afterwards, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.main_item_community_topic_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemCommunityTopicMoreBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.main_community_item_imv;
      AppCompatImageView mainCommunityItemImv = ViewBindings.findChildViewById(rootView, id);
      if (mainCommunityItemImv == null) {
        break missingId;
      }

      // Reached only after the image view was found. If this lookup fails, id already holds
      // main_community_item_tv, so the exception names this view rather than the first.
      id = R.id.main_community_item_tv;
      AppCompatTextView mainCommunityItemTv = ViewBindings.findChildViewById(rootView, id);
      if (mainCommunityItemTv == null) {
        break missingId;
      }

      return new MainItemCommunityTopicMoreBinding((FrameLayout) rootView, mainCommunityItemImv,
          mainCommunityItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

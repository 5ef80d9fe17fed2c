/*
 * Exposes the main_item_community_topic layout: a FrameLayout root holding an image view, a text
 * view and a background view. inflate passes the inflated root to bind, which looks up the three
 * child views by id in order and stops at the first one that is missing. The root is exposed
 * twice, privately through getRoot and publicly through the rootView field, and both are set to
 * the same FrameLayout object.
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

public final class MainItemCommunityTopicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final AppCompatImageView mainCommunityItemImv;

  @NonNull
  public final AppCompatTextView mainCommunityItemTv;

  /**
   * Not looked up by id: bind fills it with the root itself, so it can never be the cause of a
   * missing-view error.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View topicBg;

  private MainItemCommunityTopicBinding(@NonNull FrameLayout rootView_,
      @NonNull AppCompatImageView mainCommunityItemImv,
      @NonNull AppCompatTextView mainCommunityItemTv, @NonNull FrameLayout rootView,
      @NonNull View topicBg) {
    this.rootView_ = rootView_;
    this.mainCommunityItemImv = mainCommunityItemImv;
    this.mainCommunityItemTv = mainCommunityItemTv;
    this.rootView = rootView;
    this.topicBg = topicBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static MainItemCommunityTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemCommunityTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root; addView then attaches it, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.main_item_community_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemCommunityTopicBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.main_community_item_imv;
      AppCompatImageView mainCommunityItemImv = ViewBindings.findChildViewById(rootView, id);
      if (mainCommunityItemImv == null) {
        break missingId;
      }

      id = R.id.main_community_item_tv;
      AppCompatTextView mainCommunityItemTv = ViewBindings.findChildViewById(rootView, id);
      if (mainCommunityItemTv == null) {
        break missingId;
      }

      // Because the cast happens here, before the topic_bg lookup, a root that is not a
      // FrameLayout throws ClassCastException even when topic_bg would also be missing.
      FrameLayout topicFrame = (FrameLayout) rootView;

      id = R.id.topic_bg;
      View topicBg = ViewBindings.findChildViewById(rootView, id);
      if (topicBg == null) {
        break missingId;
      }

      return new MainItemCommunityTopicBinding((FrameLayout) rootView, mainCommunityItemImv,
          mainCommunityItemTv, topicFrame, topicBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

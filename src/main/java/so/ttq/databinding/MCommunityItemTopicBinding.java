/*
 * Binds a list item inflated from m_community_item_topic: a FrameLayout root holding two
 * ImageViews and three TextViews. Both inflate overloads end in bind. bind resolves the five
 * children by id in a fixed order and builds the holder only when all are found. The first id not
 * found is reported by name in a NullPointerException.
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

/**
 * Three of its ids, m_community_item_imv, m_community_item_subtitle_tv and
 * m_community_item_title_tv, are also bound by MCommunityItemTopicChooseBinding. This item layout
 * adds a bottom image and a description on top of those.
 */
public final class MCommunityItemTopicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mCommunityItemBottomImv;

  @NonNull
  public final TextView mCommunityItemDescriptionTv;

  @NonNull
  public final ImageView mCommunityItemImv;

  @NonNull
  public final TextView mCommunityItemSubtitleTv;

  @NonNull
  public final TextView mCommunityItemTitleTv;

  private MCommunityItemTopicBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView mCommunityItemBottomImv,
      @NonNull TextView mCommunityItemDescriptionTv, @NonNull ImageView mCommunityItemImv,
      @NonNull TextView mCommunityItemSubtitleTv, @NonNull TextView mCommunityItemTitleTv) {
    this.rootView = rootView;
    this.mCommunityItemBottomImv = mCommunityItemBottomImv;
    this.mCommunityItemDescriptionTv = mCommunityItemDescriptionTv;
    this.mCommunityItemImv = mCommunityItemImv;
    this.mCommunityItemSubtitleTv = mCommunityItemSubtitleTv;
    this.mCommunityItemTitleTv = mCommunityItemTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MCommunityItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated item gets no parent layout params; the overload that takes a
    // parent is the one to use when inflating rows into a list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MCommunityItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach off sizes the item from the parent's layout params without
    // adding it. attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.m_community_item_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MCommunityItemTopicBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups go bottom image, description, image, subtitle, title. With only the title absent,
      // id ends as m_community_item_title_tv and the message names it.
      id = R.id.m_community_item_bottom_imv;
      ImageView mCommunityItemBottomImv = ViewBindings.findChildViewById(rootView, id);
      if (mCommunityItemBottomImv == null) {
        break missingId;
      }

      id = R.id.m_community_item_description_tv;
      TextView mCommunityItemDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (mCommunityItemDescriptionTv == null) {
        break missingId;
      }

      id = R.id.m_community_item_imv;
      ImageView mCommunityItemImv = ViewBindings.findChildViewById(rootView, id);
      if (mCommunityItemImv == null) {
        break missingId;
      }

      id = R.id.m_community_item_subtitle_tv;
      TextView mCommunityItemSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mCommunityItemSubtitleTv == null) {
        break missingId;
      }

      id = R.id.m_community_item_title_tv;
      TextView mCommunityItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mCommunityItemTitleTv == null) {
        break missingId;
      }

      // The FrameLayout cast is checked only after all five lookups succeed; another root class
      // throws ClassCastException.
      return new MCommunityItemTopicBinding((FrameLayout) rootView, mCommunityItemBottomImv,
          mCommunityItemDescriptionTv, mCommunityItemImv, mCommunityItemSubtitleTv,
          mCommunityItemTitleTv);
    }
    // The message carries the resource name of the first view found missing, not every missing
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

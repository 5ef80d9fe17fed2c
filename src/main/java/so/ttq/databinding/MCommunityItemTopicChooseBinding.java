/*
 * Binds the selection row m_community_item_topic_choose: a LinearLayout root with an ImageView and
 * two TextViews. The inflate overloads feed the root to bind. bind finds each child by id and
 * throws with the first missing id's name.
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
 * This layout reuses ids from the topic item, so code that fills the image, subtitle and title can
 * address both rows by the same names.
 */
public final class MCommunityItemTopicChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mCommunityItemImv;

  @NonNull
  public final TextView mCommunityItemSubtitleTv;

  @NonNull
  public final TextView mCommunityItemTitleTv;

  private MCommunityItemTopicChooseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mCommunityItemImv, @NonNull TextView mCommunityItemSubtitleTv,
      @NonNull TextView mCommunityItemTitleTv) {
    this.rootView = rootView;
    this.mCommunityItemImv = mCommunityItemImv;
    this.mCommunityItemSubtitleTv = mCommunityItemSubtitleTv;
    this.mCommunityItemTitleTv = mCommunityItemTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MCommunityItemTopicChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, which gives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MCommunityItemTopicChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent shapes only the layout params; a true attachToParent requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.m_community_item_topic_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MCommunityItemTopicChooseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      // The image is checked first, then the subtitle, then the title. If the image and title are
      // both absent, the error names m_community_item_imv.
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

      // The root must be a LinearLayout; this differs from the topic item's FrameLayout, so the
      // two bindings cannot be swapped on each other's views.
      return new MCommunityItemTopicChooseBinding((LinearLayout) rootView, mCommunityItemImv,
          mCommunityItemSubtitleTv, mCommunityItemTitleTv);
    }
    // Reached only by a break, with id holding the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_topic_detail_head tree: one text view plus an included item layout that is
 * exposed as its own ItemTopicBinding rather than as a raw view. bind first finds the include's
 * root by id and hands it to ItemTopicBinding.bind. Only then does it look up the text view, and
 * any missing id becomes an exception carrying that id's resource name.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class LayoutTopicDetailHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding: the included item's children are reached through this object, not through
   * fields of this class.
   */
  @NonNull
  public final ItemTopicBinding rltItemTopic;

  @NonNull
  public final TextView tvwMoreTopics;

  private LayoutTopicDetailHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemTopicBinding rltItemTopic, @NonNull TextView tvwMoreTopics) {
    this.rootView = rootView;
    this.rltItemTopic = rltItemTopic;
    this.tvwMoreTopics = tvwMoreTopics;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopicDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopicDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the view is added to it only when attachToParent is
    // true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_topic_detail_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopicDetailHeadBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.rlt_item_topic;
      // Typed as plain View because only the include's root is needed here; its children are
      // resolved by the nested bind.
      View rltItemTopic = ViewBindings.findChildViewById(rootView, id);
      if (rltItemTopic == null) {
        break missingId;
      }
      // Runs before tvw_more_topics is checked, so any failure inside the nested bind surfaces
      // before this class checks its own second view.
      ItemTopicBinding binding_rltItemTopic = ItemTopicBinding.bind(rltItemTopic);

      id = R.id.tvw_more_topics;
      TextView tvwMoreTopics = ViewBindings.findChildViewById(rootView, id);
      if (tvwMoreTopics == null) {
        break missingId;
      }

      // The cast requires the root of layout_topic_detail_head to be a RelativeLayout.
      return new LayoutTopicDetailHeadBinding((RelativeLayout) rootView, binding_rltItemTopic,
          tvwMoreTopics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

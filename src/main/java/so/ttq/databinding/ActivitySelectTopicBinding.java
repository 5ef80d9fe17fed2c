/*
 * Binds the activity_select_topic layout, whose LinearLayout root must contain a RecyclerView
 * under the rcv_topic ID; inflate builds the tree, and bind returns the binding or throws naming
 * the missing ID.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * 视图view的控件绑定
 */
public final class ActivitySelectTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvTopic;

  private ActivitySelectTopicBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvTopic) {
    this.rootView = rootView;
    this.rcvTopic = rcvTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done separately, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_select_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTopicBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported below.
    int id;
    // With a single lookup, this block ends in the return when rcv_topic is found. Otherwise
    // control drops to the throw with id still set to rcv_topic.
    missingId: {
      id = R.id.rcv_topic;
      RecyclerView rcvTopic = ViewBindings.findChildViewById(rootView, id);
      if (rcvTopic == null) {
        break missingId;
      }

      return new ActivitySelectTopicBinding((LinearLayout) rootView, rcvTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

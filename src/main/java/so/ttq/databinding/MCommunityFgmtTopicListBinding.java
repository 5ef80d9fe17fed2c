/*
 * Binds m_community_fgmt_topic_list, whose root is a ViewAnimator containing a RecyclerView. Only
 * the recycler is looked up by id. The animator field is the root itself, so
 * mCommunityViewanimator and getRoot return the same object. A missing recycler ends in a
 * NullPointerException naming its id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class MCommunityFgmtTopicListBinding implements ViewBinding {
  @NonNull
  private final ViewAnimator rootView;

  @NonNull
  public final RecyclerView mCommunityRecyclerview;

  @NonNull
  public final ViewAnimator mCommunityViewanimator;

  private MCommunityFgmtTopicListBinding(@NonNull ViewAnimator rootView,
      @NonNull RecyclerView mCommunityRecyclerview, @NonNull ViewAnimator mCommunityViewanimator) {
    this.rootView = rootView;
    this.mCommunityRecyclerview = mCommunityRecyclerview;
    this.mCommunityViewanimator = mCommunityViewanimator;
  }

  @Override
  @NonNull
  public ViewAnimator getRoot() {
    return rootView;
  }

  @NonNull
  public static MCommunityFgmtTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no parent layout params; the caller attaches it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MCommunityFgmtTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; when attachToParent is true it must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.m_community_fgmt_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MCommunityFgmtTopicListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.m_community_recyclerview;
      // The search covers rootView's descendants, so the recycler has to sit inside the animator
      // rather than be the root.
      RecyclerView mCommunityRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (mCommunityRecyclerview == null) {
        break missingId;
      }

      // No lookup is needed because the root stands in for this view. A root of another class
      // throws ClassCastException here instead of reaching the missing-view path.
      ViewAnimator mCommunityViewanimator = (ViewAnimator) rootView;

      return new MCommunityFgmtTopicListBinding((ViewAnimator) rootView, mCommunityRecyclerview,
          mCommunityViewanimator);
    }
    // The only id that can reach this point is m_community_recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

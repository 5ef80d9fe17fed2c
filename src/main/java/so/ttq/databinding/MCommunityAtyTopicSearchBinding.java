/*
 * Binds m_community_aty_topic_search: a LinearLayout root holding a RecyclerView, an androidx
 * SearchView and a ViewAnimator. Both inflate overloads end in bind, which finds each child by id.
 * It returns the holder only when all three are found, and otherwise throws, naming the first
 * absent id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * The recycler and animator ids match those in MCommunityAtyTopicBinding and
 * MCommunityFgmtTopicListBinding, so these layouts share view names even though their structures
 * differ.
 */
public final class MCommunityAtyTopicSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mCommunityRecyclerview;

  /**
   * The field type is the appcompat SearchView, so the layout must use that class; a view of
   * another class under this id fails the typed lookup.
   */
  @NonNull
  public final SearchView mCommunitySearchview;

  @NonNull
  public final ViewAnimator mCommunityViewanimator;

  private MCommunityAtyTopicSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mCommunityRecyclerview, @NonNull SearchView mCommunitySearchview,
      @NonNull ViewAnimator mCommunityViewanimator) {
    this.rootView = rootView;
    this.mCommunityRecyclerview = mCommunityRecyclerview;
    this.mCommunitySearchview = mCommunitySearchview;
    this.mCommunityViewanimator = mCommunityViewanimator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MCommunityAtyTopicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller decides where the root is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MCommunityAtyTopicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, which means a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.m_community_aty_topic_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MCommunityAtyTopicSearchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Each id is stored before its lookup, so a break carries the recycler, search or animator id,
    // whichever is first absent in that order.
    missingId: {
      id = R.id.m_community_recyclerview;
      RecyclerView mCommunityRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (mCommunityRecyclerview == null) {
        break missingId;
      }

      id = R.id.m_community_searchview;
      SearchView mCommunitySearchview = ViewBindings.findChildViewById(rootView, id);
      if (mCommunitySearchview == null) {
        break missingId;
      }

      id = R.id.m_community_viewanimator;
      ViewAnimator mCommunityViewanimator = ViewBindings.findChildViewById(rootView, id);
      if (mCommunityViewanimator == null) {
        break missingId;
      }

      // The LinearLayout cast is the only check on the root itself; a different root class throws
      // ClassCastException here.
      return new MCommunityAtyTopicSearchBinding((LinearLayout) rootView, mCommunityRecyclerview,
          mCommunitySearchview, mCommunityViewanimator);
    }
    // The missing view is reported by resource name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

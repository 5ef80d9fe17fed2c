/*
 * Wraps the m_community_aty_topic layout, whose LinearLayout root holds a TabLayout, a
 * ViewAnimator and a ViewPager. The inflate overloads produce a root view and pass it to bind.
 * bind resolves the three children by id in a fixed order, and any miss ends in a
 * NullPointerException carrying that id's resource name.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import so.ttq.R;

/**
 * All three exposed views must exist in the layout; there is no optional field, so a variant of
 * the layout lacking any of them cannot be bound.
 */
public final class MCommunityAtyTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout mCommunityTablayout;

  @NonNull
  public final ViewAnimator mCommunityViewanimator;

  @NonNull
  public final ViewPager mCommunityViewpager;

  private MCommunityAtyTopicBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout mCommunityTablayout, @NonNull ViewAnimator mCommunityViewanimator,
      @NonNull ViewPager mCommunityViewpager) {
    this.rootView = rootView;
    this.mCommunityTablayout = mCommunityTablayout;
    this.mCommunityViewanimator = mCommunityViewanimator;
    this.mCommunityViewpager = mCommunityViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MCommunityAtyTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form gives a root that is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MCommunityAtyTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if present, only shapes the layout params; attaching happens below and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.m_community_aty_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MCommunityAtyTopicBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // The tab layout is checked first, then the animator, then the pager. For example, with only
    // the pager missing, id ends as m_community_viewpager and the message names it.
    missingId: {
      id = R.id.m_community_tablayout;
      TabLayout mCommunityTablayout = ViewBindings.findChildViewById(rootView, id);
      if (mCommunityTablayout == null) {
        break missingId;
      }

      id = R.id.m_community_viewanimator;
      ViewAnimator mCommunityViewanimator = ViewBindings.findChildViewById(rootView, id);
      if (mCommunityViewanimator == null) {
        break missingId;
      }

      id = R.id.m_community_viewpager;
      ViewPager mCommunityViewpager = ViewBindings.findChildViewById(rootView, id);
      if (mCommunityViewpager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException after every
      // lookup has succeeded.
      return new MCommunityAtyTopicBinding((LinearLayout) rootView, mCommunityTablayout,
          mCommunityViewanimator, mCommunityViewpager);
    }
    // The numeric id is converted to its resource name so the exception identifies the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

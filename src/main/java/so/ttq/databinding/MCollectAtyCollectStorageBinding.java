/*
 * Binds the m_collect_aty_collect_storage layout to typed fields. The LinearLayout root holds an
 * app bar, a tab layout, a NoTouchViewPager, a title text view and a toolbar. The inflate
 * overloads build the view tree and pass its root to bind. bind resolves the five children one at
 * a time in a fixed order and returns a binding only when every one is found; the first absent id
 * ends the search and is reported by name in a NullPointerException.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import so.ttq.R;
import so.ttq.ui.layout.NoTouchViewPager;

public final class MCollectAtyCollectStorageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final TabLayout mCollectSlidingtablayout;

  @NonNull
  public final NoTouchViewPager mCollectViewpager;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  private MCollectAtyCollectStorageBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarlayout, @NonNull TabLayout mCollectSlidingtablayout,
      @NonNull NoTouchViewPager mCollectViewpager, @NonNull AppCompatTextView titleTv,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.mCollectSlidingtablayout = mCollectSlidingtablayout;
    this.mCollectViewpager = mCollectViewpager;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MCollectAtyCollectStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MCollectAtyCollectStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent=false returns the layout's own root, and parent is used only
    // for layout params. The view is added to parent separately, so attachToParent=true with a
    // null parent cannot succeed.
    View root = inflater.inflate(R.layout.m_collect_aty_collect_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MCollectAtyCollectStorageBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so after a break it names the child that was not found.
    // If appbarlayout and the tab layout exist but m_collect_viewpager does not, id is
    // m_collect_viewpager, and the title and toolbar lookups never run.
    missingId: {
      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.m_collect_slidingtablayout;
      TabLayout mCollectSlidingtablayout = ViewBindings.findChildViewById(rootView, id);
      if (mCollectSlidingtablayout == null) {
        break missingId;
      }

      id = R.id.m_collect_viewpager;
      NoTouchViewPager mCollectViewpager = ViewBindings.findChildViewById(rootView, id);
      if (mCollectViewpager == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout; a view of another type throws
      // ClassCastException here even when all five children were found.
      return new MCollectAtyCollectStorageBinding((LinearLayout) rootView, appbarlayout,
          mCollectSlidingtablayout, mCollectViewpager, titleTv, toolbar);
    }
    // Converts the failing integer id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_atuserinfo layout, a LinearLayout holding a LinearLayoutCompat, a toolbar, a
 * Material TabLayout, a text view and a ViewPager. inflate creates the tree and hands it to bind.
 * bind finds the five children in field order and throws a NullPointerException naming the first
 * one absent. A returned binding always has every field set, and getRoot gives the outer
 * LinearLayout.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import so.ttq.R;

public final class ActivityAtuserinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat appSearchLayout;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final TabLayout idPagerSlidingTabStrip;

  @NonNull
  public final AppCompatTextView idTvSearchHot;

  @NonNull
  public final ViewPager idViewpager01;

  private ActivityAtuserinfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat appSearchLayout, @NonNull Toolbar appToolbar,
      @NonNull TabLayout idPagerSlidingTabStrip, @NonNull AppCompatTextView idTvSearchHot,
      @NonNull ViewPager idViewpager01) {
    this.rootView = rootView;
    this.appSearchLayout = appSearchLayout;
    this.appToolbar = appToolbar;
    this.idPagerSlidingTabStrip = idPagerSlidingTabStrip;
    this.idTvSearchHot = idTvSearchHot;
    this.idViewpager01 = idViewpager01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAtuserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtuserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching happens below. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_atuserinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAtuserinfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so when one returns null the break leaves id naming
    // that view. For a tree lacking only id_tv_search_hot, the first three lookups pass and the
    // message names id_tv_search_hot.
    missingId: {
      id = R.id.app_search_layout;
      LinearLayoutCompat appSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (appSearchLayout == null) {
        break missingId;
      }

      id = R.id.app_toolbar;
      Toolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.id_PagerSlidingTabStrip;
      // The generic lookup casts to TabLayout. A view with this id but of another class throws
      // ClassCastException instead of the missing-view error.
      TabLayout idPagerSlidingTabStrip = ViewBindings.findChildViewById(rootView, id);
      if (idPagerSlidingTabStrip == null) {
        break missingId;
      }

      id = R.id.id_tv_search_hot;
      AppCompatTextView idTvSearchHot = ViewBindings.findChildViewById(rootView, id);
      if (idTvSearchHot == null) {
        break missingId;
      }

      id = R.id.id_viewpager_01;
      ViewPager idViewpager01 = ViewBindings.findChildViewById(rootView, id);
      if (idViewpager01 == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups, so a wrong root type surfaces only once
      // every child has been found.
      return new ActivityAtuserinfoBinding((LinearLayout) rootView, appSearchLayout, appToolbar,
          idPagerSlidingTabStrip, idTvSearchHot, idViewpager01);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

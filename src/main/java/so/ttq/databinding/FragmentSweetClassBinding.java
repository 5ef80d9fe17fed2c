/*
 * Wraps the fragment_sweet_class layout, exposing one image view, a TabLayout, three text views
 * and a ViewPager as typed fields under a CoordinatorLayout root. inflate builds the tree detached
 * from any parent, optionally adds it to the given parent, then always delegates to bind. bind
 * resolves the six ids one by one and builds the holder only after all of them are found. Any
 * missing id ends the lookups at that point and raises an exception naming it.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import so.ttq.R;

public final class FragmentSweetClassBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView idImageview01;

  @NonNull
  public final TabLayout idPagerSlidingTab;

  @NonNull
  public final TextView idTextview01;

  @NonNull
  public final TextView idTextview02;

  @NonNull
  public final TextView idTextview03;

  @NonNull
  public final ViewPager idViewpager;

  private FragmentSweetClassBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView idImageview01, @NonNull TabLayout idPagerSlidingTab,
      @NonNull TextView idTextview01, @NonNull TextView idTextview02, @NonNull TextView idTextview03,
      @NonNull ViewPager idViewpager) {
    this.rootView = rootView;
    this.idImageview01 = idImageview01;
    this.idPagerSlidingTab = idPagerSlidingTab;
    this.idTextview01 = idTextview01;
    this.idTextview02 = idTextview02;
    this.idTextview03 = idTextview03;
    this.idViewpager = idViewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSweetClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSweetClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is this layout's root; attachment,
    // if asked for, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sweet_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSweetClassBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the only way out without a result. Each null lookup breaks to the
    // throw below with id still set to the failed lookup. For example, if id_textview_02 is
    // absent, id_textview_01 is already found, id_textview_03 and id_viewpager are never searched,
    // and the message names id_textview_02.
    missingId: {
      id = R.id.id_imageview_01;
      ImageView idImageview01 = ViewBindings.findChildViewById(rootView, id);
      if (idImageview01 == null) {
        break missingId;
      }

      // This id keeps its mixed case, so the lookup uses R.id.id_PagerSlidingTab exactly. The
      // field is typed TabLayout, so the view under this id must be a TabLayout.
      id = R.id.id_PagerSlidingTab;
      TabLayout idPagerSlidingTab = ViewBindings.findChildViewById(rootView, id);
      if (idPagerSlidingTab == null) {
        break missingId;
      }

      id = R.id.id_textview_01;
      TextView idTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview01 == null) {
        break missingId;
      }

      id = R.id.id_textview_02;
      TextView idTextview02 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview02 == null) {
        break missingId;
      }

      id = R.id.id_textview_03;
      TextView idTextview03 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview03 == null) {
        break missingId;
      }

      id = R.id.id_viewpager;
      ViewPager idViewpager = ViewBindings.findChildViewById(rootView, id);
      if (idViewpager == null) {
        break missingId;
      }

      // Constructor arguments must follow the field order. The root cast throws ClassCastException
      // if the layout's root is not a CoordinatorLayout.
      return new FragmentSweetClassBinding((CoordinatorLayout) rootView, idImageview01,
          idPagerSlidingTab, idTextview01, idTextview02, idTextview03, idViewpager);
    }
    // Reached only by a break, so id is the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

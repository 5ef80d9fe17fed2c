/*
 * Binds the activity_study_search layout. bind resolves ten views and stores them with the
 * LinearLayout root in final fields: a TagFlowLayout, a RecyclerView, a TabLayout, a
 * CustomScrollView, a ViewPager and five LinearLayouts. Callers either use one of the two inflate
 * methods, which both funnel into bind, or call bind on a view inflated elsewhere. Construction is
 * all-or-nothing: the first id that cannot be found ends bind with a NullPointerException naming
 * that id.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import so.ttq.R;
import so.ttq.ui.TagFlowLayout;
import so.ttq.ui.weiget.CustomScrollView;

public final class ActivityStudySearchBinding implements ViewBinding {
  /**
   * The same view that was handed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout flowlayout;

  @NonNull
  public final RecyclerView historySearchRecyclerview2;

  @NonNull
  public final TabLayout idPagerSlidingTabStrip;

  @NonNull
  public final CustomScrollView idScrollview01;

  @NonNull
  public final ViewPager idViewpager;

  @NonNull
  public final LinearLayout layoutFm;

  @NonNull
  public final LinearLayout layoutJiangtang;

  @NonNull
  public final LinearLayout layoutWenzhang;

  @NonNull
  public final LinearLayout searchKeyword;

  @NonNull
  public final LinearLayout searchResult;

  /**
   * Receives only views that bind has already checked for null.
   */
  private ActivityStudySearchBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout flowlayout, @NonNull RecyclerView historySearchRecyclerview2,
      @NonNull TabLayout idPagerSlidingTabStrip, @NonNull CustomScrollView idScrollview01,
      @NonNull ViewPager idViewpager, @NonNull LinearLayout layoutFm,
      @NonNull LinearLayout layoutJiangtang, @NonNull LinearLayout layoutWenzhang,
      @NonNull LinearLayout searchKeyword, @NonNull LinearLayout searchResult) {
    this.rootView = rootView;
    this.flowlayout = flowlayout;
    this.historySearchRecyclerview2 = historySearchRecyclerview2;
    this.idPagerSlidingTabStrip = idPagerSlidingTabStrip;
    this.idScrollview01 = idScrollview01;
    this.idViewpager = idViewpager;
    this.layoutFm = layoutFm;
    this.layoutJiangtang = layoutJiangtang;
    this.layoutWenzhang = layoutWenzhang;
    this.searchKeyword = searchKeyword;
    this.searchResult = searchResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the root element get no LayoutParams from a
    // container until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching afterwards makes the result the inflated
    // layout in both cases, so bind always receives the layout root and never parent.
    View root = inflater.inflate(R.layout.activity_study_search, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, before any view lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudySearchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, flowlayout first and search_result last. When several views are
    // missing, only the first in this order is reported; a layout lacking both layout_fm and
    // search_result fails naming layout_fm.
    missingId: {
      id = R.id.flowlayout;
      TagFlowLayout flowlayout = ViewBindings.findChildViewById(rootView, id);
      if (flowlayout == null) {
        break missingId;
      }

      id = R.id.history_search_recyclerview2;
      RecyclerView historySearchRecyclerview2 = ViewBindings.findChildViewById(rootView, id);
      if (historySearchRecyclerview2 == null) {
        break missingId;
      }

      // The result of findChildViewById is cast to the declared type at this assignment, so the
      // view with this id must be a TabLayout or a ClassCastException is thrown here.
      id = R.id.id_PagerSlidingTabStrip;
      TabLayout idPagerSlidingTabStrip = ViewBindings.findChildViewById(rootView, id);
      if (idPagerSlidingTabStrip == null) {
        break missingId;
      }

      id = R.id.id_scrollview_01;
      CustomScrollView idScrollview01 = ViewBindings.findChildViewById(rootView, id);
      if (idScrollview01 == null) {
        break missingId;
      }

      id = R.id.id_viewpager;
      ViewPager idViewpager = ViewBindings.findChildViewById(rootView, id);
      if (idViewpager == null) {
        break missingId;
      }

      id = R.id.layout_fm;
      LinearLayout layoutFm = ViewBindings.findChildViewById(rootView, id);
      if (layoutFm == null) {
        break missingId;
      }

      id = R.id.layout_jiangtang;
      LinearLayout layoutJiangtang = ViewBindings.findChildViewById(rootView, id);
      if (layoutJiangtang == null) {
        break missingId;
      }

      id = R.id.layout_wenzhang;
      LinearLayout layoutWenzhang = ViewBindings.findChildViewById(rootView, id);
      if (layoutWenzhang == null) {
        break missingId;
      }

      id = R.id.search_keyword;
      LinearLayout searchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (searchKeyword == null) {
        break missingId;
      }

      id = R.id.search_result;
      LinearLayout searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout assumes the layout's top element is one; binding any
      // other root type throws ClassCastException.
      return new ActivityStudySearchBinding((LinearLayout) rootView, flowlayout,
          historySearchRecyclerview2, idPagerSlidingTabStrip, idScrollview01, idViewpager,
          layoutFm, layoutJiangtang, layoutWenzhang, searchKeyword, searchResult);
    }
    // Reached only through a break, so id here is always a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

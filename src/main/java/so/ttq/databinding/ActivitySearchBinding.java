/*
 * Binds the layout activity_search to typed fields, including project view classes such as
 * TagFlowLayout and CustomScrollView. inflate produces the tree and forwards its root to bind.
 * bind resolves 18 required descendants by ID one after another and gives them to the private
 * constructor. A returned binding therefore has no null fields, and a tree missing any of those
 * IDs ends in a NullPointerException naming the first one absent.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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

/**
 * Exposes each resolved view as a public final field so screen code reads them directly; none of
 * them changes after construction.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearHistory;

  @NonNull
  public final TagFlowLayout flowlayout;

  @NonNull
  public final RecyclerView historySearchRecyclerview;

  @NonNull
  public final RecyclerView historySearchRecyclerview2;

  @NonNull
  public final TabLayout idPagerSlidingTabStrip;

  @NonNull
  public final CustomScrollView idScrollview01;

  @NonNull
  public final ViewPager idViewpager;

  @NonNull
  public final LinearLayout layoutCourse;

  @NonNull
  public final LinearLayout layoutFm;

  @NonNull
  public final LinearLayout layoutJiangtang;

  @NonNull
  public final LinearLayout layoutShiwu;

  @NonNull
  public final LinearLayout layoutShop;

  @NonNull
  public final LinearLayout layoutTangquan;

  @NonNull
  public final LinearLayout layoutWenzhang;

  @NonNull
  public final LinearLayout layoutYonghu;

  @NonNull
  public final LinearLayout lltSearchBg;

  @NonNull
  public final LinearLayout searchKeyword;

  @NonNull
  public final LinearLayout searchResult;

  /**
   * Only bind calls this, after confirming each view exists, so the constructor merely copies
   * references.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull TextView clearHistory,
      @NonNull TagFlowLayout flowlayout, @NonNull RecyclerView historySearchRecyclerview,
      @NonNull RecyclerView historySearchRecyclerview2,
      @NonNull TabLayout idPagerSlidingTabStrip, @NonNull CustomScrollView idScrollview01,
      @NonNull ViewPager idViewpager, @NonNull LinearLayout layoutCourse,
      @NonNull LinearLayout layoutFm, @NonNull LinearLayout layoutJiangtang,
      @NonNull LinearLayout layoutShiwu, @NonNull LinearLayout layoutShop,
      @NonNull LinearLayout layoutTangquan, @NonNull LinearLayout layoutWenzhang,
      @NonNull LinearLayout layoutYonghu, @NonNull LinearLayout lltSearchBg,
      @NonNull LinearLayout searchKeyword, @NonNull LinearLayout searchResult) {
    this.rootView = rootView;
    this.clearHistory = clearHistory;
    this.flowlayout = flowlayout;
    this.historySearchRecyclerview = historySearchRecyclerview;
    this.historySearchRecyclerview2 = historySearchRecyclerview2;
    this.idPagerSlidingTabStrip = idPagerSlidingTabStrip;
    this.idScrollview01 = idScrollview01;
    this.idViewpager = idViewpager;
    this.layoutCourse = layoutCourse;
    this.layoutFm = layoutFm;
    this.layoutJiangtang = layoutJiangtang;
    this.layoutShiwu = layoutShiwu;
    this.layoutShop = layoutShop;
    this.layoutTangquan = layoutTangquan;
    this.layoutWenzhang = layoutWenzhang;
    this.layoutYonghu = layoutYonghu;
    this.lltSearchBg = lltSearchBg;
    this.searchKeyword = searchKeyword;
    this.searchResult = searchResult;
  }

  /**
   * Returns the LinearLayout root that bind received, not a freshly inflated view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the caller is responsible for placing getRoot into
   * a hierarchy.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only to build layout params during inflation and attaches manually afterwards, so
   * bind always sees the layout's own root. A true attachToParent with a null parent fails at
   * addView.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // Attachment happens before bind, so a bind failure leaves the inflated tree already added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a LinearLayout root; any other root class passes every lookup and then fails on the
   * cast in the return.
   */
  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step records its ID in id before searching, so breaking out of this block leaves id
    // pointing at the first missing view; the listed order decides which ID is reported when
    // several are absent.
    missingId: {
      id = R.id.clear_history;
      TextView clearHistory = ViewBindings.findChildViewById(rootView, id);
      if (clearHistory == null) {
        break missingId;
      }

      id = R.id.flowlayout;
      // The declared type TagFlowLayout is enforced at assignment: a view with this ID but another
      // class throws ClassCastException rather than breaking out.
      TagFlowLayout flowlayout = ViewBindings.findChildViewById(rootView, id);
      if (flowlayout == null) {
        break missingId;
      }

      id = R.id.history_search_recyclerview;
      RecyclerView historySearchRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (historySearchRecyclerview == null) {
        break missingId;
      }

      id = R.id.history_search_recyclerview2;
      RecyclerView historySearchRecyclerview2 = ViewBindings.findChildViewById(rootView, id);
      if (historySearchRecyclerview2 == null) {
        break missingId;
      }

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

      id = R.id.layout_course;
      LinearLayout layoutCourse = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourse == null) {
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

      id = R.id.layout_shiwu;
      LinearLayout layoutShiwu = ViewBindings.findChildViewById(rootView, id);
      if (layoutShiwu == null) {
        break missingId;
      }

      id = R.id.layout_shop;
      LinearLayout layoutShop = ViewBindings.findChildViewById(rootView, id);
      if (layoutShop == null) {
        break missingId;
      }

      id = R.id.layout_tangquan;
      LinearLayout layoutTangquan = ViewBindings.findChildViewById(rootView, id);
      if (layoutTangquan == null) {
        break missingId;
      }

      id = R.id.layout_wenzhang;
      LinearLayout layoutWenzhang = ViewBindings.findChildViewById(rootView, id);
      if (layoutWenzhang == null) {
        break missingId;
      }

      id = R.id.layout_yonghu;
      LinearLayout layoutYonghu = ViewBindings.findChildViewById(rootView, id);
      if (layoutYonghu == null) {
        break missingId;
      }

      id = R.id.llt_search_bg;
      LinearLayout lltSearchBg = ViewBindings.findChildViewById(rootView, id);
      if (lltSearchBg == null) {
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

      // Reached only after all 18 lookups succeed; arguments must stay in constructor order, as
      // most share the LinearLayout type and a swap would compile silently.
      return new ActivitySearchBinding((LinearLayout) rootView, clearHistory, flowlayout,
          historySearchRecyclerview, historySearchRecyclerview2, idPagerSlidingTabStrip,
          idScrollview01, idViewpager, layoutCourse, layoutFm, layoutJiangtang, layoutShiwu,
          layoutShop, layoutTangquan, layoutWenzhang, layoutYonghu, lltSearchBg, searchKeyword,
          searchResult);
    }
    // Resolves the ID of the failed lookup to its resource name for the message, such as one
    // ending in id/search_keyword if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the layout activity_search2 to typed view fields. Either inflate overload builds the
 * tree from R.layout.activity_search2 and hands its root to bind. bind looks up 24 required
 * descendants by ID in a fixed order and passes them, with the root cast to LinearLayout, to the
 * private constructor. Because bind is the only caller of that constructor, every field of a
 * returned binding is non-null. A tree lacking any of those IDs makes bind throw instead of
 * returning.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import so.ttq.R;

/**
 * Implements ViewBinding so callers reach the root through getRoot, while the public final fields
 * give screen code direct handles to each child view without further lookups.
 */
public final class ActivitySearch2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearHistory;

  @NonNull
  public final CardView historyLayout;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final TabLayout idPagerSlidingTabStrip;

  @NonNull
  public final ViewPager idViewpager;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout layoutCourse;

  @NonNull
  public final LinearLayout layoutFm;

  @NonNull
  public final LinearLayout layoutJiangtang;

  @NonNull
  public final LinearLayout layoutShiping;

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
  public final View line;

  @NonNull
  public final CardView lltSearchBg;

  @NonNull
  public final EditText searchContent;

  @NonNull
  public final RecyclerView searchHistoryList;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout searchResult;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself stores the references and checks nothing.
   */
  private ActivitySearch2Binding(@NonNull LinearLayout rootView, @NonNull TextView clearHistory,
      @NonNull CardView historyLayout, @NonNull TextView historyTitle,
      @NonNull TabLayout idPagerSlidingTabStrip, @NonNull ViewPager idViewpager,
      @NonNull ImageView imgBack, @NonNull ImageView imgDelete, @NonNull ImageView imgSearch,
      @NonNull LinearLayout layoutCourse, @NonNull LinearLayout layoutFm,
      @NonNull LinearLayout layoutJiangtang, @NonNull LinearLayout layoutShiping,
      @NonNull LinearLayout layoutShiwu, @NonNull LinearLayout layoutShop,
      @NonNull LinearLayout layoutTangquan, @NonNull LinearLayout layoutWenzhang,
      @NonNull LinearLayout layoutYonghu, @NonNull View line, @NonNull CardView lltSearchBg,
      @NonNull EditText searchContent, @NonNull RecyclerView searchHistoryList,
      @NonNull LinearLayout searchLayout, @NonNull LinearLayout searchResult,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.clearHistory = clearHistory;
    this.historyLayout = historyLayout;
    this.historyTitle = historyTitle;
    this.idPagerSlidingTabStrip = idPagerSlidingTabStrip;
    this.idViewpager = idViewpager;
    this.imgBack = imgBack;
    this.imgDelete = imgDelete;
    this.imgSearch = imgSearch;
    this.layoutCourse = layoutCourse;
    this.layoutFm = layoutFm;
    this.layoutJiangtang = layoutJiangtang;
    this.layoutShiping = layoutShiping;
    this.layoutShiwu = layoutShiwu;
    this.layoutShop = layoutShop;
    this.layoutTangquan = layoutTangquan;
    this.layoutWenzhang = layoutWenzhang;
    this.layoutYonghu = layoutYonghu;
    this.line = line;
    this.lltSearchBg = lltSearchBg;
    this.searchContent = searchContent;
    this.searchHistoryList = searchHistoryList;
    this.searchLayout = searchLayout;
    this.searchResult = searchResult;
    this.tvSearch = tvSearch;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, matching the cast bind applies to the
   * root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent nothing is attached and the root gets no container-specific layout params,
   * so the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ActivitySearch2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's layout attributes become parent-specific params, but
   * always with attachToRoot false, because attaching inside inflate would return parent instead
   * of the layout's own root. When attachToParent is true, parent must be non-null since addView
   * is called on it.
   */
  @NonNull
  public static ActivitySearch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search2, parent, false);
    // The view is added before bind runs, so if bind throws, the incomplete tree is already inside
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, otherwise the cast in the final return throws
   * ClassCastException, and only after every lookup has succeeded.
   */
  @NonNull
  public static ActivitySearch2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is a shared failure exit: each step stores its ID in id before the lookup,
    // so a break leaves id naming the first view not found. Lookups run in the listed order, so
    // when several IDs are absent only the earliest is reported.
    missingId: {
      id = R.id.clear_history;
      // findChildViewById searches below rootView and returns null when nothing there carries the
      // ID; a match of another class throws ClassCastException at this assignment instead of
      // reaching the null check.
      TextView clearHistory = ViewBindings.findChildViewById(rootView, id);
      if (clearHistory == null) {
        break missingId;
      }

      id = R.id.history_layout;
      CardView historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.history_title;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.id_PagerSlidingTabStrip;
      TabLayout idPagerSlidingTabStrip = ViewBindings.findChildViewById(rootView, id);
      if (idPagerSlidingTabStrip == null) {
        break missingId;
      }

      id = R.id.id_viewpager;
      ViewPager idViewpager = ViewBindings.findChildViewById(rootView, id);
      if (idViewpager == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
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

      id = R.id.layout_shiping;
      LinearLayout layoutShiping = ViewBindings.findChildViewById(rootView, id);
      if (layoutShiping == null) {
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

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llt_search_bg;
      CardView lltSearchBg = ViewBindings.findChildViewById(rootView, id);
      if (lltSearchBg == null) {
        break missingId;
      }

      id = R.id.search_content;
      EditText searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.search_history_list;
      RecyclerView searchHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryList == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_result;
      LinearLayout searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. Argument order must follow the
      // constructor's parameters, because many share a type and a swap would still compile.
      return new ActivitySearch2Binding((LinearLayout) rootView, clearHistory, historyLayout,
          historyTitle, idPagerSlidingTabStrip, idViewpager, imgBack, imgDelete, imgSearch,
          layoutCourse, layoutFm, layoutJiangtang, layoutShiping, layoutShiwu, layoutShop,
          layoutTangquan, layoutWenzhang, layoutYonghu, line, lltSearchBg, searchContent,
          searchHistoryList, searchLayout, searchResult, tvSearch);
    }
    // Turns the numeric ID left by the failed lookup into its resource name in package:type/entry
    // form; for example, a missing history_layout yields a name ending in id/history_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view fails here rather than leaving a null field. The local missingId
    // does not clash with the label of the same name, since Java keeps labels and variables apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

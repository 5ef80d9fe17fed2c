/*
 * Binds the thirteen required children of a LinearLayout root to public final fields; they include
 * a search text field, a TabLayout, a ViewPager and several LinearLayout sections. Both inflate
 * overloads end in bind, which looks up each child by id in a fixed order and, once all are found,
 * builds the binding through the private constructor. The first failed lookup exits the labeled
 * block with id still set to that child's id, which is turned into a resource name for the error.
 * The class does not connect the TabLayout to the ViewPager or fill either one; callers do that
 * through the fields.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import so.ttq.R;

/**
 * A view binding class for the layout file {@code activity_share_search.xml}.
 */
public final class ActivityShareSearchBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, not Button, so the view under btn_search must be an ImageView or the
   * assignment in bind throws ClassCastException.
   */
  public final ImageView btnSearch;

  public final EditText edittextSearchContext;

  /**
   * Typed as TabLayout, so the view under id_PagerSlidingTabStrip must be a TabLayout for bind to
   * succeed.
   */
  public final TabLayout idPagerSlidingTabStrip;

  public final ImageView idShareDetialImgBack;

  public final ViewPager idViewpager;

  public final ImageView imgDelete;

  public final LinearLayout layoutClassroom;

  public final LinearLayout layoutCourse;

  public final LinearLayout layoutGoods;

  public final LinearLayout layoutShiwu;

  public final LinearLayout layoutWenzhang;

  public final LinearLayout searchKeyword;

  public final LinearLayout searchResult;

  /**
   * Private; bind calls it only after all thirteen lookups succeed, so none of the stored fields
   * is null.
   */
  private ActivityShareSearchBinding(LinearLayout rootView, ImageView btnSearch,
      EditText edittextSearchContext, TabLayout idPagerSlidingTabStrip,
      ImageView idShareDetialImgBack, ViewPager idViewpager, ImageView imgDelete,
      LinearLayout layoutClassroom, LinearLayout layoutCourse, LinearLayout layoutGoods,
      LinearLayout layoutShiwu, LinearLayout layoutWenzhang, LinearLayout searchKeyword,
      LinearLayout searchResult) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.edittextSearchContext = edittextSearchContext;
    this.idPagerSlidingTabStrip = idPagerSlidingTabStrip;
    this.idShareDetialImgBack = idShareDetialImgBack;
    this.idViewpager = idViewpager;
    this.imgDelete = imgDelete;
    this.layoutClassroom = layoutClassroom;
    this.layoutCourse = layoutCourse;
    this.layoutGoods = layoutGoods;
    this.layoutShiwu = layoutShiwu;
    this.layoutWenzhang = layoutWenzhang;
    this.searchKeyword = searchKeyword;
    this.searchResult = searchResult;
  }

  /**
   * Returns the LinearLayout root directly, saving callers a cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is not added anywhere; the caller places getRoot() itself.
   */
  public static ActivityShareSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityShareSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater's return value the new root rather than the parent, so bind
    // searches the right tree; the parent is still used for the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_share_search, parent, false);
    if (attachToParent) {
      // Manual attachment runs before bind, so the root stays in parent even if bind then throws;
      // a null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityShareSearchBinding bind(View rootView) {
    // Looks up each required child view; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // Lookups run in alphabetical order of resource name; this order decides which id is
      // reported when several are missing.
      id = R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edittext_search_context;
      EditText edittextSearchContext = ViewBindings.findChildViewById(rootView, id);
      if (edittextSearchContext == null) {
        break missingId;
      }

      id = R.id.id_PagerSlidingTabStrip;
      TabLayout idPagerSlidingTabStrip = ViewBindings.findChildViewById(rootView, id);
      if (idPagerSlidingTabStrip == null) {
        break missingId;
      }

      id = R.id.id_share_detial_img_back;
      ImageView idShareDetialImgBack = ViewBindings.findChildViewById(rootView, id);
      if (idShareDetialImgBack == null) {
        break missingId;
      }

      // If id_viewpager is missing but the four views before it exist, the break leaves id at
      // R.id.id_viewpager and the eight lookups after it never run.
      id = R.id.id_viewpager;
      ViewPager idViewpager = ViewBindings.findChildViewById(rootView, id);
      if (idViewpager == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.layout_classroom;
      LinearLayout layoutClassroom = ViewBindings.findChildViewById(rootView, id);
      if (layoutClassroom == null) {
        break missingId;
      }

      id = R.id.layout_course;
      LinearLayout layoutCourse = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourse == null) {
        break missingId;
      }

      id = R.id.layout_goods;
      LinearLayout layoutGoods = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoods == null) {
        break missingId;
      }

      id = R.id.layout_shiwu;
      LinearLayout layoutShiwu = ViewBindings.findChildViewById(rootView, id);
      if (layoutShiwu == null) {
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

      // Reached only when every lookup found its view; the root is cast last, so a root of the
      // wrong type is detected only after all children are present.
      return new ActivityShareSearchBinding((LinearLayout) rootView, btnSearch,
          edittextSearchContext, idPagerSlidingTabStrip, idShareDetialImgBack, idViewpager,
          imgDelete, layoutClassroom, layoutCourse, layoutGoods, layoutShiwu, layoutWenzhang,
          searchKeyword, searchResult);
    }
    // Converts the last id assigned before the break into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException rather than a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

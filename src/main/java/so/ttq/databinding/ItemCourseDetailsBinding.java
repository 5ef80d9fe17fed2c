/*
 * Binds the item_course_details layout by collecting fifteen views from its LinearLayout root: two
 * images, a RecyclerView, four LinearLayouts, seven text views and one plain View. The inflate
 * overloads produce the root and pass it to bind. bind looks up each child by id in a fixed order,
 * takes rootLayout straight from the root itself, and then builds the binding. A missing child
 * ends bind with a NullPointerException carrying that child's resource name. A root that is not a
 * LinearLayout ends it with a ClassCastException.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemCourseDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCourseItemBanner;

  @NonNull
  public final ImageView imgCourseLock;

  /**
   * Held only as a reference. The binding sets no adapter or layout manager on it, so whoever uses
   * this binding must configure it before it can show items.
   */
  @NonNull
  public final RecyclerView knowledgeImgList;

  @NonNull
  public final LinearLayout lyCourseConclusion;

  @NonNull
  public final LinearLayout lyCourseItemStatue;

  /**
   * Found by the id ly_root through a descendant lookup, so it is a view nested under the root and
   * not the root object itself.
   */
  @NonNull
  public final LinearLayout lyRoot;

  /**
   * The same object as rootView and getRoot(), exposed under a second name. It is not found by a
   * lookup, so it can never be reported as missing.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvCourseItemConclusion;

  @NonNull
  public final TextView tvCourseItemKnowledgePoint;

  @NonNull
  public final TextView tvCourseItemStatue;

  @NonNull
  public final TextView tvCourseItemStatueHint;

  @NonNull
  public final TextView tvCourseItemTitle;

  @NonNull
  public final TextView tvCourseItemType;

  @NonNull
  public final TextView tvHint1;

  /**
   * Declared as a plain View, so any widget type carrying the id view_decoration satisfies the
   * lookup.
   */
  @NonNull
  public final View viewDecoration;

  private ItemCourseDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCourseItemBanner, @NonNull ImageView imgCourseLock,
      @NonNull RecyclerView knowledgeImgList, @NonNull LinearLayout lyCourseConclusion,
      @NonNull LinearLayout lyCourseItemStatue, @NonNull LinearLayout lyRoot,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvCourseItemConclusion,
      @NonNull TextView tvCourseItemKnowledgePoint, @NonNull TextView tvCourseItemStatue,
      @NonNull TextView tvCourseItemStatueHint, @NonNull TextView tvCourseItemTitle,
      @NonNull TextView tvCourseItemType, @NonNull TextView tvHint1, @NonNull View viewDecoration) {
    this.rootView = rootView;
    this.imgCourseItemBanner = imgCourseItemBanner;
    this.imgCourseLock = imgCourseLock;
    this.knowledgeImgList = knowledgeImgList;
    this.lyCourseConclusion = lyCourseConclusion;
    this.lyCourseItemStatue = lyCourseItemStatue;
    this.lyRoot = lyRoot;
    this.rootLayout = rootLayout;
    this.tvCourseItemConclusion = tvCourseItemConclusion;
    this.tvCourseItemKnowledgePoint = tvCourseItemKnowledgePoint;
    this.tvCourseItemStatue = tvCourseItemStatue;
    this.tvCourseItemStatueHint = tvCourseItemStatueHint;
    this.tvCourseItemTitle = tvCourseItemTitle;
    this.tvCourseItemType = tvCourseItemType;
    this.tvHint1 = tvHint1;
    this.viewDecoration = viewDecoration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a container no layout params come from a parent, so the root's layout_ size
    // attributes are not used at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because false prevents the inflater from
    // attaching. A true attachToParent requires a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.item_course_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it names the child that was missing.
    int id;
    // The lookups run in the order written, and the first null jumps past the constructor to the
    // error below. For example, if both images are found but knowledge_img_list is absent, the
    // exception names knowledge_img_list.
    missingId: {
      id = R.id.img_course_item_banner;
      ImageView imgCourseItemBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseItemBanner == null) {
        break missingId;
      }

      id = R.id.img_course_lock;
      ImageView imgCourseLock = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseLock == null) {
        break missingId;
      }

      id = R.id.knowledge_img_list;
      // The lookup's return type follows the variable it is assigned to. A view with this id that
      // is not a RecyclerView would fail with ClassCastException here instead of breaking.
      RecyclerView knowledgeImgList = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeImgList == null) {
        break missingId;
      }

      id = R.id.ly_course_conclusion;
      LinearLayout lyCourseConclusion = ViewBindings.findChildViewById(rootView, id);
      if (lyCourseConclusion == null) {
        break missingId;
      }

      id = R.id.ly_course_item_statue;
      LinearLayout lyCourseItemStatue = ViewBindings.findChildViewById(rootView, id);
      if (lyCourseItemStatue == null) {
        break missingId;
      }

      id = R.id.ly_root;
      LinearLayout lyRoot = ViewBindings.findChildViewById(rootView, id);
      if (lyRoot == null) {
        break missingId;
      }

      // This cast sits in the middle of the sequence. A root that is not a LinearLayout throws
      // ClassCastException after the six lookups above succeed but before any of the text views
      // are searched for.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_course_item_conclusion;
      TextView tvCourseItemConclusion = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseItemConclusion == null) {
        break missingId;
      }

      id = R.id.tv_course_item_knowledge_point;
      TextView tvCourseItemKnowledgePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseItemKnowledgePoint == null) {
        break missingId;
      }

      id = R.id.tv_course_item_statue;
      TextView tvCourseItemStatue = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseItemStatue == null) {
        break missingId;
      }

      id = R.id.tv_course_item_statue_hint;
      TextView tvCourseItemStatueHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseItemStatueHint == null) {
        break missingId;
      }

      id = R.id.tv_course_item_title;
      TextView tvCourseItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_item_type;
      TextView tvCourseItemType = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseItemType == null) {
        break missingId;
      }

      id = R.id.tv_hint1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.view_decoration;
      View viewDecoration = ViewBindings.findChildViewById(rootView, id);
      if (viewDecoration == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as rootLayout, so both
      // fields always point to one view.
      return new ItemCourseDetailsBinding((LinearLayout) rootView, imgCourseItemBanner,
          imgCourseLock, knowledgeImgList, lyCourseConclusion, lyCourseItemStatue, lyRoot,
          rootLayout, tvCourseItemConclusion, tvCourseItemKnowledgePoint, tvCourseItemStatue,
          tvCourseItemStatueHint, tvCourseItemTitle, tvCourseItemType, tvHint1, viewDecoration);
    }
    // Reached only by a break. The numeric id is converted to its resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_course_details_vertical layout, whose LinearLayout root holds twelve child views:
 * a lock image, two LinearLayouts and nine text views. Compared with ItemCourseDetailsBinding it
 * has no banner image, RecyclerView, decoration view or separate root alias, and it adds tvSeeAll.
 * inflate creates the root and delegates to bind. bind looks up each child by id in order and
 * builds the binding only when every lookup succeeds. Otherwise it throws a NullPointerException
 * with the first missing id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemCourseDetailsVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same id name, img_course_lock, as the field in ItemCourseDetailsBinding. Code that
   * handles both kinds of item can set these shared views in the same way.
   */
  @NonNull
  public final ImageView imgCourseLock;

  @NonNull
  public final LinearLayout lyCourseConclusion;

  @NonNull
  public final LinearLayout lyCourseItemStatue;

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
   * Appears only in this vertical layout among the course detail bindings, and it is looked up
   * last.
   */
  @NonNull
  public final TextView tvSeeAll;

  private ItemCourseDetailsVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCourseLock, @NonNull LinearLayout lyCourseConclusion,
      @NonNull LinearLayout lyCourseItemStatue, @NonNull TextView tvCourseItemConclusion,
      @NonNull TextView tvCourseItemKnowledgePoint, @NonNull TextView tvCourseItemStatue,
      @NonNull TextView tvCourseItemStatueHint, @NonNull TextView tvCourseItemTitle,
      @NonNull TextView tvCourseItemType, @NonNull TextView tvHint1, @NonNull TextView tvSeeAll) {
    this.rootView = rootView;
    this.imgCourseLock = imgCourseLock;
    this.lyCourseConclusion = lyCourseConclusion;
    this.lyCourseItemStatue = lyCourseItemStatue;
    this.tvCourseItemConclusion = tvCourseItemConclusion;
    this.tvCourseItemKnowledgePoint = tvCourseItemKnowledgePoint;
    this.tvCourseItemStatue = tvCourseItemStatue;
    this.tvCourseItemStatueHint = tvCourseItemStatueHint;
    this.tvCourseItemTitle = tvCourseItemTitle;
    this.tvCourseItemType = tvCourseItemType;
    this.tvHint1 = tvHint1;
    this.tvSeeAll = tvSeeAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDetailsVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDetailsVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching is left to the addView
    // below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_course_details_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDetailsVerticalBinding bind(@NonNull View rootView) {
    // Keeps the id being searched, so that after a break the error message can name the view that
    // was not found.
    int id;
    // Each null lookup breaks out of this block. For example, if the first eleven children are
    // found and tv_see_all is missing, id is R.id.tv_see_all and the exception reports that name.
    missingId: {
      id = R.id.img_course_lock;
      ImageView imgCourseLock = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseLock == null) {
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

      id = R.id.tv_see_all;
      TextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      // The root cast happens only after all twelve lookups pass. A non-LinearLayout root
      // therefore fails with ClassCastException, not with the missing-id error.
      return new ItemCourseDetailsVerticalBinding((LinearLayout) rootView, imgCourseLock,
          lyCourseConclusion, lyCourseItemStatue, tvCourseItemConclusion,
          tvCourseItemKnowledgePoint, tvCourseItemStatue, tvCourseItemStatueHint,
          tvCourseItemTitle, tvCourseItemType, tvHint1, tvSeeAll);
    }
    // Reached solely through a break, so id always refers to the first child whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

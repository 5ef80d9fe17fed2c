/*
 * Gives typed access to the ten id-bearing views of the activity_course_test_ranking layout,
 * including a RecyclerView and a plain View. inflate creates the tree and passes its root to bind,
 * and bind can also be called on a root built elsewhere. bind resolves the ids one after another
 * and constructs the object only when none is null. Otherwise it throws a NullPointerException
 * naming the first missing id, so an instance never holds a null field.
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

public final class ActivityCourseTestRankingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind stores the root it was given after casting it to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCourseBanner;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout lyCourseTestMyRate;

  @NonNull
  public final LinearLayout lyCourseTestRate;

  /**
   * Holds the list view only; an adapter and a layout manager have to be attached by the caller
   * before it shows any rows.
   */
  @NonNull
  public final RecyclerView recyclerviewRanking;

  @NonNull
  public final TextView tvCourseClassTitle;

  @NonNull
  public final TextView tvCourseTestRate;

  @NonNull
  public final TextView tvCourseTestScore;

  @NonNull
  public final TextView tvCourseTestTime;

  /**
   * Typed as plain View, so only View methods such as visibility and background are available
   * without a cast.
   */
  @NonNull
  public final View viewLine;

  private ActivityCourseTestRankingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCourseBanner, @NonNull ImageView imgIcon,
      @NonNull LinearLayout lyCourseTestMyRate, @NonNull LinearLayout lyCourseTestRate,
      @NonNull RecyclerView recyclerviewRanking, @NonNull TextView tvCourseClassTitle,
      @NonNull TextView tvCourseTestRate, @NonNull TextView tvCourseTestScore,
      @NonNull TextView tvCourseTestTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgCourseBanner = imgCourseBanner;
    this.imgIcon = imgIcon;
    this.lyCourseTestMyRate = lyCourseTestMyRate;
    this.lyCourseTestRate = lyCourseTestRate;
    this.recyclerviewRanking = recyclerviewRanking;
    this.tvCourseClassTitle = tvCourseClassTitle;
    this.tvCourseTestRate = tvCourseTestRate;
    this.tvCourseTestScore = tvCourseTestScore;
    this.tvCourseTestTime = tvCourseTestTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseTestRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseTestRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root, not parent. parent only
    // contributes layout parameters, and a requested attach is done by addView next, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_course_test_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseTestRankingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order and the block is left at the first null. For example, with
      // img_icon and view_line both absent, only img_icon appears in the message.
      id = R.id.img_course_banner;
      ImageView imgCourseBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseBanner == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.ly_course_test_my_rate;
      LinearLayout lyCourseTestMyRate = ViewBindings.findChildViewById(rootView, id);
      if (lyCourseTestMyRate == null) {
        break missingId;
      }

      id = R.id.ly_course_test_rate;
      LinearLayout lyCourseTestRate = ViewBindings.findChildViewById(rootView, id);
      if (lyCourseTestRate == null) {
        break missingId;
      }

      id = R.id.recyclerview_ranking;
      RecyclerView recyclerviewRanking = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewRanking == null) {
        break missingId;
      }

      id = R.id.tv_course_class_title;
      TextView tvCourseClassTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseClassTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_test_rate;
      TextView tvCourseTestRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTestRate == null) {
        break missingId;
      }

      id = R.id.tv_course_test_score;
      TextView tvCourseTestScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTestScore == null) {
        break missingId;
      }

      id = R.id.tv_course_test_time;
      TextView tvCourseTestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTestTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // All ten views were found. The cast requires the root to be a LinearLayout; otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new ActivityCourseTestRankingBinding((LinearLayout) rootView, imgCourseBanner, imgIcon,
          lyCourseTestMyRate, lyCourseTestRate, recyclerviewRanking, tvCourseClassTitle,
          tvCourseTestRate, tvCourseTestScore, tvCourseTestTime, viewLine);
    }
    // Builds the message from the id left in id by the break. For example, if only the last lookup
    // failed, the message holds a name of the form package:id/view_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

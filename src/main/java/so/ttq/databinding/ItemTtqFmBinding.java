/*
 * Gives typed access to the nine views of the item_ttq_fm layout: a circular progress view, three
 * images, an inner RelativeLayout and four text views. inflate creates the tree from
 * R.layout.item_ttq_fm and always finishes in bind. bind looks the views up one by one in a fixed
 * order and builds the binding only when every one was found. Callers keep the binding and use its
 * public fields and getRoot instead of calling findViewById themselves.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.v4.custom.CircularProgressView;

public final class ItemTtqFmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularProgressView cpvView;

  @NonNull
  public final ImageView ivCourseDetailPlay;

  @NonNull
  public final ImageView ivFmHead;

  @NonNull
  public final ImageView ivFmPlay;

  @NonNull
  public final RelativeLayout rl01;

  @NonNull
  public final TextView tvFmCount;

  @NonNull
  public final TextView tvFmTime;

  @NonNull
  public final TextView tvFmTips;

  @NonNull
  public final TextView tvFmTitle;

  private ItemTtqFmBinding(@NonNull RelativeLayout rootView, @NonNull CircularProgressView cpvView,
      @NonNull ImageView ivCourseDetailPlay, @NonNull ImageView ivFmHead,
      @NonNull ImageView ivFmPlay, @NonNull RelativeLayout rl01, @NonNull TextView tvFmCount,
      @NonNull TextView tvFmTime, @NonNull TextView tvFmTips, @NonNull TextView tvFmTitle) {
    this.rootView = rootView;
    this.cpvView = cpvView;
    this.ivCourseDetailPlay = ivCourseDetailPlay;
    this.ivFmHead = ivFmHead;
    this.ivFmPlay = ivFmPlay;
    this.rl01 = rl01;
    this.tvFmCount = tvFmCount;
    this.tvFmTime = tvFmTime;
    this.tvFmTips = tvFmTips;
    this.tvFmTitle = tvFmTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTtqFmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTtqFmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false while a parent is given still gives the root the parent's layout
    // params. The addView that follows is the only place the root gets attached.
    View root = inflater.inflate(R.layout.item_ttq_fm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTtqFmBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in field order. For example, if cpv_view and iv_course_detail_play exist but
    // iv_fm_head does not, id is left at R.id.iv_fm_head, the remaining six lookups are skipped
    // and the exception names iv_fm_head.
    missingId: {
      id = R.id.cpv_view;
      // The lookup's result type is inferred from the variable, so a view with this ID but another
      // class fails with ClassCastException at the assignment rather than returning null.
      CircularProgressView cpvView = ViewBindings.findChildViewById(rootView, id);
      if (cpvView == null) {
        break missingId;
      }

      id = R.id.iv_course_detail_play;
      ImageView ivCourseDetailPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseDetailPlay == null) {
        break missingId;
      }

      id = R.id.iv_fm_head;
      ImageView ivFmHead = ViewBindings.findChildViewById(rootView, id);
      if (ivFmHead == null) {
        break missingId;
      }

      id = R.id.iv_fm_play;
      ImageView ivFmPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivFmPlay == null) {
        break missingId;
      }

      id = R.id.rl_01;
      RelativeLayout rl01 = ViewBindings.findChildViewById(rootView, id);
      if (rl01 == null) {
        break missingId;
      }

      id = R.id.tv_fm_count;
      TextView tvFmCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFmCount == null) {
        break missingId;
      }

      id = R.id.tv_fm_time;
      TextView tvFmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFmTime == null) {
        break missingId;
      }

      id = R.id.tv_fm_tips;
      TextView tvFmTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFmTips == null) {
        break missingId;
      }

      id = R.id.tv_fm_title;
      TextView tvFmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFmTitle == null) {
        break missingId;
      }

      // Only reached after all nine lookups returned non-null; the root must be a RelativeLayout
      // or the cast throws ClassCastException.
      return new ItemTtqFmBinding((RelativeLayout) rootView, cpvView, ivCourseDetailPlay, ivFmHead,
          ivFmPlay, rl01, tvFmCount, tvFmTime, tvFmTips, tvFmTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

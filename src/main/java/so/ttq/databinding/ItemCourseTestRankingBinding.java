/*
 * Binds the item_course_test_ranking layout to typed fields: a LinearLayout root with a
 * GenderView, an ImageView and six TextViews. The inflate overloads inflate the layout and pass
 * the root to bind. bind finds the eight children one by one in declaration order and builds the
 * binding only after every lookup succeeds. A missing child stops the lookups at that point and
 * raises a NullPointerException carrying the child's resource name.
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
import so.ttq.ui.GenderView;

/**
 * Instances are made only by bind, so every field refers to a view that was found; the fields are
 * final and set once in the constructor.
 */
public final class ItemCourseTestRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GenderView idItemGenderview01;

  @NonNull
  public final ImageView imgMemberIcon;

  @NonNull
  public final TextView tvCourseTestScore;

  @NonNull
  public final TextView tvCourseTestTime;

  @NonNull
  public final TextView tvCourseTestUsetime;

  @NonNull
  public final TextView tvMemberInfo;

  @NonNull
  public final TextView tvMemberNickname;

  @NonNull
  public final TextView tvSerialNumber;

  private ItemCourseTestRankingBinding(@NonNull LinearLayout rootView,
      @NonNull GenderView idItemGenderview01, @NonNull ImageView imgMemberIcon,
      @NonNull TextView tvCourseTestScore, @NonNull TextView tvCourseTestTime,
      @NonNull TextView tvCourseTestUsetime, @NonNull TextView tvMemberInfo,
      @NonNull TextView tvMemberNickname, @NonNull TextView tvSerialNumber) {
    this.rootView = rootView;
    this.idItemGenderview01 = idItemGenderview01;
    this.imgMemberIcon = imgMemberIcon;
    this.tvCourseTestScore = tvCourseTestScore;
    this.tvCourseTestTime = tvCourseTestTime;
    this.tvCourseTestUsetime = tvCourseTestUsetime;
    this.tvMemberInfo = tvMemberInfo;
    this.tvMemberNickname = tvMemberNickname;
    this.tvSerialNumber = tvSerialNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static ItemCourseTestRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseTestRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; attaching happens below with addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_test_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseTestRankingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The eight lookups run in a fixed order and the first absent one wins. With
    // tv_course_test_time and tv_serial_number both missing, id holds R.id.tv_course_test_time
    // when the block exits, so only that name is reported.
    missingId: {
      id = R.id.id_item_genderview_01;
      // The result is typed by the variable, so a view with this ID that is not a GenderView makes
      // the assignment throw ClassCastException instead of breaking out.
      GenderView idItemGenderview01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemGenderview01 == null) {
        break missingId;
      }

      id = R.id.img_member_icon;
      ImageView imgMemberIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgMemberIcon == null) {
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

      id = R.id.tv_course_test_usetime;
      TextView tvCourseTestUsetime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTestUsetime == null) {
        break missingId;
      }

      id = R.id.tv_member_info;
      TextView tvMemberInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberInfo == null) {
        break missingId;
      }

      id = R.id.tv_member_nickname;
      TextView tvMemberNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberNickname == null) {
        break missingId;
      }

      id = R.id.tv_serial_number;
      TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the root itself must be a LinearLayout
      // for the cast to succeed.
      return new ItemCourseTestRankingBinding((LinearLayout) rootView, idItemGenderview01,
          imgMemberIcon, tvCourseTestScore, tvCourseTestTime, tvCourseTestUsetime, tvMemberInfo,
          tvMemberNickname, tvSerialNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_course_test_result layout in an object whose thirteen public fields point at
 * its id-bearing views, so callers set texts and images without their own lookups. Both inflate
 * methods create the tree and delegate to bind, which can also be used on an existing root. bind
 * finds each id in turn. It either builds the object with every field non-null or throws a
 * NullPointerException naming the first id it could not find.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ActivityCourseTestResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout despite the bt prefix, so callers handle the container itself rather
   * than a Button.
   */
  @NonNull
  public final LinearLayout btClassNext;

  @NonNull
  public final Button btTestAgain;

  /**
   * Typed as TextView, not Button, as is buttonCourseTestShare below; any View can still take a
   * click listener.
   */
  @NonNull
  public final TextView buttonCourseTestRanking;

  @NonNull
  public final TextView buttonCourseTestShare;

  @NonNull
  public final ImageView imgClassBanner;

  @NonNull
  public final ImageView imgCourseTestHint;

  @NonNull
  public final TextView tvClassConclusion;

  @NonNull
  public final TextView tvCourseClassRate;

  /**
   * The field name follows the id tv_course_class_scroe that bind looks up for it.
   */
  @NonNull
  public final TextView tvCourseClassScroe;

  @NonNull
  public final TextView tvCourseClassTime;

  @NonNull
  public final TextView tvCourseClassTitle;

  @NonNull
  public final TextView tvCourseTestHint1;

  @NonNull
  public final TextView tvCourseTestHint2;

  /**
   * Private; bind is the only caller, and it passes views already checked for null in this
   * parameter order.
   */
  private ActivityCourseTestResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btClassNext, @NonNull Button btTestAgain,
      @NonNull TextView buttonCourseTestRanking, @NonNull TextView buttonCourseTestShare,
      @NonNull ImageView imgClassBanner, @NonNull ImageView imgCourseTestHint,
      @NonNull TextView tvClassConclusion, @NonNull TextView tvCourseClassRate,
      @NonNull TextView tvCourseClassScroe, @NonNull TextView tvCourseClassTime,
      @NonNull TextView tvCourseClassTitle, @NonNull TextView tvCourseTestHint1,
      @NonNull TextView tvCourseTestHint2) {
    this.rootView = rootView;
    this.btClassNext = btClassNext;
    this.btTestAgain = btTestAgain;
    this.buttonCourseTestRanking = buttonCourseTestRanking;
    this.buttonCourseTestShare = buttonCourseTestShare;
    this.imgClassBanner = imgClassBanner;
    this.imgCourseTestHint = imgCourseTestHint;
    this.tvClassConclusion = tvClassConclusion;
    this.tvCourseClassRate = tvCourseClassRate;
    this.tvCourseClassScroe = tvCourseClassScroe;
    this.tvCourseClassTime = tvCourseClassTime;
    this.tvCourseClassTitle = tvCourseClassTitle;
    this.tvCourseTestHint1 = tvCourseTestHint1;
    this.tvCourseTestHint2 = tvCourseTestHint2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received as its root.
    return rootView;
  }

  @NonNull
  public static ActivityCourseTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root is inflated without parent layout parameters
    // and left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root rather than parent. A requested
    // attach follows through addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_course_test_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing view raises the exception after the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCourseTestResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id is reported. If bt_test_again and
      // tv_course_test_hint2 were both missing, the break at bt_test_again ends the block first.
      id = R.id.bt_class_next;
      LinearLayout btClassNext = ViewBindings.findChildViewById(rootView, id);
      if (btClassNext == null) {
        break missingId;
      }

      id = R.id.bt_test_again;
      Button btTestAgain = ViewBindings.findChildViewById(rootView, id);
      if (btTestAgain == null) {
        break missingId;
      }

      id = R.id.button_course_test_ranking;
      TextView buttonCourseTestRanking = ViewBindings.findChildViewById(rootView, id);
      if (buttonCourseTestRanking == null) {
        break missingId;
      }

      id = R.id.button_course_test_share;
      TextView buttonCourseTestShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonCourseTestShare == null) {
        break missingId;
      }

      id = R.id.img_class_banner;
      ImageView imgClassBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgClassBanner == null) {
        break missingId;
      }

      id = R.id.img_course_test_hint;
      ImageView imgCourseTestHint = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseTestHint == null) {
        break missingId;
      }

      id = R.id.tv_class_conclusion;
      TextView tvClassConclusion = ViewBindings.findChildViewById(rootView, id);
      if (tvClassConclusion == null) {
        break missingId;
      }

      id = R.id.tv_course_class_rate;
      TextView tvCourseClassRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseClassRate == null) {
        break missingId;
      }

      id = R.id.tv_course_class_scroe;
      TextView tvCourseClassScroe = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseClassScroe == null) {
        break missingId;
      }

      id = R.id.tv_course_class_time;
      TextView tvCourseClassTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseClassTime == null) {
        break missingId;
      }

      id = R.id.tv_course_class_title;
      TextView tvCourseClassTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseClassTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_test_hint1;
      TextView tvCourseTestHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTestHint1 == null) {
        break missingId;
      }

      id = R.id.tv_course_test_hint2;
      TextView tvCourseTestHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTestHint2 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view. The root must be a LinearLayout,
      // or this cast throws ClassCastException.
      return new ActivityCourseTestResultBinding((LinearLayout) rootView, btClassNext, btTestAgain,
          buttonCourseTestRanking, buttonCourseTestShare, imgClassBanner, imgCourseTestHint,
          tvClassConclusion, tvCourseClassRate, tvCourseClassScroe, tvCourseClassTime,
          tvCourseClassTitle, tvCourseTestHint1, tvCourseTestHint2);
    }
    // id holds the id of the failed lookup. getResourceName produces its full resource name for
    // the message, and throws Resources.NotFoundException instead if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

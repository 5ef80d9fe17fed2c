/*
 * Binds the item_course_buy layout, whose LinearLayout root holds one image view and four text
 * views. Both inflate overloads inflate the layout and hand the root to bind. bind searches for
 * each child by id in a fixed order and either returns a binding that holds all five views or
 * throws a NullPointerException naming the first id it could not find.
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

public final class ItemCourseBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCourseBuy;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvCoursePrice;

  @NonNull
  public final TextView tvCourseSubTitle;

  @NonNull
  public final TextView tvCourseTitle;

  private ItemCourseBuyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCourseBuy,
      @NonNull TextView tvCourseCount, @NonNull TextView tvCoursePrice,
      @NonNull TextView tvCourseSubTitle, @NonNull TextView tvCourseTitle) {
    this.rootView = rootView;
    this.imgCourseBuy = imgCourseBuy;
    this.tvCourseCount = tvCourseCount;
    this.tvCoursePrice = tvCoursePrice;
    this.tvCourseSubTitle = tvCourseSubTitle;
    this.tvCourseTitle = tvCourseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so no parent layout params are built for the root and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops the inflater from attaching the view. Attaching is done by the
    // explicit addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_course_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseBuyBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the id left here after a break identifies the missing view
    // for the error message.
    int id;
    // The checks run in declaration order and stop at the first null. If both tv_course_count and
    // tv_course_price were absent, only tv_course_count would be reported.
    missingId: {
      id = R.id.img_course_buy;
      ImageView imgCourseBuy = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseBuy == null) {
        break missingId;
      }

      id = R.id.tv_course_count;
      TextView tvCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_course_price;
      TextView tvCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursePrice == null) {
        break missingId;
      }

      id = R.id.tv_course_sub_title;
      TextView tvCourseSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root of the wrong type fails
      // with ClassCastException and not with the missing-id exception.
      return new ItemCourseBuyBinding((LinearLayout) rootView, imgCourseBuy, tvCourseCount,
          tvCoursePrice, tvCourseSubTitle, tvCourseTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text
    // shows a readable id and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

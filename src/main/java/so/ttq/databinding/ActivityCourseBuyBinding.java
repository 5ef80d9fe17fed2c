/*
 * Gives typed access to the views of the activity_course_buy layout, whose root must be a
 * LinearLayout. inflate delegates to bind, which checks each required child in a fixed order. bind
 * either constructs the binding or throws an exception naming the first missing id. Instances hold
 * nothing but those view references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ActivityCourseBuyBinding implements ViewBinding {
  /**
   * The same object that getRoot returns. It comes from the cast in bind, so a layout root of any
   * other class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView appRecyclerview;

  @NonNull
  public final Button idButton01;

  @NonNull
  public final ImageView imgCourseBanner;

  @NonNull
  public final TextView tvCouresDiscounts;

  @NonNull
  public final TextView tvCouresPriceSource;

  @NonNull
  public final TextView tvCoursePrice;

  @NonNull
  public final TextView tvCourseSubTitle;

  @NonNull
  public final TextView tvCourseTitle;

  /**
   * Only bind calls this, and only after all lookups have succeeded, which is why the fields can
   * be marked non-null.
   */
  private ActivityCourseBuyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView appRecyclerview, @NonNull Button idButton01,
      @NonNull ImageView imgCourseBanner, @NonNull TextView tvCouresDiscounts,
      @NonNull TextView tvCouresPriceSource, @NonNull TextView tvCoursePrice,
      @NonNull TextView tvCourseSubTitle, @NonNull TextView tvCourseTitle) {
    this.rootView = rootView;
    this.appRecyclerview = appRecyclerview;
    this.idButton01 = idButton01;
    this.imgCourseBanner = imgCourseBanner;
    this.tvCouresDiscounts = tvCouresDiscounts;
    this.tvCouresPriceSource = tvCouresPriceSource;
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
  public static ActivityCourseBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only to build layout params; attaching is done afterwards
   * by hand. parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ActivityCourseBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseBuyBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup skips the constructor call and leaves id naming the missing
    // view.
    missingId: {
      id = R.id.app_recyclerview;
      RecyclerView appRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (appRecyclerview == null) {
        break missingId;
      }

      id = R.id.id_button_01;
      // The Button type comes from the local variable, so a view with this id but another class
      // causes a ClassCastException at this assignment instead of a null result.
      Button idButton01 = ViewBindings.findChildViewById(rootView, id);
      if (idButton01 == null) {
        break missingId;
      }

      id = R.id.img_course_banner;
      ImageView imgCourseBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseBanner == null) {
        break missingId;
      }

      id = R.id.tv_coures_discounts;
      TextView tvCouresDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (tvCouresDiscounts == null) {
        break missingId;
      }

      id = R.id.tv_coures_price_source;
      TextView tvCouresPriceSource = ViewBindings.findChildViewById(rootView, id);
      if (tvCouresPriceSource == null) {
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

      return new ActivityCourseBuyBinding((LinearLayout) rootView, appRecyclerview, idButton01,
          imgCourseBanner, tvCouresDiscounts, tvCouresPriceSource, tvCoursePrice, tvCourseSubTitle,
          tvCourseTitle);
    }
    // Example: if app_recyclerview and id_button_01 are found but img_course_banner is not, id
    // here is R.id.img_course_banner. Its full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

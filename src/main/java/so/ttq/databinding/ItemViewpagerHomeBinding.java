/*
 * Holds typed references to the five CircleInfoView children of the item_viewpager_home layout and
 * to its LinearLayout root. Both inflate overloads end in bind, which looks up every child by id
 * and builds an instance only when all five are found. If any is absent, bind throws, naming the
 * first missing id. Callers then read the public fields or add getRoot() to their own container.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.CircleInfoView;

public final class ItemViewpagerHomeBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so a layout whose top element is another type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleInfoView averageBloodGlucose;

  @NonNull
  public final CircleInfoView bedtimeBloodGlucose;

  @NonNull
  public final CircleInfoView fastingBloodGlucose;

  @NonNull
  public final CircleInfoView highAndLowBloodSugar;

  @NonNull
  public final CircleInfoView standardDeviation;

  private ItemViewpagerHomeBinding(@NonNull LinearLayout rootView,
      @NonNull CircleInfoView averageBloodGlucose, @NonNull CircleInfoView bedtimeBloodGlucose,
      @NonNull CircleInfoView fastingBloodGlucose, @NonNull CircleInfoView highAndLowBloodSugar,
      @NonNull CircleInfoView standardDeviation) {
    this.rootView = rootView;
    this.averageBloodGlucose = averageBloodGlucose;
    this.bedtimeBloodGlucose = bedtimeBloodGlucose;
    this.fastingBloodGlucose = fastingBloodGlucose;
    this.highAndLowBloodSugar = highAndLowBloodSugar;
    this.standardDeviation = standardDeviation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewpagerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout attributes are not turned into LayoutParams, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewpagerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for LayoutParams; attaching happens below, so the binding
    // always wraps this root. Passing true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_viewpager_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewpagerHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the view that failed;
    // lookups run in field order and stop at the first absent one.
    missingId: {
      id = R.id.average_blood_glucose;
      CircleInfoView averageBloodGlucose = ViewBindings.findChildViewById(rootView, id);
      if (averageBloodGlucose == null) {
        break missingId;
      }

      id = R.id.bedtime_blood_glucose;
      CircleInfoView bedtimeBloodGlucose = ViewBindings.findChildViewById(rootView, id);
      if (bedtimeBloodGlucose == null) {
        break missingId;
      }

      id = R.id.fasting_blood_glucose;
      CircleInfoView fastingBloodGlucose = ViewBindings.findChildViewById(rootView, id);
      if (fastingBloodGlucose == null) {
        break missingId;
      }

      id = R.id.high_and_low_blood_sugar;
      CircleInfoView highAndLowBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (highAndLowBloodSugar == null) {
        break missingId;
      }

      id = R.id.standard_deviation;
      CircleInfoView standardDeviation = ViewBindings.findChildViewById(rootView, id);
      if (standardDeviation == null) {
        break missingId;
      }

      return new ItemViewpagerHomeBinding((LinearLayout) rootView, averageBloodGlucose,
          bedtimeBloodGlucose, fastingBloodGlucose, highAndLowBloodSugar, standardDeviation);
    }
    // Example: if fasting_blood_glucose is absent, the first two lookups succeed, id holds
    // R.id.fasting_blood_glucose, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

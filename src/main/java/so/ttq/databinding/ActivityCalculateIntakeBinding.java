/*
 * Holds typed references to the views of the activity_calculate_intake layout, so callers reach
 * each widget through a field instead of repeated id lookups. Both inflate overloads create the
 * layout and pass its root to bind. bind looks up all 28 child views by id and only then calls the
 * private constructor. bind is also the entry point when the same layout was inflated by other
 * code. If any required view is absent, bind throws instead of returning a partly filled binding,
 * so a binding that exists always has every field set.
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
import so.ttq.v4.custom.BidirectionalSliderView;
import so.ttq.v4.custom.CustomPieChart;
import so.ttq.v4.custom.MaxMinLimitEditText;
import so.ttq.v4.custom.OtherCalculateView;
import so.ttq.v4.custom.title.TitleView;

/**
 * Binding whose public fields are fixed once at construction and never reassigned, so it reflects
 * the view tree as it stood when bind ran; views added or replaced later are not picked up.
 */
public final class ActivityCalculateIntakeBinding implements ViewBinding {
  /**
   * Root of the layout, the very view that was passed to bind; kept private and reached only
   * through getRoot, which narrows the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BidirectionalSliderView bsView;

  @NonNull
  public final CustomPieChart chartBreakfast;

  @NonNull
  public final CustomPieChart chartDinner;

  @NonNull
  public final CustomPieChart chartLunch;

  @NonNull
  public final MaxMinLimitEditText etCalculateAge;

  @NonNull
  public final MaxMinLimitEditText etCalculateHeight;

  @NonNull
  public final MaxMinLimitEditText etCalculateWeight;

  @NonNull
  public final LinearLayout ivCalculateAge;

  @NonNull
  public final ImageView ivCalculateHead;

  @NonNull
  public final LinearLayout ivCalculateHeight;

  @NonNull
  public final LinearLayout ivCalculateWeight;

  @NonNull
  public final LinearLayout llCalculateAdult;

  @NonNull
  public final LinearLayout llCalculateResult;

  @NonNull
  public final LinearLayout llCalculateResult1;

  @NonNull
  public final OtherCalculateView ocView;

  @NonNull
  public final RecyclerView rvStrength;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCalculate;

  @NonNull
  public final TextView tvCalculateCarbon;

  @NonNull
  public final TextView tvCalculateCarbonRatio;

  @NonNull
  public final TextView tvCalculateEnergy;

  @NonNull
  public final TextView tvCalculateFat;

  @NonNull
  public final TextView tvCalculateFatRatio;

  @NonNull
  public final TextView tvCalculateProtein;

  @NonNull
  public final TextView tvCalculateProteinRatio;

  @NonNull
  public final TextView tvCalculateRatioTitle;

  @NonNull
  public final TextView tvCalculateTips;

  @NonNull
  public final TextView tvRate;

  private ActivityCalculateIntakeBinding(@NonNull LinearLayout rootView,
      @NonNull BidirectionalSliderView bsView, @NonNull CustomPieChart chartBreakfast,
      @NonNull CustomPieChart chartDinner, @NonNull CustomPieChart chartLunch,
      @NonNull MaxMinLimitEditText etCalculateAge, @NonNull MaxMinLimitEditText etCalculateHeight,
      @NonNull MaxMinLimitEditText etCalculateWeight, @NonNull LinearLayout ivCalculateAge,
      @NonNull ImageView ivCalculateHead, @NonNull LinearLayout ivCalculateHeight,
      @NonNull LinearLayout ivCalculateWeight, @NonNull LinearLayout llCalculateAdult,
      @NonNull LinearLayout llCalculateResult, @NonNull LinearLayout llCalculateResult1,
      @NonNull OtherCalculateView ocView, @NonNull RecyclerView rvStrength,
      @NonNull TitleView titleView, @NonNull TextView tvCalculate,
      @NonNull TextView tvCalculateCarbon, @NonNull TextView tvCalculateCarbonRatio,
      @NonNull TextView tvCalculateEnergy, @NonNull TextView tvCalculateFat,
      @NonNull TextView tvCalculateFatRatio, @NonNull TextView tvCalculateProtein,
      @NonNull TextView tvCalculateProteinRatio, @NonNull TextView tvCalculateRatioTitle,
      @NonNull TextView tvCalculateTips, @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.bsView = bsView;
    this.chartBreakfast = chartBreakfast;
    this.chartDinner = chartDinner;
    this.chartLunch = chartLunch;
    this.etCalculateAge = etCalculateAge;
    this.etCalculateHeight = etCalculateHeight;
    this.etCalculateWeight = etCalculateWeight;
    this.ivCalculateAge = ivCalculateAge;
    this.ivCalculateHead = ivCalculateHead;
    this.ivCalculateHeight = ivCalculateHeight;
    this.ivCalculateWeight = ivCalculateWeight;
    this.llCalculateAdult = llCalculateAdult;
    this.llCalculateResult = llCalculateResult;
    this.llCalculateResult1 = llCalculateResult1;
    this.ocView = ocView;
    this.rvStrength = rvStrength;
    this.titleView = titleView;
    this.tvCalculate = tvCalculate;
    this.tvCalculateCarbon = tvCalculateCarbon;
    this.tvCalculateCarbonRatio = tvCalculateCarbonRatio;
    this.tvCalculateEnergy = tvCalculateEnergy;
    this.tvCalculateFat = tvCalculateFat;
    this.tvCalculateFatRatio = tvCalculateFatRatio;
    this.tvCalculateProtein = tvCalculateProtein;
    this.tvCalculateProteinRatio = tvCalculateProteinRatio;
    this.tvCalculateRatioTitle = tvCalculateRatioTitle;
    this.tvCalculateTips = tvCalculateTips;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root itself, not a copy, so adding it to a window or parent attaches the
    // same views the fields point at.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container; its layout_*
   * attributes are resolved only once it is later added somewhere.
   */
  @NonNull
  public static ActivityCalculateIntakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalculateIntakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout_* attributes are resolved against that container, but
    // with attachToRoot false so the inflater returns the layout's own root rather than parent;
    // attaching, when asked for, is done by hand just below.
    View root = inflater.inflate(R.layout.activity_calculate_intake, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup and validation happen in bind, so both inflate paths and direct callers of bind share
    // the same missing-view checks.
    return bind(root);
  }

  /**
   * Accepts a root from any source, but the root must be a LinearLayout, because of the cast made
   * once all lookups succeed; a different root type fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public static ActivityCalculateIntakeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores its id before the lookup, so a break carries out the id of the view that
    // failed; with several views missing, only the earliest in this order is reported, for example
    // bs_view before chart_breakfast.
    missingId: {
      id = R.id.bs_view;
      // findChildViewById searches the views below rootView and yields null when none has this id;
      // the target type comes from the assignment, so a view of a different class under this id
      // fails with ClassCastException instead of null.
      BidirectionalSliderView bsView = ViewBindings.findChildViewById(rootView, id);
      if (bsView == null) {
        break missingId;
      }

      id = R.id.chart_breakfast;
      CustomPieChart chartBreakfast = ViewBindings.findChildViewById(rootView, id);
      if (chartBreakfast == null) {
        break missingId;
      }

      id = R.id.chart_dinner;
      CustomPieChart chartDinner = ViewBindings.findChildViewById(rootView, id);
      if (chartDinner == null) {
        break missingId;
      }

      id = R.id.chart_lunch;
      CustomPieChart chartLunch = ViewBindings.findChildViewById(rootView, id);
      if (chartLunch == null) {
        break missingId;
      }

      id = R.id.et_calculate_age;
      MaxMinLimitEditText etCalculateAge = ViewBindings.findChildViewById(rootView, id);
      if (etCalculateAge == null) {
        break missingId;
      }

      id = R.id.et_calculate_height;
      MaxMinLimitEditText etCalculateHeight = ViewBindings.findChildViewById(rootView, id);
      if (etCalculateHeight == null) {
        break missingId;
      }

      id = R.id.et_calculate_weight;
      MaxMinLimitEditText etCalculateWeight = ViewBindings.findChildViewById(rootView, id);
      if (etCalculateWeight == null) {
        break missingId;
      }

      id = R.id.iv_calculate_age;
      LinearLayout ivCalculateAge = ViewBindings.findChildViewById(rootView, id);
      if (ivCalculateAge == null) {
        break missingId;
      }

      id = R.id.iv_calculate_head;
      ImageView ivCalculateHead = ViewBindings.findChildViewById(rootView, id);
      if (ivCalculateHead == null) {
        break missingId;
      }

      id = R.id.iv_calculate_height;
      LinearLayout ivCalculateHeight = ViewBindings.findChildViewById(rootView, id);
      if (ivCalculateHeight == null) {
        break missingId;
      }

      id = R.id.iv_calculate_weight;
      LinearLayout ivCalculateWeight = ViewBindings.findChildViewById(rootView, id);
      if (ivCalculateWeight == null) {
        break missingId;
      }

      id = R.id.ll_calculate_adult;
      LinearLayout llCalculateAdult = ViewBindings.findChildViewById(rootView, id);
      if (llCalculateAdult == null) {
        break missingId;
      }

      id = R.id.ll_calculate_result;
      LinearLayout llCalculateResult = ViewBindings.findChildViewById(rootView, id);
      if (llCalculateResult == null) {
        break missingId;
      }

      id = R.id.ll_calculate_result1;
      LinearLayout llCalculateResult1 = ViewBindings.findChildViewById(rootView, id);
      if (llCalculateResult1 == null) {
        break missingId;
      }

      id = R.id.oc_view;
      OtherCalculateView ocView = ViewBindings.findChildViewById(rootView, id);
      if (ocView == null) {
        break missingId;
      }

      id = R.id.rv_strength;
      RecyclerView rvStrength = ViewBindings.findChildViewById(rootView, id);
      if (rvStrength == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_calculate;
      TextView tvCalculate = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculate == null) {
        break missingId;
      }

      id = R.id.tv_calculate_carbon;
      TextView tvCalculateCarbon = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateCarbon == null) {
        break missingId;
      }

      id = R.id.tv_calculate_carbon_ratio;
      TextView tvCalculateCarbonRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateCarbonRatio == null) {
        break missingId;
      }

      id = R.id.tv_calculate_energy;
      TextView tvCalculateEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateEnergy == null) {
        break missingId;
      }

      id = R.id.tv_calculate_fat;
      TextView tvCalculateFat = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateFat == null) {
        break missingId;
      }

      id = R.id.tv_calculate_fat_ratio;
      TextView tvCalculateFatRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateFatRatio == null) {
        break missingId;
      }

      id = R.id.tv_calculate_protein;
      TextView tvCalculateProtein = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateProtein == null) {
        break missingId;
      }

      id = R.id.tv_calculate_protein_ratio;
      TextView tvCalculateProteinRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateProteinRatio == null) {
        break missingId;
      }

      id = R.id.tv_calculate_ratio_title;
      TextView tvCalculateRatioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateRatioTitle == null) {
        break missingId;
      }

      id = R.id.tv_calculate_tips;
      TextView tvCalculateTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateTips == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null views; the cast of rootView is the last
      // point where binding can fail.
      return new ActivityCalculateIntakeBinding((LinearLayout) rootView, bsView, chartBreakfast,
          chartDinner, chartLunch, etCalculateAge, etCalculateHeight, etCalculateWeight,
          ivCalculateAge, ivCalculateHead, ivCalculateHeight, ivCalculateWeight, llCalculateAdult,
          llCalculateResult, llCalculateResult1, ocView, rvStrength, titleView, tvCalculate,
          tvCalculateCarbon, tvCalculateCarbonRatio, tvCalculateEnergy, tvCalculateFat,
          tvCalculateFatRatio, tvCalculateProtein, tvCalculateProteinRatio, tvCalculateRatioTitle,
          tvCalculateTips, tvRate);
    }
    // Runs only after a break out of the labelled block; getResourceName turns the stored int into
    // a readable resource name, for example one ending in id/tv_rate when only the tv_rate lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers need no throws clause; the message
    // names the missing view rather than a raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

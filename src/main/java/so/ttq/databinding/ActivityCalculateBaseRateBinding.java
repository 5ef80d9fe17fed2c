/*
 * Gives typed access to the views of one layout whose top view is a LinearLayout, and holds
 * sixteen required child views as final public fields. inflate inflates the layout resource,
 * optionally adds it to a parent and hands the result to bind, while code that already has the
 * tree calls bind directly. bind resolves each child by resource id in a fixed order and builds
 * the object through its private constructor only when none is missing. Otherwise it throws with
 * the name of the first missing id.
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
import so.ttq.v4.custom.MaxMinLimitEditText;
import so.ttq.v4.custom.OtherCalculateView;
import so.ttq.v4.custom.title.TitleView;

/**
 * Through ViewBinding, getRoot exposes the top LinearLayout. All other views are reached through
 * the public fields, which are final and non-null once construction finishes.
 */
public final class ActivityCalculateBaseRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaxMinLimitEditText etCalculateInsulin;

  @NonNull
  public final MaxMinLimitEditText etCalculateRatio;

  @NonNull
  public final ImageView imvHelpHbalc;

  @NonNull
  public final ImageView ivCalculateHead;

  @NonNull
  public final LinearLayout ivCalculateInsulin;

  @NonNull
  public final LinearLayout ivCalculateRatio;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout llCalculateResult;

  @NonNull
  public final OtherCalculateView ocView;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCalculate;

  @NonNull
  public final TextView tvCalculateHow;

  @NonNull
  public final TextView tvCalculateNine;

  @NonNull
  public final TextView tvCalculateSix;

  @NonNull
  public final TextView tvTotalBaseRate;

  /**
   * Only bind calls this. Four LinearLayout and five TextView parameters sit side by side, so a
   * reordered argument list still compiles yet binds fields to the wrong views.
   */
  private ActivityCalculateBaseRateBinding(@NonNull LinearLayout rootView,
      @NonNull MaxMinLimitEditText etCalculateInsulin, @NonNull MaxMinLimitEditText etCalculateRatio,
      @NonNull ImageView imvHelpHbalc, @NonNull ImageView ivCalculateHead,
      @NonNull LinearLayout ivCalculateInsulin, @NonNull LinearLayout ivCalculateRatio,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout llCalculateResult,
      @NonNull OtherCalculateView ocView, @NonNull RecyclerView rvView, @NonNull TitleView titleView,
      @NonNull TextView tvCalculate, @NonNull TextView tvCalculateHow,
      @NonNull TextView tvCalculateNine, @NonNull TextView tvCalculateSix,
      @NonNull TextView tvTotalBaseRate) {
    this.rootView = rootView;
    this.etCalculateInsulin = etCalculateInsulin;
    this.etCalculateRatio = etCalculateRatio;
    this.imvHelpHbalc = imvHelpHbalc;
    this.ivCalculateHead = ivCalculateHead;
    this.ivCalculateInsulin = ivCalculateInsulin;
    this.ivCalculateRatio = ivCalculateRatio;
    this.linearLayout2 = linearLayout2;
    this.llCalculateResult = llCalculateResult;
    this.ocView = ocView;
    this.rvView = rvView;
    this.titleView = titleView;
    this.tvCalculate = tvCalculate;
    this.tvCalculateHow = tvCalculateHow;
    this.tvCalculateNine = tvCalculateNine;
    this.tvCalculateSix = tvCalculateSix;
    this.tvTotalBaseRate = tvTotalBaseRate;
  }

  /**
   * Same object that was passed to bind, cast to LinearLayout. After inflate it is the layout's
   * top view, not the parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the top element's layout attributes
   * are not applied and the view is not attached.
   */
  @NonNull
  public static ActivityCalculateBaseRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null or addView throws NullPointerException. The
   * view is attached before bind runs, so a missing child is reported after the view is already in
   * parent.
   */
  @NonNull
  public static ActivityCalculateBaseRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the layout's top view for bind. parent is
    // still passed so that layout parameters are created from it.
    View root = inflater.inflate(R.layout.activity_calculate_base_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be a LinearLayout, or the cast when constructing throws ClassCastException. A
   * view found under an id but of a different class than declared here fails its assignment with
   * ClassCastException as well.
   */
  @NonNull
  public static ActivityCalculateBaseRateBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing ends the lookup and is reported.
    int id;
    // Every failed lookup breaks out to the throw with id left at the failing id. Example: if
    // ll_calculate_result is absent, the seven lookups before it succeed, id stays
    // R.id.ll_calculate_result and the eight after it are skipped.
    missingId: {
      id = R.id.et_calculate_insulin;
      MaxMinLimitEditText etCalculateInsulin = ViewBindings.findChildViewById(rootView, id);
      if (etCalculateInsulin == null) {
        break missingId;
      }

      id = R.id.et_calculate_ratio;
      MaxMinLimitEditText etCalculateRatio = ViewBindings.findChildViewById(rootView, id);
      if (etCalculateRatio == null) {
        break missingId;
      }

      id = R.id.imv_help_hbalc;
      ImageView imvHelpHbalc = ViewBindings.findChildViewById(rootView, id);
      if (imvHelpHbalc == null) {
        break missingId;
      }

      id = R.id.iv_calculate_head;
      ImageView ivCalculateHead = ViewBindings.findChildViewById(rootView, id);
      if (ivCalculateHead == null) {
        break missingId;
      }

      id = R.id.iv_calculate_insulin;
      LinearLayout ivCalculateInsulin = ViewBindings.findChildViewById(rootView, id);
      if (ivCalculateInsulin == null) {
        break missingId;
      }

      id = R.id.iv_calculate_ratio;
      LinearLayout ivCalculateRatio = ViewBindings.findChildViewById(rootView, id);
      if (ivCalculateRatio == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_calculate_result;
      LinearLayout llCalculateResult = ViewBindings.findChildViewById(rootView, id);
      if (llCalculateResult == null) {
        break missingId;
      }

      id = R.id.oc_view;
      OtherCalculateView ocView = ViewBindings.findChildViewById(rootView, id);
      if (ocView == null) {
        break missingId;
      }

      id = R.id.rv_view;
      RecyclerView rvView = ViewBindings.findChildViewById(rootView, id);
      if (rvView == null) {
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

      id = R.id.tv_calculate_how;
      TextView tvCalculateHow = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateHow == null) {
        break missingId;
      }

      id = R.id.tv_calculate_nine;
      TextView tvCalculateNine = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateNine == null) {
        break missingId;
      }

      id = R.id.tv_calculate_six;
      TextView tvCalculateSix = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateSix == null) {
        break missingId;
      }

      id = R.id.tv_total_base_rate;
      TextView tvTotalBaseRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBaseRate == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null; the arguments follow the
      // constructor's parameter order.
      return new ActivityCalculateBaseRateBinding((LinearLayout) rootView, etCalculateInsulin,
          etCalculateRatio, imvHelpHbalc, ivCalculateHead, ivCalculateInsulin, ivCalculateRatio,
          linearLayout2, llCalculateResult, ocView, rvView, titleView, tvCalculate, tvCalculateHow,
          tvCalculateNine, tvCalculateSix, tvTotalBaseRate);
    }
    // The numeric id becomes its full resource name for the message, so the exception names the
    // layout entry that lacks the view. Every failure path ends here, so bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to every view with an ID that the activity_calculate_tdd layout must
 * contain, so callers reach those views through fields instead of repeated ID lookups. Callers go
 * through one of the inflate methods, which inflate the layout and hand its root to bind, or they
 * call bind directly on a tree inflated elsewhere. bind looks up twenty-three required IDs in a
 * fixed order. It then either passes every view to the private constructor or throws, naming the
 * first ID it could not find.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.v4.custom.MaxMinLimitEditText;
import so.ttq.v4.custom.OtherCalculateView;
import so.ttq.v4.custom.title.TitleView;

/**
 * Instances come only from bind, since the constructor is private, so every public field below is
 * non-null once a binding exists and, being final, keeps pointing at the same view.
 */
public final class ActivityCalculateTddBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
   * LinearLayout, so the layout's top-level element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field's declared type must match the element type in the layout, because bind assigns the
   * lookup result to a variable of that type and a mismatch fails with ClassCastException.
   */
  @NonNull
  public final MaxMinLimitEditText etCalculateAge;

  @NonNull
  public final MaxMinLimitEditText etCalculateInsulin;

  @NonNull
  public final MaxMinLimitEditText etCalculateTdd;

  @NonNull
  public final MaxMinLimitEditText etCalculateTime;

  @NonNull
  public final MaxMinLimitEditText etCalculateWeight;

  @NonNull
  public final ImageView ivCalculateAge;

  @NonNull
  public final ImageView ivCalculateHead;

  @NonNull
  public final ImageView ivCalculateInsulin;

  @NonNull
  public final ImageView ivCalculateTime;

  @NonNull
  public final ImageView ivCalculateWeight;

  @NonNull
  public final LinearLayout llCalculateAge;

  @NonNull
  public final LinearLayout llCalculateInsulin;

  @NonNull
  public final LinearLayout llCalculateResult;

  @NonNull
  public final LinearLayout llCalculateTime;

  @NonNull
  public final LinearLayout llCalculateWeight;

  @NonNull
  public final OtherCalculateView ocView;

  @NonNull
  public final RelativeLayout rlCalculateResult;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCalculate;

  @NonNull
  public final TextView tvCalculateAccess;

  @NonNull
  public final TextView tvCalculateHelp;

  @NonNull
  public final TextView tvCalculateSave;

  @NonNull
  public final TextView tvCalculateTips01;

  /**
   * Only bind calls this, and only after checking each argument against null, which is what lets
   * the NonNull annotations hold for all twenty-three fields.
   */
  private ActivityCalculateTddBinding(@NonNull LinearLayout rootView,
      @NonNull MaxMinLimitEditText etCalculateAge, @NonNull MaxMinLimitEditText etCalculateInsulin,
      @NonNull MaxMinLimitEditText etCalculateTdd, @NonNull MaxMinLimitEditText etCalculateTime,
      @NonNull MaxMinLimitEditText etCalculateWeight, @NonNull ImageView ivCalculateAge,
      @NonNull ImageView ivCalculateHead, @NonNull ImageView ivCalculateInsulin,
      @NonNull ImageView ivCalculateTime, @NonNull ImageView ivCalculateWeight,
      @NonNull LinearLayout llCalculateAge, @NonNull LinearLayout llCalculateInsulin,
      @NonNull LinearLayout llCalculateResult, @NonNull LinearLayout llCalculateTime,
      @NonNull LinearLayout llCalculateWeight, @NonNull OtherCalculateView ocView,
      @NonNull RelativeLayout rlCalculateResult, @NonNull TitleView titleView,
      @NonNull TextView tvCalculate, @NonNull TextView tvCalculateAccess,
      @NonNull TextView tvCalculateHelp, @NonNull TextView tvCalculateSave,
      @NonNull TextView tvCalculateTips01) {
    this.rootView = rootView;
    this.etCalculateAge = etCalculateAge;
    this.etCalculateInsulin = etCalculateInsulin;
    this.etCalculateTdd = etCalculateTdd;
    this.etCalculateTime = etCalculateTime;
    this.etCalculateWeight = etCalculateWeight;
    this.ivCalculateAge = ivCalculateAge;
    this.ivCalculateHead = ivCalculateHead;
    this.ivCalculateInsulin = ivCalculateInsulin;
    this.ivCalculateTime = ivCalculateTime;
    this.ivCalculateWeight = ivCalculateWeight;
    this.llCalculateAge = llCalculateAge;
    this.llCalculateInsulin = llCalculateInsulin;
    this.llCalculateResult = llCalculateResult;
    this.llCalculateTime = llCalculateTime;
    this.llCalculateWeight = llCalculateWeight;
    this.ocView = ocView;
    this.rlCalculateResult = rlCalculateResult;
    this.titleView = titleView;
    this.tvCalculate = tvCalculate;
    this.tvCalculateAccess = tvCalculateAccess;
    this.tvCalculateHelp = tvCalculateHelp;
    this.tvCalculateSave = tvCalculateSave;
    this.tvCalculateTips01 = tvCalculateTips01;
  }

  /**
   * Returns the LinearLayout handed to bind, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment, so the layout root receives no
   * LayoutParams derived from a parent.
   */
  @NonNull
  public static ActivityCalculateTddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView after inflation.
   */
  @NonNull
  public static ActivityCalculateTddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout root rather than the parent, while a
    // non-null parent still supplies the root's LayoutParams; attaching is then done by hand just
    // below.
    View root = inflater.inflate(R.layout.activity_calculate_tdd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree holding these IDs, whether it was inflated here or elsewhere.
   */
  @NonNull
  public static ActivityCalculateTddBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed, for use in the exception message.
    int id;
    // Each lookup assigns id first and breaks out of this block on a null result, which skips the
    // constructor call and falls through to the throw. For example, if et_calculate_age is found
    // but et_calculate_insulin is not, id equals R.id.et_calculate_insulin at the break, and that
    // name is reported.
    missingId: {
      id = R.id.et_calculate_age;
      // findChildViewById searches the descendants of rootView for a view with this ID and returns
      // null when none matches.
      MaxMinLimitEditText etCalculateAge = ViewBindings.findChildViewById(rootView, id);
      if (etCalculateAge == null) {
        break missingId;
      }

      id = R.id.et_calculate_insulin;
      MaxMinLimitEditText etCalculateInsulin = ViewBindings.findChildViewById(rootView, id);
      if (etCalculateInsulin == null) {
        break missingId;
      }

      id = R.id.et_calculate_tdd;
      MaxMinLimitEditText etCalculateTdd = ViewBindings.findChildViewById(rootView, id);
      if (etCalculateTdd == null) {
        break missingId;
      }

      id = R.id.et_calculate_time;
      MaxMinLimitEditText etCalculateTime = ViewBindings.findChildViewById(rootView, id);
      if (etCalculateTime == null) {
        break missingId;
      }

      id = R.id.et_calculate_weight;
      MaxMinLimitEditText etCalculateWeight = ViewBindings.findChildViewById(rootView, id);
      if (etCalculateWeight == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of their IDs, so when several views are missing, only
      // the first in that order is named in the exception.
      id = R.id.iv_calculate_age;
      ImageView ivCalculateAge = ViewBindings.findChildViewById(rootView, id);
      if (ivCalculateAge == null) {
        break missingId;
      }

      id = R.id.iv_calculate_head;
      ImageView ivCalculateHead = ViewBindings.findChildViewById(rootView, id);
      if (ivCalculateHead == null) {
        break missingId;
      }

      id = R.id.iv_calculate_insulin;
      ImageView ivCalculateInsulin = ViewBindings.findChildViewById(rootView, id);
      if (ivCalculateInsulin == null) {
        break missingId;
      }

      id = R.id.iv_calculate_time;
      ImageView ivCalculateTime = ViewBindings.findChildViewById(rootView, id);
      if (ivCalculateTime == null) {
        break missingId;
      }

      id = R.id.iv_calculate_weight;
      ImageView ivCalculateWeight = ViewBindings.findChildViewById(rootView, id);
      if (ivCalculateWeight == null) {
        break missingId;
      }

      id = R.id.ll_calculate_age;
      LinearLayout llCalculateAge = ViewBindings.findChildViewById(rootView, id);
      if (llCalculateAge == null) {
        break missingId;
      }

      id = R.id.ll_calculate_insulin;
      LinearLayout llCalculateInsulin = ViewBindings.findChildViewById(rootView, id);
      if (llCalculateInsulin == null) {
        break missingId;
      }

      id = R.id.ll_calculate_result;
      LinearLayout llCalculateResult = ViewBindings.findChildViewById(rootView, id);
      if (llCalculateResult == null) {
        break missingId;
      }

      id = R.id.ll_calculate_time;
      LinearLayout llCalculateTime = ViewBindings.findChildViewById(rootView, id);
      if (llCalculateTime == null) {
        break missingId;
      }

      id = R.id.ll_calculate_weight;
      LinearLayout llCalculateWeight = ViewBindings.findChildViewById(rootView, id);
      if (llCalculateWeight == null) {
        break missingId;
      }

      // The lookup for oc_view follows the same rule as the rest: a null result stops the whole
      // bind, so there are no optional views in this layout.
      id = R.id.oc_view;
      OtherCalculateView ocView = ViewBindings.findChildViewById(rootView, id);
      if (ocView == null) {
        break missingId;
      }

      id = R.id.rl_calculate_result;
      RelativeLayout rlCalculateResult = ViewBindings.findChildViewById(rootView, id);
      if (rlCalculateResult == null) {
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

      id = R.id.tv_calculate_access;
      TextView tvCalculateAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateAccess == null) {
        break missingId;
      }

      id = R.id.tv_calculate_help;
      TextView tvCalculateHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateHelp == null) {
        break missingId;
      }

      id = R.id.tv_calculate_save;
      TextView tvCalculateSave = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateSave == null) {
        break missingId;
      }

      id = R.id.tv_calculate_tips_01;
      TextView tvCalculateTips01 = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateTips01 == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. The cast requires the layout's
      // top-level element to be a LinearLayout, and any other root type throws ClassCastException
      // here.
      return new ActivityCalculateTddBinding((LinearLayout) rootView, etCalculateAge,
          etCalculateInsulin, etCalculateTdd, etCalculateTime, etCalculateWeight, ivCalculateAge,
          ivCalculateHead, ivCalculateInsulin, ivCalculateTime, ivCalculateWeight, llCalculateAge,
          llCalculateInsulin, llCalculateResult, llCalculateTime, llCalculateWeight, ocView,
          rlCalculateResult, titleView, tvCalculate, tvCalculateAccess, tvCalculateHelp,
          tvCalculateSave, tvCalculateTips01);
    }
    // getResourceName turns the numeric ID left in id into its package:type/entry name, so the
    // message shows the layout ID rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: the caller gets either a complete instance or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_calculate_isf layout to typed final fields. The inflate
 * overloads create the layout and pass its root to bind; bind resolves 19 child views by id before
 * constructing the binding through a private constructor. A missing view makes bind throw with
 * that view's resource name, so no partial binding is ever returned.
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
 * Each public field is assigned once in the constructor and points at a view inside the tree held
 * by getRoot.
 */
public final class ActivityCalculateIsfBinding implements ViewBinding {
  /**
   * The root view given to bind, cast to LinearLayout; exposed only by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaxMinLimitEditText etCalculateA1c;

  @NonNull
  public final MaxMinLimitEditText etCalculateInsulin;

  @NonNull
  public final MaxMinLimitEditText etCalculateTsf;

  @NonNull
  public final ImageView imvHelpHbalc;

  @NonNull
  public final ImageView ivCalculateA1c;

  @NonNull
  public final ImageView ivCalculateHead;

  @NonNull
  public final ImageView ivCalculateInsulin;

  @NonNull
  public final LinearLayout llCalculateA1c;

  @NonNull
  public final LinearLayout llCalculateInsulin;

  @NonNull
  public final LinearLayout llCalculateResult;

  @NonNull
  public final OtherCalculateView ocView;

  @NonNull
  public final RelativeLayout rlCalculateResult;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCalculate;

  @NonNull
  public final TextView tvCalculateHelp;

  @NonNull
  public final TextView tvCalculateHow;

  @NonNull
  public final TextView tvCalculateIsfTips;

  @NonNull
  public final TextView tvCalculateSave;

  @NonNull
  public final TextView tvCalculateTips01;

  private ActivityCalculateIsfBinding(@NonNull LinearLayout rootView,
      @NonNull MaxMinLimitEditText etCalculateA1c,
      @NonNull MaxMinLimitEditText etCalculateInsulin, @NonNull MaxMinLimitEditText etCalculateTsf,
      @NonNull ImageView imvHelpHbalc, @NonNull ImageView ivCalculateA1c,
      @NonNull ImageView ivCalculateHead, @NonNull ImageView ivCalculateInsulin,
      @NonNull LinearLayout llCalculateA1c, @NonNull LinearLayout llCalculateInsulin,
      @NonNull LinearLayout llCalculateResult, @NonNull OtherCalculateView ocView,
      @NonNull RelativeLayout rlCalculateResult, @NonNull TitleView titleView,
      @NonNull TextView tvCalculate, @NonNull TextView tvCalculateHelp,
      @NonNull TextView tvCalculateHow, @NonNull TextView tvCalculateIsfTips,
      @NonNull TextView tvCalculateSave, @NonNull TextView tvCalculateTips01) {
    this.rootView = rootView;
    this.etCalculateA1c = etCalculateA1c;
    this.etCalculateInsulin = etCalculateInsulin;
    this.etCalculateTsf = etCalculateTsf;
    this.imvHelpHbalc = imvHelpHbalc;
    this.ivCalculateA1c = ivCalculateA1c;
    this.ivCalculateHead = ivCalculateHead;
    this.ivCalculateInsulin = ivCalculateInsulin;
    this.llCalculateA1c = llCalculateA1c;
    this.llCalculateInsulin = llCalculateInsulin;
    this.llCalculateResult = llCalculateResult;
    this.ocView = ocView;
    this.rlCalculateResult = rlCalculateResult;
    this.titleView = titleView;
    this.tvCalculate = tvCalculate;
    this.tvCalculateHelp = tvCalculateHelp;
    this.tvCalculateHow = tvCalculateHow;
    this.tvCalculateIsfTips = tvCalculateIsfTips;
    this.tvCalculateSave = tvCalculateSave;
    this.tvCalculateTips01 = tvCalculateTips01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root object, the same one the fields' views live under.
    return rootView;
  }

  @NonNull
  public static ActivityCalculateIsfBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalculateIsfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; parent, when given, is used
    // only to resolve the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_calculate_isf, parent, false);
    // A true flag needs a non-null parent, because addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a root inflated elsewhere from activity_calculate_isf; a root that is not a
   * LinearLayout ends in ClassCastException once all lookups succeed.
   */
  @NonNull
  public static ActivityCalculateIsfBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The id is written before each lookup, so when et_calculate_a1c and tv_calculate_save are
    // both absent, the reported one is et_calculate_a1c, which is looked up first.
    missingId: {
      id = R.id.et_calculate_a1c;
      // Returns null when no view below rootView carries the id, which triggers the break; the
      // result type is taken from the declared local.
      MaxMinLimitEditText etCalculateA1c = ViewBindings.findChildViewById(rootView, id);
      if (etCalculateA1c == null) {
        break missingId;
      }

      id = R.id.et_calculate_insulin;
      MaxMinLimitEditText etCalculateInsulin = ViewBindings.findChildViewById(rootView, id);
      if (etCalculateInsulin == null) {
        break missingId;
      }

      id = R.id.et_calculate_tsf;
      MaxMinLimitEditText etCalculateTsf = ViewBindings.findChildViewById(rootView, id);
      if (etCalculateTsf == null) {
        break missingId;
      }

      id = R.id.imv_help_hbalc;
      ImageView imvHelpHbalc = ViewBindings.findChildViewById(rootView, id);
      if (imvHelpHbalc == null) {
        break missingId;
      }

      id = R.id.iv_calculate_a1c;
      ImageView ivCalculateA1c = ViewBindings.findChildViewById(rootView, id);
      if (ivCalculateA1c == null) {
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

      id = R.id.ll_calculate_a1c;
      LinearLayout llCalculateA1c = ViewBindings.findChildViewById(rootView, id);
      if (llCalculateA1c == null) {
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

      id = R.id.tv_calculate_help;
      TextView tvCalculateHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateHelp == null) {
        break missingId;
      }

      id = R.id.tv_calculate_how;
      TextView tvCalculateHow = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateHow == null) {
        break missingId;
      }

      id = R.id.tv_calculate_isf_tips;
      TextView tvCalculateIsfTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateIsfTips == null) {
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

      // Reached only when all 19 lookups succeed; the LinearLayout cast is the last step that can
      // fail.
      return new ActivityCalculateIsfBinding((LinearLayout) rootView, etCalculateA1c,
          etCalculateInsulin, etCalculateTsf, imvHelpHbalc, ivCalculateA1c, ivCalculateHead,
          ivCalculateInsulin, llCalculateA1c, llCalculateInsulin, llCalculateResult, ocView,
          rlCalculateResult, titleView, tvCalculate, tvCalculateHelp, tvCalculateHow,
          tvCalculateIsfTips, tvCalculateSave, tvCalculateTips01);
    }
    // Only reached through a break; the int id left from the failed step is turned into a resource
    // name, e.g. one ending in id/tv_calculate_tips_01.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind or inflate are not forced to handle it; the message names the
    // view that is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

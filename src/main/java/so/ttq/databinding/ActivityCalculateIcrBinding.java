/*
 * Wraps one inflated activity_calculate_icr layout tree and exposes its views as typed, final
 * fields so callers avoid repeated id lookups. Both inflate overloads inflate the layout and hand
 * the root to bind. bind looks up each required view under that root and, only if every lookup
 * succeeds, calls the private constructor to store them. If any view is absent, no object is built
 * and a NullPointerException names the first missing id.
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

import com.luck.picture.lib.photoview.PhotoView;

import so.ttq.R;
import so.ttq.v4.custom.MaxMinLimitEditText;
import so.ttq.v4.custom.OtherCalculateView;
import so.ttq.v4.custom.title.TitleView;

public final class ActivityCalculateIcrBinding implements ViewBinding {
  /**
   * The layout's top-level view, which getRoot returns; bind casts the view it receives to
   * RelativeLayout, so a root of any other class fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is final and holds a view found under rootView; bind
   * refuses to construct when any lookup returns null, so callers never need to null-check these
   * fields.
   */
  @NonNull
  public final MaxMinLimitEditText etCalculateIcrWc;

  @NonNull
  public final MaxMinLimitEditText etCalculateIcrYc;

  @NonNull
  public final MaxMinLimitEditText etCalculateIcrZc;

  @NonNull
  public final MaxMinLimitEditText etCalculateInsulin;

  @NonNull
  public final MaxMinLimitEditText etCalculateWeight;

  @NonNull
  public final ImageView ivCalculateHead;

  @NonNull
  public final ImageView ivCalculateIcr;

  @NonNull
  public final ImageView ivCalculateIcrWc;

  @NonNull
  public final ImageView ivCalculateIcrYc;

  @NonNull
  public final ImageView ivCalculateIcrZc;

  @NonNull
  public final ImageView ivCalculateInsulin;

  @NonNull
  public final ImageView ivCalculateWeight;

  @NonNull
  public final LinearLayout llCalculateIcrWc;

  @NonNull
  public final LinearLayout llCalculateIcrYc;

  @NonNull
  public final LinearLayout llCalculateIcrZc;

  @NonNull
  public final LinearLayout llCalculateInsulin;

  @NonNull
  public final LinearLayout llCalculateResult;

  @NonNull
  public final LinearLayout llCalculateWeight;

  /**
   * The declared class must match the view class in the layout, because bind assigns each lookup
   * result to a variable of this type.
   */
  @NonNull
  public final OtherCalculateView ocView;

  @NonNull
  public final PhotoView pvView;

  @NonNull
  public final RelativeLayout rlCalculateResult;

  @NonNull
  public final RelativeLayout rlPvView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCalculate;

  @NonNull
  public final TextView tvCalculateHelp;

  @NonNull
  public final TextView tvCalculateHow;

  @NonNull
  public final TextView tvCalculateIcr;

  @NonNull
  public final TextView tvCalculateIcrHow;

  @NonNull
  public final TextView tvCalculateIcrTips;

  @NonNull
  public final TextView tvCalculateSave;

  @NonNull
  public final TextView tvCalculateTips01;

  @NonNull
  public final TextView tvCalculateTips02;

  /**
   * Private, so bind is the only way to build an instance, and each argument has already passed
   * bind's null check; the constructor itself performs no checks and only stores what it is given.
   */
  private ActivityCalculateIcrBinding(@NonNull RelativeLayout rootView,
      @NonNull MaxMinLimitEditText etCalculateIcrWc, @NonNull MaxMinLimitEditText etCalculateIcrYc,
      @NonNull MaxMinLimitEditText etCalculateIcrZc, @NonNull MaxMinLimitEditText etCalculateInsulin,
      @NonNull MaxMinLimitEditText etCalculateWeight, @NonNull ImageView ivCalculateHead,
      @NonNull ImageView ivCalculateIcr, @NonNull ImageView ivCalculateIcrWc,
      @NonNull ImageView ivCalculateIcrYc, @NonNull ImageView ivCalculateIcrZc,
      @NonNull ImageView ivCalculateInsulin, @NonNull ImageView ivCalculateWeight,
      @NonNull LinearLayout llCalculateIcrWc, @NonNull LinearLayout llCalculateIcrYc,
      @NonNull LinearLayout llCalculateIcrZc, @NonNull LinearLayout llCalculateInsulin,
      @NonNull LinearLayout llCalculateResult, @NonNull LinearLayout llCalculateWeight,
      @NonNull OtherCalculateView ocView, @NonNull PhotoView pvView,
      @NonNull RelativeLayout rlCalculateResult, @NonNull RelativeLayout rlPvView,
      @NonNull TitleView titleView, @NonNull TextView tvCalculate, @NonNull TextView tvCalculateHelp,
      @NonNull TextView tvCalculateHow, @NonNull TextView tvCalculateIcr,
      @NonNull TextView tvCalculateIcrHow, @NonNull TextView tvCalculateIcrTips,
      @NonNull TextView tvCalculateSave, @NonNull TextView tvCalculateTips01,
      @NonNull TextView tvCalculateTips02) {
    this.rootView = rootView;
    this.etCalculateIcrWc = etCalculateIcrWc;
    this.etCalculateIcrYc = etCalculateIcrYc;
    this.etCalculateIcrZc = etCalculateIcrZc;
    this.etCalculateInsulin = etCalculateInsulin;
    this.etCalculateWeight = etCalculateWeight;
    this.ivCalculateHead = ivCalculateHead;
    this.ivCalculateIcr = ivCalculateIcr;
    this.ivCalculateIcrWc = ivCalculateIcrWc;
    this.ivCalculateIcrYc = ivCalculateIcrYc;
    this.ivCalculateIcrZc = ivCalculateIcrZc;
    this.ivCalculateInsulin = ivCalculateInsulin;
    this.ivCalculateWeight = ivCalculateWeight;
    this.llCalculateIcrWc = llCalculateIcrWc;
    this.llCalculateIcrYc = llCalculateIcrYc;
    this.llCalculateIcrZc = llCalculateIcrZc;
    this.llCalculateInsulin = llCalculateInsulin;
    this.llCalculateResult = llCalculateResult;
    this.llCalculateWeight = llCalculateWeight;
    this.ocView = ocView;
    this.pvView = pvView;
    this.rlCalculateResult = rlCalculateResult;
    this.rlPvView = rlPvView;
    this.titleView = titleView;
    this.tvCalculate = tvCalculate;
    this.tvCalculateHelp = tvCalculateHelp;
    this.tvCalculateHow = tvCalculateHow;
    this.tvCalculateIcr = tvCalculateIcr;
    this.tvCalculateIcrHow = tvCalculateIcrHow;
    this.tvCalculateIcrTips = tvCalculateIcrTips;
    this.tvCalculateSave = tvCalculateSave;
    this.tvCalculateTips01 = tvCalculateTips01;
    this.tvCalculateTips02 = tvCalculateTips02;
  }

  /**
   * Returns the same view that was passed to bind, narrowed to RelativeLayout to match the cast
   * made there.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and without attaching, equivalent to calling the
   * three-argument overload with null and false.
   */
  @NonNull
  public static ActivityCalculateIcrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the inflated root is handed to
   * parent.addView; with false, parent may be null.
   */
  @NonNull
  public static ActivityCalculateIcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, which is the view bind needs. Passing parent still lets the inflater build layout
    // params for that parent.
    View root = inflater.inflate(R.layout.activity_calculate_icr, parent, false);
    // Attaching by hand after inflation keeps the returned root as the layout root even when the
    // caller asks for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation alone gives no guarantee about the views, so bind performs the same checks as for
    // a view inflated elsewhere.
    return bind(root);
  }

  /**
   * Resolves each required child of rootView in a fixed order and stops at the first one that is
   * missing. rootView must be the root of this layout and must be a RelativeLayout.
   */
  @NonNull
  public static ActivityCalculateIcrBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the error code
    // below. It is left only by returning a complete binding or by breaking out, and after a break
    // id still holds the id that failed.
    missingId: {
      id = R.id.et_calculate_icr_wc;
      // findChildViewById searches the root's descendants and returns null when nothing carries
      // the id. Its result is cast to the variable's type here, so an id on a view of another
      // class raises ClassCastException rather than taking the missing-id path.
      MaxMinLimitEditText etCalculateIcrWc = ViewBindings.findChildViewById(rootView, id);
      if (etCalculateIcrWc == null) {
        break missingId;
      }

      id = R.id.et_calculate_icr_yc;
      MaxMinLimitEditText etCalculateIcrYc = ViewBindings.findChildViewById(rootView, id);
      if (etCalculateIcrYc == null) {
        break missingId;
      }

      id = R.id.et_calculate_icr_zc;
      MaxMinLimitEditText etCalculateIcrZc = ViewBindings.findChildViewById(rootView, id);
      if (etCalculateIcrZc == null) {
        break missingId;
      }

      id = R.id.et_calculate_insulin;
      MaxMinLimitEditText etCalculateInsulin = ViewBindings.findChildViewById(rootView, id);
      if (etCalculateInsulin == null) {
        break missingId;
      }

      id = R.id.et_calculate_weight;
      MaxMinLimitEditText etCalculateWeight = ViewBindings.findChildViewById(rootView, id);
      if (etCalculateWeight == null) {
        break missingId;
      }

      id = R.id.iv_calculate_head;
      ImageView ivCalculateHead = ViewBindings.findChildViewById(rootView, id);
      if (ivCalculateHead == null) {
        break missingId;
      }

      id = R.id.iv_calculate_icr;
      ImageView ivCalculateIcr = ViewBindings.findChildViewById(rootView, id);
      if (ivCalculateIcr == null) {
        break missingId;
      }

      id = R.id.iv_calculate_icr_wc;
      ImageView ivCalculateIcrWc = ViewBindings.findChildViewById(rootView, id);
      if (ivCalculateIcrWc == null) {
        break missingId;
      }

      id = R.id.iv_calculate_icr_yc;
      ImageView ivCalculateIcrYc = ViewBindings.findChildViewById(rootView, id);
      if (ivCalculateIcrYc == null) {
        break missingId;
      }

      id = R.id.iv_calculate_icr_zc;
      ImageView ivCalculateIcrZc = ViewBindings.findChildViewById(rootView, id);
      if (ivCalculateIcrZc == null) {
        break missingId;
      }

      id = R.id.iv_calculate_insulin;
      ImageView ivCalculateInsulin = ViewBindings.findChildViewById(rootView, id);
      if (ivCalculateInsulin == null) {
        break missingId;
      }

      id = R.id.iv_calculate_weight;
      ImageView ivCalculateWeight = ViewBindings.findChildViewById(rootView, id);
      if (ivCalculateWeight == null) {
        break missingId;
      }

      id = R.id.ll_calculate_icr_wc;
      LinearLayout llCalculateIcrWc = ViewBindings.findChildViewById(rootView, id);
      if (llCalculateIcrWc == null) {
        break missingId;
      }

      id = R.id.ll_calculate_icr_yc;
      LinearLayout llCalculateIcrYc = ViewBindings.findChildViewById(rootView, id);
      if (llCalculateIcrYc == null) {
        break missingId;
      }

      id = R.id.ll_calculate_icr_zc;
      LinearLayout llCalculateIcrZc = ViewBindings.findChildViewById(rootView, id);
      if (llCalculateIcrZc == null) {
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

      id = R.id.ll_calculate_weight;
      LinearLayout llCalculateWeight = ViewBindings.findChildViewById(rootView, id);
      if (llCalculateWeight == null) {
        break missingId;
      }

      // Views of the app's own classes are checked exactly like the framework views; only the id
      // and the target type differ.
      id = R.id.oc_view;
      OtherCalculateView ocView = ViewBindings.findChildViewById(rootView, id);
      if (ocView == null) {
        break missingId;
      }

      id = R.id.pv_view;
      PhotoView pvView = ViewBindings.findChildViewById(rootView, id);
      if (pvView == null) {
        break missingId;
      }

      id = R.id.rl_calculate_result;
      RelativeLayout rlCalculateResult = ViewBindings.findChildViewById(rootView, id);
      if (rlCalculateResult == null) {
        break missingId;
      }

      id = R.id.rl_pv_view;
      RelativeLayout rlPvView = ViewBindings.findChildViewById(rootView, id);
      if (rlPvView == null) {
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

      id = R.id.tv_calculate_icr;
      TextView tvCalculateIcr = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateIcr == null) {
        break missingId;
      }

      id = R.id.tv_calculate_icr_how;
      TextView tvCalculateIcrHow = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateIcrHow == null) {
        break missingId;
      }

      id = R.id.tv_calculate_icr_tips;
      TextView tvCalculateIcrTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateIcrTips == null) {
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

      // The final lookup: reaching the return below means all thirty-two child views were found.
      id = R.id.tv_calculate_tips_02;
      TextView tvCalculateTips02 = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateTips02 == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and since several share a type,
      // swapping two of them would still compile but bind the wrong views.
      return new ActivityCalculateIcrBinding((RelativeLayout) rootView, etCalculateIcrWc,
          etCalculateIcrYc, etCalculateIcrZc, etCalculateInsulin, etCalculateWeight,
          ivCalculateHead, ivCalculateIcr, ivCalculateIcrWc, ivCalculateIcrYc, ivCalculateIcrZc,
          ivCalculateInsulin, ivCalculateWeight, llCalculateIcrWc, llCalculateIcrYc,
          llCalculateIcrZc, llCalculateInsulin, llCalculateResult, llCalculateWeight, ocView, pvView,
          rlCalculateResult, rlPvView, titleView, tvCalculate, tvCalculateHelp, tvCalculateHow,
          tvCalculateIcr, tvCalculateIcrHow, tvCalculateIcrTips, tvCalculateSave, tvCalculateTips01,
          tvCalculateTips02);
    }
    // Turns the failing id into its full resource name so the message can be read. For example, if
    // tv_calculate_help is absent, id holds R.id.tv_calculate_help, and the message ends with a
    // name of the form package:id/tv_calculate_help.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException, and the binding is never
    // returned half-filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

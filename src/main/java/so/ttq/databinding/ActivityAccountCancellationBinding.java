/*
 * Gives typed access to the activity_account_cancellation layout: a LinearLayout root and twelve
 * required child views, including a TitleView, three LinearLayouts, an ImageView and seven
 * TextViews. Inflation goes through inflate, which hands the result to bind; bind resolves each id
 * in turn and either returns a fully populated binding or throws on the first view it cannot find.
 * The private constructor only stores what bind found, so no field can be null in a returned
 * instance.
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
import so.ttq.v4.custom.title.TitleView;

/**
 * {@link ViewBinding} for {@link R.layout#activity_account_cancellation}
 */
public final class ActivityAccountCancellationBinding implements ViewBinding {
  /**
   * The layout root handed back by getRoot; bind obtains it by casting its own argument, so the
   * root view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancelStatus;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final LinearLayout llCleared;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvBack01;

  @NonNull
  public final TextView tvBack02;

  @NonNull
  public final TextView tvCancelMobile;

  @NonNull
  public final TextView tvCancelTips;

  @NonNull
  public final TextView tvCancelTips1;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvClearCancel;

  /**
   * Only bind calls this, after proving every view exists, which is what lets each field carry a
   * non-null annotation.
   */
  private ActivityAccountCancellationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCancelStatus, @NonNull LinearLayout llClear,
      @NonNull LinearLayout llCleared, @NonNull LinearLayout llService,
      @NonNull TitleView titleView, @NonNull TextView tvBack01, @NonNull TextView tvBack02,
      @NonNull TextView tvCancelMobile, @NonNull TextView tvCancelTips,
      @NonNull TextView tvCancelTips1, @NonNull TextView tvClear,
      @NonNull TextView tvClearCancel) {
    this.rootView = rootView;
    this.ivCancelStatus = ivCancelStatus;
    this.llClear = llClear;
    this.llCleared = llCleared;
    this.llService = llService;
    this.titleView = titleView;
    this.tvBack01 = tvBack01;
    this.tvBack02 = tvBack02;
    this.tvCancelMobile = tvCancelMobile;
    this.tvCancelTips = tvCancelTips;
    this.tvCancelTips1 = tvCancelTips1;
    this.tvClear = tvClear;
    this.tvClearCancel = tvClearCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller is responsible for adding
    // getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so inflate returns the layout root itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_account_cancellation, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCancellationBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block is the only way to reach the exception below; a full run ends in
    // the return statement inside it.
    missingId: {
      // Lookups run in the order listed, so when several views are missing only the first one in
      // this order is reported.
      id = R.id.iv_cancel_status;
      ImageView ivCancelStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelStatus == null) {
        break missingId;
      }

      id = R.id.ll_clear;
      LinearLayout llClear = ViewBindings.findChildViewById(rootView, id);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.ll_cleared;
      LinearLayout llCleared = ViewBindings.findChildViewById(rootView, id);
      if (llCleared == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_back_01;
      TextView tvBack01 = ViewBindings.findChildViewById(rootView, id);
      if (tvBack01 == null) {
        break missingId;
      }

      id = R.id.tv_back_02;
      TextView tvBack02 = ViewBindings.findChildViewById(rootView, id);
      if (tvBack02 == null) {
        break missingId;
      }

      id = R.id.tv_cancel_mobile;
      TextView tvCancelMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelMobile == null) {
        break missingId;
      }

      id = R.id.tv_cancel_tips;
      TextView tvCancelTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTips == null) {
        break missingId;
      }

      id = R.id.tv_cancel_tips1;
      TextView tvCancelTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTips1 == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_clear_cancel;
      TextView tvClearCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCancel == null) {
        break missingId;
      }

      // All twelve checks passed, so every argument here is non-null.
      return new ActivityAccountCancellationBinding((LinearLayout) rootView, ivCancelStatus,
          llClear, llCleared, llService, titleView, tvBack01, tvBack02, tvCancelMobile,
          tvCancelTips, tvCancelTips1, tvClear, tvClearCancel);
    }
    // getResourceName turns the numeric id into a readable name; for example, a missing tv_back_02
    // yields a message ending in that id's name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the hardware_aty_ndfscan view tree in one object whose public final fields reach its
 * checked views, among them appbarlayout, toolbar and opencvCameraView. Control runs from inflate
 * to bind to the private constructor. bind resolves each id in turn, stops at the first one that
 * finds nothing and throws with its resource name, so no instance exists unless every lookup
 * succeeded. The root is exposed only through getRoot, typed as RelativeLayout to match the cast
 * in bind.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import alvorio.sdk.AlvorioCameraView;

import so.ttq.R;

/**
 * Binds R.layout.hardware_aty_ndfscan, whose root is a RelativeLayout. All twelve child views are
 * required, including the AlvorioCameraView and the Toolbar, and are fixed once bind succeeds.
 */
public final class HardwareAtyNdfscanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final LinearLayout llTimer;

  /**
   * findChildViewById is generic, so the lookup for this field is a cast to its declared type. A
   * view of another type under this id throws ClassCastException at the assignment in bind rather
   * than taking the break.
   */
  @NonNull
  public final AlvorioCameraView opencvCameraView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvImmediatelyTake;

  @NonNull
  public final TextView tvMatterTip;

  @NonNull
  public final TextView tvRestartTimer;

  @NonNull
  public final TextView tvTipsContent;

  @NonNull
  public final TextView tvTipsTitle;

  private HardwareAtyNdfscanBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarlayout, @NonNull LinearLayout llOperation,
      @NonNull LinearLayout llTimer, @NonNull AlvorioCameraView opencvCameraView,
      @NonNull TextView timeTextView, @NonNull AppCompatTextView titleTv, @NonNull Toolbar toolbar,
      @NonNull TextView tvImmediatelyTake, @NonNull TextView tvMatterTip,
      @NonNull TextView tvRestartTimer, @NonNull TextView tvTipsContent,
      @NonNull TextView tvTipsTitle) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.llOperation = llOperation;
    this.llTimer = llTimer;
    this.opencvCameraView = opencvCameraView;
    this.timeTextView = timeTextView;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.tvImmediatelyTake = tvImmediatelyTake;
    this.tvMatterTip = tvMatterTip;
    this.tvRestartTimer = tvRestartTimer;
    this.tvTipsContent = tvTipsContent;
    this.tvTipsTitle = tvTipsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HardwareAtyNdfscanBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HardwareAtyNdfscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the inflater only uses parent for layout params. Attaching
    // happens below, only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.hardware_aty_ndfscan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id still throws even though the root was already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static HardwareAtyNdfscanBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order follows field order, from appbarlayout first to tv_tips_title last. If only
    // toolbar is absent, the six ids before it pass, id holds R.id.toolbar at the break, and
    // tv_immediately_take onward are skipped.
    missingId: {
      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      LinearLayout llOperation = ViewBindings.findChildViewById(rootView, id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.ll_timer;
      LinearLayout llTimer = ViewBindings.findChildViewById(rootView, id);
      if (llTimer == null) {
        break missingId;
      }

      id = R.id.opencvCameraView;
      AlvorioCameraView opencvCameraView = ViewBindings.findChildViewById(rootView, id);
      if (opencvCameraView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      // AppCompatTextView is a TextView subclass, so this lookup demands a narrower type than the
      // TextView lookups around it.
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_immediately_take;
      TextView tvImmediatelyTake = ViewBindings.findChildViewById(rootView, id);
      if (tvImmediatelyTake == null) {
        break missingId;
      }

      id = R.id.tv_matter_tip;
      TextView tvMatterTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMatterTip == null) {
        break missingId;
      }

      id = R.id.tv_restart_timer;
      TextView tvRestartTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvRestartTimer == null) {
        break missingId;
      }

      id = R.id.tv_tips_content;
      TextView tvTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsContent == null) {
        break missingId;
      }

      id = R.id.tv_tips_title;
      TextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      // All twelve locals are non-null here. The RelativeLayout cast is the last check and fails
      // with ClassCastException for a root of another type.
      return new HardwareAtyNdfscanBinding((RelativeLayout) rootView, appbarlayout, llOperation,
          llTimer, opencvCameraView, timeTextView, titleTv, toolbar, tvImmediatelyTake, tvMatterTip,
          tvRestartTimer, tvTipsContent, tvTipsTitle);
    }
    // Only reached by a break, with id still naming the failed lookup. getResourceName gives its
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the layout_home_le_beng layout: a ConstraintLayout, two
 * ImageViews, a LineChart from the MPAndroidChart library, an empty-state RelativeLayout, six text
 * views and two plain Views. Unlike the other home bindings here, its root is the caller's parent
 * view. inflate attaches the inflated layout to parent and binds parent itself, so there is no
 * overload without a parent and no attach flag. bind finds each of the thirteen children by id and
 * builds the holder only when all are present; otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

import so.ttq.R;

public final class LayoutHomeLeBengBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever parent the caller supplied, not a view from this
   * layout; getRoot returns that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clDevice;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final TextView tvBaseRate;

  @NonNull
  public final TextView tvBindBeng;

  @NonNull
  public final TextView tvBindGui;

  @NonNull
  public final TextView tvCurInject;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLargeDose;

  @NonNull
  public final View viewBaseRate;

  @NonNull
  public final View viewLargeDose;

  /**
   * Called only from bind, once all thirteen lookups have succeeded.
   */
  private LayoutHomeLeBengBinding(@NonNull View rootView, @NonNull ConstraintLayout clDevice,
      @NonNull ImageView ivIcon, @NonNull ImageView ivRefresh, @NonNull LineChart lineChart,
      @NonNull RelativeLayout rlEmpty, @NonNull TextView tvBaseRate, @NonNull TextView tvBindBeng,
      @NonNull TextView tvBindGui, @NonNull TextView tvCurInject, @NonNull TextView tvDate,
      @NonNull TextView tvLargeDose, @NonNull View viewBaseRate, @NonNull View viewLargeDose) {
    this.rootView = rootView;
    this.clDevice = clDevice;
    this.ivIcon = ivIcon;
    this.ivRefresh = ivRefresh;
    this.lineChart = lineChart;
    this.rlEmpty = rlEmpty;
    this.tvBaseRate = tvBaseRate;
    this.tvBindBeng = tvBindBeng;
    this.tvBindGui = tvBindGui;
    this.tvCurInject = tvCurInject;
    this.tvDate = tvDate;
    this.tvLargeDose = tvLargeDose;
    this.viewBaseRate = viewBaseRate;
    this.viewLargeDose = viewLargeDose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeLeBengBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null; this check fails early with the message "parent"
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent, so the views become descendants of
    // parent, and bind is then run on parent rather than on the inflated view.
    inflater.inflate(R.layout.layout_home_le_beng, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutHomeLeBengBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so its resource name can be reported.
    int id;
    // findChildViewById searches beneath the given root, which here is the caller's parent, so the
    // ids must resolve among parent's descendants.
    missingId: {
      id = R.id.cl_device;
      ConstraintLayout clDevice = ViewBindings.findChildViewById(rootView, id);
      if (clDevice == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.tv_base_rate;
      TextView tvBaseRate = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseRate == null) {
        break missingId;
      }

      id = R.id.tv_bind_beng;
      TextView tvBindBeng = ViewBindings.findChildViewById(rootView, id);
      if (tvBindBeng == null) {
        break missingId;
      }

      id = R.id.tv_bind_gui;
      TextView tvBindGui = ViewBindings.findChildViewById(rootView, id);
      if (tvBindGui == null) {
        break missingId;
      }

      id = R.id.tv_cur_inject;
      TextView tvCurInject = ViewBindings.findChildViewById(rootView, id);
      if (tvCurInject == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_large_dose;
      TextView tvLargeDose = ViewBindings.findChildViewById(rootView, id);
      if (tvLargeDose == null) {
        break missingId;
      }

      id = R.id.view_base_rate;
      View viewBaseRate = ViewBindings.findChildViewById(rootView, id);
      if (viewBaseRate == null) {
        break missingId;
      }

      id = R.id.view_large_dose;
      View viewLargeDose = ViewBindings.findChildViewById(rootView, id);
      if (viewLargeDose == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new LayoutHomeLeBengBinding(rootView, clDevice, ivIcon, ivRefresh, lineChart, rlEmpty,
          tvBaseRate, tvBindBeng, tvBindGui, tvCurInject, tvDate, tvLargeDose, viewBaseRate,
          viewLargeDose);
    }
    // Resolves the failed id to its resource name for the message, for example one ending in
    // id/view_large_dose when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

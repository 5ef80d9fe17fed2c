/*
 * Wraps the layout_bg_watch layout as a FrameLayout root plus seventeen typed view fields: one
 * LineChartLayout, four container layouts, three ImageViews and nine TextViews. Callers either
 * inflate, which builds the tree and passes its root to bind, or call bind on a tree they already
 * hold. An instance comes only from bind, so a constructed binding has every field set. The first
 * id that is not found ends in a NullPointerException that names it, and no partial binding is
 * returned.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.v4.ui.home.linechart.LineChartLayout;

public final class LayoutBgWatchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its concrete FrameLayout type, which is the type
   * bind casts to.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from the id bg_line and typed as LineChartLayout, so the view under that id must be
   * that class or a subclass.
   */
  @NonNull
  public final LineChartLayout bgLine;

  @NonNull
  public final RelativeLayout bindLayout;

  @NonNull
  public final RelativeLayout dataLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView icNotData;

  /**
   * A ConstraintLayout here; the other containers in this binding are RelativeLayout or
   * LinearLayout, and each field's type must match the layout XML.
   */
  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ImageView ivBindSuccess;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvBindAccount;

  @NonNull
  public final TextView tvBindSuccess;

  @NonNull
  public final TextView tvBindTips;

  @NonNull
  public final TextView tvBo;

  @NonNull
  public final TextView tvDataSyncing;

  @NonNull
  public final TextView tvHr;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvStep;

  /**
   * Private, so instances can only be made by bind after all seventeen lookups succeed; the fields
   * are then final and never null.
   */
  private LayoutBgWatchBinding(@NonNull FrameLayout rootView, @NonNull LineChartLayout bgLine,
      @NonNull RelativeLayout bindLayout, @NonNull RelativeLayout dataLayout,
      @NonNull LinearLayout emptyLayout, @NonNull ImageView icNotData,
      @NonNull ConstraintLayout infoLayout, @NonNull ImageView ivBindSuccess,
      @NonNull ImageView ivIcon, @NonNull TextView tvBind, @NonNull TextView tvBindAccount,
      @NonNull TextView tvBindSuccess, @NonNull TextView tvBindTips, @NonNull TextView tvBo,
      @NonNull TextView tvDataSyncing, @NonNull TextView tvHr, @NonNull TextView tvMin,
      @NonNull TextView tvStep) {
    this.rootView = rootView;
    this.bgLine = bgLine;
    this.bindLayout = bindLayout;
    this.dataLayout = dataLayout;
    this.emptyLayout = emptyLayout;
    this.icNotData = icNotData;
    this.infoLayout = infoLayout;
    this.ivBindSuccess = ivBindSuccess;
    this.ivIcon = ivIcon;
    this.tvBind = tvBind;
    this.tvBindAccount = tvBindAccount;
    this.tvBindSuccess = tvBindSuccess;
    this.tvBindTips = tvBindTips;
    this.tvBo = tvBo;
    this.tvDataSyncing = tvDataSyncing;
    this.tvHr = tvHr;
    this.tvMin = tvMin;
    this.tvStep = tvStep;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBgWatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not turned into layout params
    // until a parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBgWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because attaching through the
    // inflater would return parent instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.layout_bg_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBgWatchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Lookups run in field order, so the reported id is the first missing one in this sequence;
      // for example, if both tv_bind and tv_step are absent, the exception names tv_bind, because
      // tv_step is never reached.
      id = R.id.bg_line;
      // The generic result is cast to the declared local type, so a view of the wrong class under
      // an id throws ClassCastException rather than the missing-view error.
      LineChartLayout bgLine = ViewBindings.findChildViewById(rootView, id);
      if (bgLine == null) {
        break missingId;
      }

      id = R.id.bind_layout;
      RelativeLayout bindLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindLayout == null) {
        break missingId;
      }

      id = R.id.data_layout;
      RelativeLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.ic_not_data;
      ImageView icNotData = ViewBindings.findChildViewById(rootView, id);
      if (icNotData == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.iv_bind_success;
      ImageView ivBindSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivBindSuccess == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_bind_account;
      TextView tvBindAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvBindAccount == null) {
        break missingId;
      }

      id = R.id.tv_bind_success;
      TextView tvBindSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvBindSuccess == null) {
        break missingId;
      }

      id = R.id.tv_bind_tips;
      TextView tvBindTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBindTips == null) {
        break missingId;
      }

      id = R.id.tv_bo;
      TextView tvBo = ViewBindings.findChildViewById(rootView, id);
      if (tvBo == null) {
        break missingId;
      }

      // Lookups are searched under rootView, so a child that is present but has a different id
      // counts as missing.
      id = R.id.tv_data_syncing;
      TextView tvDataSyncing = ViewBindings.findChildViewById(rootView, id);
      if (tvDataSyncing == null) {
        break missingId;
      }

      id = R.id.tv_hr;
      TextView tvHr = ViewBindings.findChildViewById(rootView, id);
      if (tvHr == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout throws ClassCastException when bind is given a tree with
      // any other root type.
      return new LayoutBgWatchBinding((FrameLayout) rootView, bgLine, bindLayout, dataLayout,
          emptyLayout, icNotData, infoLayout, ivBindSuccess, ivIcon, tvBind, tvBindAccount,
          tvBindSuccess, tvBindTips, tvBo, tvDataSyncing, tvHr, tvMin, tvStep);
    }
    // getResourceName returns the id in package:type/entry form, which makes the message name the
    // missing view, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

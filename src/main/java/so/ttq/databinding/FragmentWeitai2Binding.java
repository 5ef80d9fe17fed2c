/*
 * Wraps the fragment_weitai2 layout, giving typed access to fourteen child views under a
 * RelativeLayout root: two image views, several containers, five text views and a LineChartLayout.
 * inflate creates the tree and always delegates to bind. bind resolves the fourteen ids in a fixed
 * order and builds the holder only when every lookup succeeds. The first id not found ends the
 * lookups and is named in the thrown exception.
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
import so.ttq.v4.ui.home.linechart.LineChartLayout;

public final class FragmentWeitai2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBindSuccess;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed RelativeLayout even though its name starts with ll; the view under ll_01 must be a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout ll01;

  @NonNull
  public final LinearLayout ll02;

  @NonNull
  public final RelativeLayout rl01;

  /**
   * Typed LinearLayout even though its name starts with rl; the view under rl_02 must be a
   * LinearLayout. The same mix applies to ll02, which is a LinearLayout.
   */
  @NonNull
  public final LinearLayout rl02;

  @NonNull
  public final RelativeLayout rl03;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final TextView tvBindGui;

  @NonNull
  public final TextView tvBindNum;

  @NonNull
  public final TextView tvBindSuccess;

  @NonNull
  public final TextView tvBindWei;

  @NonNull
  public final TextView tvMin;

  /**
   * The only field of a project-specific view type; the view under wei_tai_line must be a
   * LineChartLayout.
   */
  @NonNull
  public final LineChartLayout weiTaiLine;

  private FragmentWeitai2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBindSuccess, @NonNull ImageView ivIcon, @NonNull RelativeLayout ll01,
      @NonNull LinearLayout ll02, @NonNull RelativeLayout rl01, @NonNull LinearLayout rl02,
      @NonNull RelativeLayout rl03, @NonNull RelativeLayout rlView, @NonNull TextView tvBindGui,
      @NonNull TextView tvBindNum, @NonNull TextView tvBindSuccess, @NonNull TextView tvBindWei,
      @NonNull TextView tvMin, @NonNull LineChartLayout weiTaiLine) {
    this.rootView = rootView;
    this.ivBindSuccess = ivBindSuccess;
    this.ivIcon = ivIcon;
    this.ll01 = ll01;
    this.ll02 = ll02;
    this.rl01 = rl01;
    this.rl02 = rl02;
    this.rl03 = rl03;
    this.rlView = rlView;
    this.tvBindGui = tvBindGui;
    this.tvBindNum = tvBindNum;
    this.tvBindSuccess = tvBindSuccess;
    this.tvBindWei = tvBindWei;
    this.tvMin = tvMin;
    this.weiTaiLine = weiTaiLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeitai2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeitai2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is this layout's root. When attachToParent is true
    // the root is added through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_weitai2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeitai2Binding bind(@NonNull View rootView) {
    int id;
    // Fourteen lookups run in the order below, each guarded by a null check that leaves the block.
    // For example, if the first nine are found and tv_bind_num is missing, id is tv_bind_num when
    // the block ends, the last four ids are never searched, and no holder is built.
    missingId: {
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

      // Each lookup's variable type must match the view under that id, such as RelativeLayout for
      // ll_01.
      id = R.id.ll_01;
      RelativeLayout ll01 = ViewBindings.findChildViewById(rootView, id);
      if (ll01 == null) {
        break missingId;
      }

      id = R.id.ll_02;
      LinearLayout ll02 = ViewBindings.findChildViewById(rootView, id);
      if (ll02 == null) {
        break missingId;
      }

      id = R.id.rl_01;
      RelativeLayout rl01 = ViewBindings.findChildViewById(rootView, id);
      if (rl01 == null) {
        break missingId;
      }

      id = R.id.rl_02;
      LinearLayout rl02 = ViewBindings.findChildViewById(rootView, id);
      if (rl02 == null) {
        break missingId;
      }

      id = R.id.rl_03;
      RelativeLayout rl03 = ViewBindings.findChildViewById(rootView, id);
      if (rl03 == null) {
        break missingId;
      }

      id = R.id.rl_view;
      RelativeLayout rlView = ViewBindings.findChildViewById(rootView, id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.tv_bind_gui;
      TextView tvBindGui = ViewBindings.findChildViewById(rootView, id);
      if (tvBindGui == null) {
        break missingId;
      }

      id = R.id.tv_bind_num;
      TextView tvBindNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBindNum == null) {
        break missingId;
      }

      id = R.id.tv_bind_success;
      TextView tvBindSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvBindSuccess == null) {
        break missingId;
      }

      id = R.id.tv_bind_wei;
      TextView tvBindWei = ViewBindings.findChildViewById(rootView, id);
      if (tvBindWei == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all fourteen children were found.
      id = R.id.wei_tai_line;
      LineChartLayout weiTaiLine = ViewBindings.findChildViewById(rootView, id);
      if (weiTaiLine == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order. The
      // root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentWeitai2Binding((RelativeLayout) rootView, ivBindSuccess, ivIcon, ll01, ll02,
          rl01, rl02, rl03, rlView, tvBindGui, tvBindNum, tvBindSuccess, tvBindWei, tvMin,
          weiTaiLine);
    }
    // Reached only by a break, so id names the first missing view in the order of the lookups
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

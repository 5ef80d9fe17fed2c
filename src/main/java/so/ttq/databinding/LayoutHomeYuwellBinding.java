/*
 * Binds the layout_home_yuwell layout, whose root is a FrameLayout, to ten typed child views: four
 * containers (bindLayout, dataLayout, emptyLayout, loadingLayout), an icon, a LineChartLayout and
 * four text views. bind resolves all ten by id in a fixed order. The first lookup that returns
 * null stops the search, and the method throws a NullPointerException carrying that id's resource
 * name. Both inflate overloads end in bind, so a layout missing any of these ids can never produce
 * an instance.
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

public final class LayoutHomeYuwellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout bindLayout;

  @NonNull
  public final ConstraintLayout dataLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LineChartLayout line;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView tvBindYuwell;

  @NonNull
  public final TextView tvBindYuwellAccount;

  @NonNull
  public final TextView tvBindYuwellTips;

  @NonNull
  public final TextView tvUnit;

  private LayoutHomeYuwellBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout bindLayout, @NonNull ConstraintLayout dataLayout,
      @NonNull LinearLayout emptyLayout, @NonNull ImageView ivIcon,
      @NonNull LineChartLayout line, @NonNull LinearLayout loadingLayout,
      @NonNull TextView tvBindYuwell, @NonNull TextView tvBindYuwellAccount,
      @NonNull TextView tvBindYuwellTips, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.bindLayout = bindLayout;
    this.dataLayout = dataLayout;
    this.emptyLayout = emptyLayout;
    this.ivIcon = ivIcon;
    this.line = line;
    this.loadingLayout = loadingLayout;
    this.tvBindYuwell = tvBindYuwell;
    this.tvBindYuwellAccount = tvBindYuwellAccount;
    this.tvBindYuwellTips = tvBindYuwellTips;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeYuwellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeYuwellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the returned view equal to
    // the inflated root rather than the parent. The one-argument overload passes a null parent and
    // false.
    View root = inflater.inflate(R.layout.layout_home_yuwell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeYuwellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ten lookups follow one pattern. For example, if every view up to iv_icon is found but
      // line is absent, id is R.id.line at the break and the message names that entry.
      id = R.id.bind_layout;
      RelativeLayout bindLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindLayout == null) {
        break missingId;
      }

      id = R.id.data_layout;
      ConstraintLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line;
      LineChartLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.tv_bind_yuwell;
      TextView tvBindYuwell = ViewBindings.findChildViewById(rootView, id);
      if (tvBindYuwell == null) {
        break missingId;
      }

      id = R.id.tv_bind_yuwell_account;
      TextView tvBindYuwellAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvBindYuwellAccount == null) {
        break missingId;
      }

      id = R.id.tv_bind_yuwell_tips;
      TextView tvBindYuwellTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBindYuwellTips == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after the lookups, so a wrongly typed root
      // surfaces as a ClassCastException instead of the missing-id error.
      return new LayoutHomeYuwellBinding((FrameLayout) rootView, bindLayout, dataLayout,
          emptyLayout, ivIcon, line, loadingLayout, tvBindYuwell, tvBindYuwellAccount,
          tvBindYuwellTips, tvUnit);
    }
    // getResourceName gives the full package:type/entry form of the id, which is appended to the
    // fixed message before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the children of the layout_home_aidex layout, whose root is a
 * FrameLayout holding bind, data, empty and loading panels, a LineChartLayout, an icon and four
 * text views. The inflate methods create that layout and hand its root to bind, and bind can also
 * be called on a root inflated elsewhere. bind looks up each of the ten children by id and builds
 * the holder only when all are found, so every public field is non-null once an instance exists.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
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

public final class LayoutHomeAidexBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a FrameLayout because bind casts
   * the root to that type.
   */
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
  public final TextView tvBindAidex;

  @NonNull
  public final TextView tvBindAidexAccount;

  @NonNull
  public final TextView tvBindAidexTips;

  @NonNull
  public final TextView tvUnit;

  /**
   * Reached only from bind, after every lookup has succeeded; the fields are final and never
   * reassigned.
   */
  private LayoutHomeAidexBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout bindLayout, @NonNull ConstraintLayout dataLayout,
      @NonNull LinearLayout emptyLayout, @NonNull ImageView ivIcon,
      @NonNull LineChartLayout line, @NonNull LinearLayout loadingLayout,
      @NonNull TextView tvBindAidex, @NonNull TextView tvBindAidexAccount,
      @NonNull TextView tvBindAidexTips, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.bindLayout = bindLayout;
    this.dataLayout = dataLayout;
    this.emptyLayout = emptyLayout;
    this.ivIcon = ivIcon;
    this.line = line;
    this.loadingLayout = loadingLayout;
    this.tvBindAidex = tvBindAidex;
    this.tvBindAidexAccount = tvBindAidexAccount;
    this.tvBindAidexTips = tvBindAidexTips;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeAidexBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and gets no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeAidexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, then adds the root explicitly;
    // a non-null parent still supplies layout params. With attachToParent true and a null parent,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_home_aidex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeAidexBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so its resource name can be reported.
    int id;
    // Lookups run in field order, so when several views are missing the first in this list is
    // reported, for example bind_layout before tv_unit.
    missingId: {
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

      id = R.id.tv_bind_aidex;
      TextView tvBindAidex = ViewBindings.findChildViewById(rootView, id);
      if (tvBindAidex == null) {
        break missingId;
      }

      id = R.id.tv_bind_aidex_account;
      TextView tvBindAidexAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvBindAidexAccount == null) {
        break missingId;
      }

      id = R.id.tv_bind_aidex_tips;
      TextView tvBindAidexTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBindAidexTips == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new LayoutHomeAidexBinding((FrameLayout) rootView, bindLayout, dataLayout, emptyLayout,
          ivIcon, line, loadingLayout, tvBindAidex, tvBindAidexAccount, tvBindAidexTips, tvUnit);
    }
    // getResourceName gives the full name, such as a package prefix followed by id/tv_unit, so the
    // message shows which layout child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

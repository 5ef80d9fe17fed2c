/*
 * Holds typed references to the fourteen children of the layout_home_ns layout under a FrameLayout
 * root: bind, data, empty and loading panels, a LineChartLayout, an icon, five text views, a
 * WebView with its FrameLayout container, and a plain View. The inflate methods build the layout
 * unattached, optionally add it to a parent, and pass the root to bind. bind looks up each child
 * by id in a fixed order and creates the holder only if all are found, so no public field is ever
 * null. Otherwise it throws a NullPointerException naming the first absent id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

public final class LayoutHomeNsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as FrameLayout because bind casts the root to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout bindLayout;

  @NonNull
  public final TextView checkNsData;

  @NonNull
  public final ConstraintLayout dataLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * A plain View, so callers get no type-specific methods on it; its id, emptyWebView, is written
   * in camel case unlike the other ids here.
   */
  @NonNull
  public final View emptyWebView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LineChartLayout line;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final FrameLayout nsWebDataLayout;

  @NonNull
  public final TextView tvBindNs;

  @NonNull
  public final TextView tvBindNsAccount;

  @NonNull
  public final TextView tvBindNsTips;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final WebView webview;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private LayoutHomeNsBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout bindLayout,
      @NonNull TextView checkNsData, @NonNull ConstraintLayout dataLayout,
      @NonNull LinearLayout emptyLayout, @NonNull View emptyWebView, @NonNull ImageView ivIcon,
      @NonNull LineChartLayout line, @NonNull LinearLayout loadingLayout,
      @NonNull FrameLayout nsWebDataLayout, @NonNull TextView tvBindNs,
      @NonNull TextView tvBindNsAccount, @NonNull TextView tvBindNsTips, @NonNull TextView tvUnit,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.bindLayout = bindLayout;
    this.checkNsData = checkNsData;
    this.dataLayout = dataLayout;
    this.emptyLayout = emptyLayout;
    this.emptyWebView = emptyWebView;
    this.ivIcon = ivIcon;
    this.line = line;
    this.loadingLayout = loadingLayout;
    this.nsWebDataLayout = nsWebDataLayout;
    this.tvBindNs = tvBindNs;
    this.tvBindNsAccount = tvBindNsAccount;
    this.tvBindNsTips = tvBindNsTips;
    this.tvUnit = tvUnit;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeNsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeNsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachToParent is true the root is added afterwards by
    // addView, which throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_home_ns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeNsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so its resource name can be reported.
    int id;
    // Lookups follow the field order, so if both webview and tv_unit were missing, the message
    // would name tv_unit.
    missingId: {
      id = R.id.bind_layout;
      RelativeLayout bindLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindLayout == null) {
        break missingId;
      }

      id = R.id.check_ns_data;
      TextView checkNsData = ViewBindings.findChildViewById(rootView, id);
      if (checkNsData == null) {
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

      id = R.id.emptyWebView;
      View emptyWebView = ViewBindings.findChildViewById(rootView, id);
      if (emptyWebView == null) {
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

      id = R.id.ns_web_data_layout;
      FrameLayout nsWebDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (nsWebDataLayout == null) {
        break missingId;
      }

      id = R.id.tv_bind_ns;
      TextView tvBindNs = ViewBindings.findChildViewById(rootView, id);
      if (tvBindNs == null) {
        break missingId;
      }

      id = R.id.tv_bind_ns_account;
      TextView tvBindNsAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvBindNsAccount == null) {
        break missingId;
      }

      id = R.id.tv_bind_ns_tips;
      TextView tvBindNsTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBindNsTips == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root must be a FrameLayout; another type throws ClassCastException after all fourteen
      // lookups have passed.
      return new LayoutHomeNsBinding((FrameLayout) rootView, bindLayout, checkNsData, dataLayout,
          emptyLayout, emptyWebView, ivIcon, line, loadingLayout, nsWebDataLayout, tvBindNs,
          tvBindNsAccount, tvBindNsTips, tvUnit, webview);
    }
    // getResourceName turns the numeric id back into its name, such as one ending in id/webview,
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

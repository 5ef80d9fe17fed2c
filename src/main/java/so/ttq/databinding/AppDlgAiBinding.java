/*
 * Inflates the app_dlg_ai layout, a RelativeLayout holding a HorizontalRuleView, an ImageView and
 * ten TextViews, and exposes all twelve children as non-null final fields. Control runs from
 * either inflate overload into bind, which resolves the children one after another by ID. Only
 * when all twelve are found does it call the private constructor. The first absent child stops the
 * search and becomes a NullPointerException naming its resource.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.v4.ui.widgets.rule.HorizontalRuleView;

public final class AppDlgAiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalRuleView hsWidget;

  @NonNull
  public final ImageView ivDiscernHead;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDiscernDbz;

  @NonNull
  public final TextView tvDiscernDevice;

  @NonNull
  public final TextView tvDiscernKll;

  @NonNull
  public final TextView tvDiscernName;

  @NonNull
  public final TextView tvDiscernScale;

  @NonNull
  public final TextView tvDiscernTshhw;

  @NonNull
  public final TextView tvDiscernWeight;

  @NonNull
  public final TextView tvDiscernZf;

  /**
   * Reached only from bind, after every argument has been checked for null; the NonNull
   * annotations on the fields rely on that.
   */
  private AppDlgAiBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalRuleView hsWidget, @NonNull ImageView ivDiscernHead,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvDiscernDbz,
      @NonNull TextView tvDiscernDevice, @NonNull TextView tvDiscernKll,
      @NonNull TextView tvDiscernName, @NonNull TextView tvDiscernScale,
      @NonNull TextView tvDiscernTshhw, @NonNull TextView tvDiscernWeight,
      @NonNull TextView tvDiscernZf) {
    this.rootView = rootView;
    this.hsWidget = hsWidget;
    this.ivDiscernHead = ivDiscernHead;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDiscernDbz = tvDiscernDbz;
    this.tvDiscernDevice = tvDiscernDevice;
    this.tvDiscernKll = tvDiscernKll;
    this.tvDiscernName = tvDiscernName;
    this.tvDiscernScale = tvDiscernScale;
    this.tvDiscernTshhw = tvDiscernTshhw;
    this.tvDiscernWeight = tvDiscernWeight;
    this.tvDiscernZf = tvDiscernZf;
  }

  /**
   * The RelativeLayout return type narrows the ViewBinding contract, so callers get the concrete
   * root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDlgAiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout_ attributes are not turned into layout
    // parameters until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDlgAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false stops the inflater from adding the view and makes it return the
    // root rather than the parent. The manual addView below then needs parent to be non-null.
    View root = inflater.inflate(R.layout.app_dlg_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDlgAiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookups run in alphabetical ID order. When several views are absent, the one that
      // sorts first, starting with hs_widget, is the one reported.
      id = R.id.hs_widget;
      HorizontalRuleView hsWidget = ViewBindings.findChildViewById(rootView, id);
      if (hsWidget == null) {
        break missingId;
      }

      id = R.id.iv_discern_head;
      ImageView ivDiscernHead = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscernHead == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_discern_dbz;
      TextView tvDiscernDbz = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscernDbz == null) {
        break missingId;
      }

      id = R.id.tv_discern_device;
      TextView tvDiscernDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscernDevice == null) {
        break missingId;
      }

      id = R.id.tv_discern_kll;
      TextView tvDiscernKll = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscernKll == null) {
        break missingId;
      }

      id = R.id.tv_discern_name;
      TextView tvDiscernName = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscernName == null) {
        break missingId;
      }

      id = R.id.tv_discern_scale;
      TextView tvDiscernScale = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscernScale == null) {
        break missingId;
      }

      id = R.id.tv_discern_tshhw;
      TextView tvDiscernTshhw = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscernTshhw == null) {
        break missingId;
      }

      id = R.id.tv_discern_weight;
      TextView tvDiscernWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscernWeight == null) {
        break missingId;
      }

      id = R.id.tv_discern_zf;
      TextView tvDiscernZf = ViewBindings.findChildViewById(rootView, id);
      // If the first eleven lookups succeed but this one fails, id holds R.id.tv_discern_zf at the
      // break. getResourceName turns it into a name ending in id/tv_discern_zf for the message.
      if (tvDiscernZf == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout and throws ClassCastException otherwise,
      // even when every child was found.
      return new AppDlgAiBinding((RelativeLayout) rootView, hsWidget, ivDiscernHead, tvCancel,
          tvConfirm, tvDiscernDbz, tvDiscernDevice, tvDiscernKll, tvDiscernName, tvDiscernScale,
          tvDiscernTshhw, tvDiscernWeight, tvDiscernZf);
    }
    // id is read here only after a break, so it always names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

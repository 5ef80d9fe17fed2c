/*
 * Wraps the views of the hardware_aty_zt layout so callers reach them through typed final fields
 * instead of repeated lookups. Callers either inflate the layout, which then hands the root to
 * bind, or call bind on a root inflated elsewhere. bind looks up nine child ids in a fixed order
 * and builds the instance only when every one is found. The instance holds no state beyond these
 * view references, which never change after construction.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class HardwareAtyZtBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the type to ConstraintLayout for
   * callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appTitleTv;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final ImageView hardwareBannar;

  @NonNull
  public final Button hardwareBtn;

  @NonNull
  public final Button hardwareBuyBtn;

  @NonNull
  public final ImageView hardwareImv;

  @NonNull
  public final RelativeLayout hardwareLayout;

  @NonNull
  public final TextView hardwareStateTv;

  @NonNull
  public final TextView hardwareTitleTv;

  /**
   * Private, so bind is the only way to build an instance; bind passes only views it has checked
   * for null, which backs the NonNull marks on every field.
   */
  private HardwareAtyZtBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appTitleTv, @NonNull Toolbar appToolbar,
      @NonNull ImageView hardwareBannar, @NonNull Button hardwareBtn, @NonNull Button hardwareBuyBtn,
      @NonNull ImageView hardwareImv, @NonNull RelativeLayout hardwareLayout,
      @NonNull TextView hardwareStateTv, @NonNull TextView hardwareTitleTv) {
    this.rootView = rootView;
    this.appTitleTv = appTitleTv;
    this.appToolbar = appToolbar;
    this.hardwareBannar = hardwareBannar;
    this.hardwareBtn = hardwareBtn;
    this.hardwareBuyBtn = hardwareBuyBtn;
    this.hardwareImv = hardwareImv;
    this.hardwareLayout = hardwareLayout;
    this.hardwareStateTv = hardwareStateTv;
    this.hardwareTitleTv = hardwareTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HardwareAtyZtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HardwareAtyZtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but it still gets parent so it can build layout
    // params for the root. Attaching happens on the next line instead, and if attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.hardware_aty_zt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HardwareAtyZtBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out of this block, id
    // still names the missing view. For example, a layout without app_toolbar leaves id at
    // R.id.app_toolbar, and the message below names that resource. Lookups stop at the first gap,
    // so only one missing view is reported.
    missingId: {
      id = R.id.app_title_tv;
      AppCompatTextView appTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (appTitleTv == null) {
        break missingId;
      }

      id = R.id.app_toolbar;
      Toolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.hardware_bannar;
      ImageView hardwareBannar = ViewBindings.findChildViewById(rootView, id);
      if (hardwareBannar == null) {
        break missingId;
      }

      id = R.id.hardware_btn;
      Button hardwareBtn = ViewBindings.findChildViewById(rootView, id);
      if (hardwareBtn == null) {
        break missingId;
      }

      id = R.id.hardware_buy_btn;
      Button hardwareBuyBtn = ViewBindings.findChildViewById(rootView, id);
      if (hardwareBuyBtn == null) {
        break missingId;
      }

      id = R.id.hardware_imv;
      ImageView hardwareImv = ViewBindings.findChildViewById(rootView, id);
      if (hardwareImv == null) {
        break missingId;
      }

      id = R.id.hardware_layout;
      RelativeLayout hardwareLayout = ViewBindings.findChildViewById(rootView, id);
      if (hardwareLayout == null) {
        break missingId;
      }

      id = R.id.hardware_state_tv;
      TextView hardwareStateTv = ViewBindings.findChildViewById(rootView, id);
      if (hardwareStateTv == null) {
        break missingId;
      }

      id = R.id.hardware_title_tv;
      TextView hardwareTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (hardwareTitleTv == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws a
      // ClassCastException here, after all nine lookups have succeeded.
      return new HardwareAtyZtBinding((ConstraintLayout) rootView, appTitleTv, appToolbar,
          hardwareBannar, hardwareBtn, hardwareBuyBtn, hardwareImv, hardwareLayout,
          hardwareStateTv, hardwareTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

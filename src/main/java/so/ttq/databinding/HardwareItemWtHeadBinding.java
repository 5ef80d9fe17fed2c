/*
 * Gives typed access to the seven children of R.layout.hardware_item_wt_head: image views, two
 * AppCompatButtons, a RelativeLayout and text views. Construction always passes through bind.
 * Either inflate overload inflates the resource and delegates to it, and bind returns an instance
 * only if every lookup succeeds. The root is kept private and exposed through getRoot as a
 * ConstraintLayout.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class HardwareItemWtHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView hardwareBannar;

  @NonNull
  public final AppCompatButton hardwareBtn;

  @NonNull
  public final AppCompatButton hardwareBuyBtn;

  @NonNull
  public final AppCompatImageView hardwareImv;

  /**
   * This field is bound as a RelativeLayout, so the view with this ID in the layout must be a
   * RelativeLayout or the lookup's cast fails.
   */
  @NonNull
  public final RelativeLayout hardwareLayout;

  @NonNull
  public final AppCompatTextView hardwareStateTv;

  @NonNull
  public final AppCompatTextView hardwareTitleTv;

  private HardwareItemWtHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView hardwareBannar, @NonNull AppCompatButton hardwareBtn,
      @NonNull AppCompatButton hardwareBuyBtn, @NonNull AppCompatImageView hardwareImv,
      @NonNull RelativeLayout hardwareLayout, @NonNull AppCompatTextView hardwareStateTv,
      @NonNull AppCompatTextView hardwareTitleTv) {
    this.rootView = rootView;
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
  public static HardwareItemWtHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HardwareItemWtHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. With attachToParent true it must
    // be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.hardware_item_wt_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HardwareItemWtHeadBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID left in id.
    int id;
    missingId: {
      // The lookups follow field-declaration order. The first null result jumps past the
      // constructor call to the error path, leaving id at that view's ID.
      id = R.id.hardware_bannar;
      AppCompatImageView hardwareBannar = ViewBindings.findChildViewById(rootView, id);
      if (hardwareBannar == null) {
        break missingId;
      }

      id = R.id.hardware_btn;
      AppCompatButton hardwareBtn = ViewBindings.findChildViewById(rootView, id);
      if (hardwareBtn == null) {
        break missingId;
      }

      id = R.id.hardware_buy_btn;
      AppCompatButton hardwareBuyBtn = ViewBindings.findChildViewById(rootView, id);
      if (hardwareBuyBtn == null) {
        break missingId;
      }

      // hardware_imv is bound as an AppCompatImageView here, while the day binding binds the same
      // ID as a CircleImageView. Each layout's own widget type decides which cast succeeds.
      id = R.id.hardware_imv;
      AppCompatImageView hardwareImv = ViewBindings.findChildViewById(rootView, id);
      if (hardwareImv == null) {
        break missingId;
      }

      // The search runs under rootView, so this RelativeLayout's own children stay unbound unless
      // the binding names them.
      id = R.id.hardware_layout;
      RelativeLayout hardwareLayout = ViewBindings.findChildViewById(rootView, id);
      if (hardwareLayout == null) {
        break missingId;
      }

      id = R.id.hardware_state_tv;
      AppCompatTextView hardwareStateTv = ViewBindings.findChildViewById(rootView, id);
      if (hardwareStateTv == null) {
        break missingId;
      }

      id = R.id.hardware_title_tv;
      AppCompatTextView hardwareTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (hardwareTitleTv == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. hardwareBtn and hardwareBuyBtn
      // share a type, so swapping them would compile but bind the wrong buttons.
      return new HardwareItemWtHeadBinding((ConstraintLayout) rootView, hardwareBannar,
          hardwareBtn, hardwareBuyBtn, hardwareImv, hardwareLayout, hardwareStateTv,
          hardwareTitleTv);
    }
    // This is reached only via a break. getResourceName converts the ID still in id into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

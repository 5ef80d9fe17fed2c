/*
 * Holds typed references to the four AppCompatTextView children of the hardware_fgmt_ns_bind
 * layout, two of them named as buttons. Inflation goes through bind, which looks up bind_btn,
 * consult_btn, tv1 and tv2 in that order and throws on the first one not found. Otherwise the
 * instance is built once and its fields never change.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class HardwareFgmtNsBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bindBtn;

  @NonNull
  public final AppCompatTextView consultBtn;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  /**
   * Private, so instances come only from bind, with all four views present.
   */
  private HardwareFgmtNsBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bindBtn, @NonNull AppCompatTextView consultBtn,
      @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv2) {
    this.rootView = rootView;
    this.bindBtn = bindBtn;
    this.consultBtn = consultBtn;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HardwareFgmtNsBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HardwareFgmtNsBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly: parent only supplies layout params, and the optional
    // addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.hardware_fgmt_ns_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HardwareFgmtNsBindBinding bind(@NonNull View rootView) {
    int id;
    // The block breaks out with id set to the view that was not found, for example R.id.tv1 when
    // bind_btn and consult_btn exist but tv1 does not. The code after the block turns that id into
    // the exception message.
    missingId: {
      id = R.id.bind_btn;
      AppCompatTextView bindBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindBtn == null) {
        break missingId;
      }

      id = R.id.consult_btn;
      AppCompatTextView consultBtn = ViewBindings.findChildViewById(rootView, id);
      if (consultBtn == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // Throws a ClassCastException when the root is not a ConstraintLayout.
      return new HardwareFgmtNsBindBinding((ConstraintLayout) rootView, bindBtn, consultBtn, tv1,
          tv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

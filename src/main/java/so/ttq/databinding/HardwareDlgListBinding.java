/*
 * Binds the hardware_dlg_list layout's two AppCompat buttons, its RecyclerView and its title text
 * to final fields. Either inflate overload inflates the layout and passes the root to bind. bind
 * looks up the four ids in order and returns an instance only if all of them exist; otherwise it
 * throws, naming the first missing id. The binding keeps no data of its own, and setting an
 * adapter or click handling is left to the caller.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class HardwareDlgListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton hardwareCancelBtn;

  @NonNull
  public final AppCompatButton hardwareOkBtn;

  @NonNull
  public final RecyclerView hardwareRecyclerview;

  @NonNull
  public final AppCompatTextView hardwareTitleTv;

  /**
   * Reachable only from bind, so each argument is a view already found under the root.
   */
  private HardwareDlgListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton hardwareCancelBtn, @NonNull AppCompatButton hardwareOkBtn,
      @NonNull RecyclerView hardwareRecyclerview, @NonNull AppCompatTextView hardwareTitleTv) {
    this.rootView = rootView;
    this.hardwareCancelBtn = hardwareCancelBtn;
    this.hardwareOkBtn = hardwareOkBtn;
    this.hardwareRecyclerview = hardwareRecyclerview;
    this.hardwareTitleTv = hardwareTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HardwareDlgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HardwareDlgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent afterwards only when asked. Passing true
    // for attachToParent with a null parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.hardware_dlg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HardwareDlgListBinding bind(@NonNull View rootView) {
    int id;
    // If hardware_recyclerview is absent, the break fires with id still at
    // R.id.hardware_recyclerview. getResourceName below then reports that view, and the title
    // lookup is never reached.
    missingId: {
      id = R.id.hardware_cancel_btn;
      AppCompatButton hardwareCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (hardwareCancelBtn == null) {
        break missingId;
      }

      id = R.id.hardware_ok_btn;
      AppCompatButton hardwareOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (hardwareOkBtn == null) {
        break missingId;
      }

      id = R.id.hardware_recyclerview;
      RecyclerView hardwareRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (hardwareRecyclerview == null) {
        break missingId;
      }

      id = R.id.hardware_title_tv;
      AppCompatTextView hardwareTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (hardwareTitleTv == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a ConstraintLayout.
      return new HardwareDlgListBinding((ConstraintLayout) rootView, hardwareCancelBtn,
          hardwareOkBtn, hardwareRecyclerview, hardwareTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

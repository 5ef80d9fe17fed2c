/*
 * Connects the win_replenish_sign layout, a FrameLayout root, to four typed children. The children
 * are two text views, a relative layout and another text view. inflate creates the view tree and
 * passes its root to bind. bind resolves each child by ID, in the order the fields are declared.
 * It returns a binding only when all four are found; otherwise it throws naming the first one not
 * found.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class WinReplenishSignBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView view1;

  private WinReplenishSignBinding(@NonNull FrameLayout rootView, @NonNull TextView back,
      @NonNull RelativeLayout timeLayout, @NonNull TextView tvTime, @NonNull TextView view1) {
    this.rootView = rootView;
    this.back = back;
    this.timeLayout = timeLayout;
    this.tvTime = tvTime;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WinReplenishSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Having no parent, the root is neither attached nor given params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WinReplenishSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, which keeps the returned view equal to the layout root. addView
    // then attaches it only when asked, and that call fails on a null parent.
    View root = inflater.inflate(R.layout.win_replenish_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WinReplenishSignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before every lookup, so after a break it holds the ID that was not found.
    // For example, if only tv_time is absent, back and time_layout are found first, and the
    // message then names tv_time.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.time_layout;
      RelativeLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view1;
      TextView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if bind is given a root of another type.
      return new WinReplenishSignBinding((FrameLayout) rootView, back, timeLayout, tvTime, view1);
    }
    // The numeric ID is turned into its resource name so the exception text can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the live_view_error tree, which holds a message text view and a reset control. The inflate
 * overloads create the views and pass the root to bind. bind finds both children by id, stopping
 * at the first one missing and throwing with its resource name. On success it wraps them with the
 * ConstraintLayout root.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class LiveViewErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView liveErrorTv;

  /**
   * Typed as TextView, so the reset control is handled through the TextView API, for example for
   * click listeners.
   */
  @NonNull
  public final TextView liveResetBtn;

  private LiveViewErrorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView liveErrorTv,
      @NonNull TextView liveResetBtn) {
    this.rootView = rootView;
    this.liveErrorTv = liveErrorTv;
    this.liveResetBtn = liveResetBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveViewErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveViewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added to it just when attachToParent is
    // true, and a null parent is then not allowed.
    View root = inflater.inflate(R.layout.live_view_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveViewErrorBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      // Checked first, so if both children are missing the message names live_error_tv.
      id = R.id.live_error_tv;
      TextView liveErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (liveErrorTv == null) {
        break missingId;
      }

      id = R.id.live_reset_btn;
      TextView liveResetBtn = ViewBindings.findChildViewById(rootView, id);
      if (liveResetBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new LiveViewErrorBinding((ConstraintLayout) rootView, liveErrorTv, liveResetBtn);
    }
    // id holds whichever lookup failed last, and its resource name becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

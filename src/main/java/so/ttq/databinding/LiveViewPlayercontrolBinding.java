/*
 * Binds the live_view_playercontrol tree, whose ConstraintLayout root holds a control row, an
 * orientation button, a list, a list toggle and the list's container. The inflate overloads create
 * the views and call bind. bind looks up the five children by id in a fixed order. It builds the
 * holder only if every child is found, and otherwise throws with the first missing id's resource
 * name.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class LiveViewPlayercontrolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The control row, bound by its own id; the other fields are looked up independently rather than
   * through it.
   */
  @NonNull
  public final LinearLayout liveControlLayout;

  @NonNull
  public final AppCompatImageView liveOrientationBtn;

  /**
   * bind only finds the RecyclerView. It sets no adapter or layout manager, so callers must do
   * that before the list can show items.
   */
  @NonNull
  public final RecyclerView liveVideolist;

  /**
   * Typed as AppCompatTextView, so the child with this id must be one, or a subclass, for the
   * typed lookup to succeed.
   */
  @NonNull
  public final AppCompatTextView liveVideolistBtn;

  /**
   * Container for the list, separate from liveVideolist; each is resolved by its own id.
   */
  @NonNull
  public final FrameLayout liveVideolistLayout;

  private LiveViewPlayercontrolBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout liveControlLayout, @NonNull AppCompatImageView liveOrientationBtn,
      @NonNull RecyclerView liveVideolist, @NonNull AppCompatTextView liveVideolistBtn,
      @NonNull FrameLayout liveVideolistLayout) {
    this.rootView = rootView;
    this.liveControlLayout = liveControlLayout;
    this.liveOrientationBtn = liveOrientationBtn;
    this.liveVideolist = liveVideolist;
    this.liveVideolistBtn = liveVideolistBtn;
    this.liveVideolistLayout = liveVideolistLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveViewPlayercontrolBinding inflate(@NonNull LayoutInflater inflater) {
    // No container, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveViewPlayercontrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that layout params come from parent. It is added only when
    // attachToParent is true, and a non-null parent is required in that case.
    View root = inflater.inflate(R.layout.live_view_playercontrol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveViewPlayercontrolBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      // The order of these five lookups decides which id is reported: live_control_layout first
      // and live_videolist_layout last.
      id = R.id.live_control_layout;
      LinearLayout liveControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveControlLayout == null) {
        break missingId;
      }

      id = R.id.live_orientation_btn;
      AppCompatImageView liveOrientationBtn = ViewBindings.findChildViewById(rootView, id);
      if (liveOrientationBtn == null) {
        break missingId;
      }

      id = R.id.live_videolist;
      RecyclerView liveVideolist = ViewBindings.findChildViewById(rootView, id);
      if (liveVideolist == null) {
        break missingId;
      }

      id = R.id.live_videolist_btn;
      AppCompatTextView liveVideolistBtn = ViewBindings.findChildViewById(rootView, id);
      if (liveVideolistBtn == null) {
        break missingId;
      }

      id = R.id.live_videolist_layout;
      FrameLayout liveVideolistLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveVideolistLayout == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires a ConstraintLayout root.
      return new LiveViewPlayercontrolBinding((ConstraintLayout) rootView, liveControlLayout,
          liveOrientationBtn, liveVideolist, liveVideolistBtn, liveVideolistLayout);
    }
    // id holds the failed lookup's value, so the message names the one child that stopped the
    // bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

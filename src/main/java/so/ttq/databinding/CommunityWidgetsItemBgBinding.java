/*
 * Binds a widget item layout rooted in RectVariableFrameLayout that holds two parallel groups,
 * background and foreground. Each group is a FrameLayout with a circular image, a state text and a
 * value text. inflate produces the view tree, and bind locates all eight children by id, the
 * background group first and then the foreground, storing them in public final fields. Any absent
 * child stops binding with a NullPointerException naming that id, so callers can rely on every
 * field being non-null.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import so.ttq.R;
import so.ttq.ui.layout.RectVariableFrameLayout;

public final class CommunityWidgetsItemBgBinding implements ViewBinding {
  @NonNull
  private final RectVariableFrameLayout rootView;

  /**
   * Looked up from the root like the other seven views, not through the background or foreground
   * containers, so each image and text is found wherever it sits under the root.
   */
  @NonNull
  public final FrameLayout background;

  @NonNull
  public final CircleImageView backgroundImv;

  @NonNull
  public final AppCompatTextView backgroundStateTv;

  @NonNull
  public final AppCompatTextView backgroundValueTv;

  @NonNull
  public final FrameLayout foreground;

  @NonNull
  public final CircleImageView foregroundImv;

  @NonNull
  public final AppCompatTextView foregroundStateTv;

  @NonNull
  public final AppCompatTextView foregroundValueTv;

  private CommunityWidgetsItemBgBinding(@NonNull RectVariableFrameLayout rootView,
      @NonNull FrameLayout background, @NonNull CircleImageView backgroundImv,
      @NonNull AppCompatTextView backgroundStateTv, @NonNull AppCompatTextView backgroundValueTv,
      @NonNull FrameLayout foreground, @NonNull CircleImageView foregroundImv,
      @NonNull AppCompatTextView foregroundStateTv, @NonNull AppCompatTextView foregroundValueTv) {
    this.rootView = rootView;
    this.background = background;
    this.backgroundImv = backgroundImv;
    this.backgroundStateTv = backgroundStateTv;
    this.backgroundValueTv = backgroundValueTv;
    this.foreground = foreground;
    this.foregroundImv = foregroundImv;
    this.foregroundStateTv = foregroundStateTv;
    this.foregroundValueTv = foregroundValueTv;
  }

  @Override
  @NonNull
  public RectVariableFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityWidgetsItemBgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityWidgetsItemBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Attaching is the next step, and it fails
    // with a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(so.ttq.R.layout.community_widgets_item_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityWidgetsItemBgBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    // Checks run in field order. For example, if background_value_tv and foreground are both
    // missing, only background_value_tv is reported, because the break happens at the first
    // failure.
    missingId: {
      id = R.id.background;
      FrameLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.background_imv;
      CircleImageView backgroundImv = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImv == null) {
        break missingId;
      }

      id = R.id.background_state_tv;
      AppCompatTextView backgroundStateTv = ViewBindings.findChildViewById(rootView, id);
      if (backgroundStateTv == null) {
        break missingId;
      }

      id = R.id.background_value_tv;
      AppCompatTextView backgroundValueTv = ViewBindings.findChildViewById(rootView, id);
      if (backgroundValueTv == null) {
        break missingId;
      }

      id = R.id.foreground;
      FrameLayout foreground = ViewBindings.findChildViewById(rootView, id);
      if (foreground == null) {
        break missingId;
      }

      id = R.id.foreground_imv;
      CircleImageView foregroundImv = ViewBindings.findChildViewById(rootView, id);
      if (foregroundImv == null) {
        break missingId;
      }

      id = R.id.foreground_state_tv;
      AppCompatTextView foregroundStateTv = ViewBindings.findChildViewById(rootView, id);
      if (foregroundStateTv == null) {
        break missingId;
      }

      id = R.id.foreground_value_tv;
      AppCompatTextView foregroundValueTv = ViewBindings.findChildViewById(rootView, id);
      if (foregroundValueTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a
      // RectVariableFrameLayout.
      return new CommunityWidgetsItemBgBinding((RectVariableFrameLayout) rootView, background,
          backgroundImv, backgroundStateTv, backgroundValueTv, foreground, foregroundImv,
          foregroundStateTv, foregroundValueTv);
    }
    // Converts the int id held at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

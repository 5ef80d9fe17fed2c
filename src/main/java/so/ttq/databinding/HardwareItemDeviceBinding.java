/*
 * Exposes the hardware_item_device layout's icon image, a CardView, and three text views as typed
 * final fields. Instances come from inflate, which creates the layout and hands the root to bind,
 * or from bind applied to a root inflated elsewhere. bind looks up all five ids in a fixed order
 * and throws on the first missing one, so a returned binding always has every field set.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class HardwareItemDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView hardwareItemIconImv;

  /**
   * Looked up by its own id, separately from the icon image, so both ids must exist in the layout.
   */
  @NonNull
  public final CardView hardwareItemIconImvGroup;

  @NonNull
  public final AppCompatTextView hardwareItemStateTv;

  @NonNull
  public final AppCompatTextView hardwareItemSubtitleTv;

  @NonNull
  public final AppCompatTextView hardwareItemTitleTv;

  /**
   * Only bind calls this, passing views it has already checked for null.
   */
  private HardwareItemDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView hardwareItemIconImv,
      @NonNull CardView hardwareItemIconImvGroup,
      @NonNull AppCompatTextView hardwareItemStateTv,
      @NonNull AppCompatTextView hardwareItemSubtitleTv,
      @NonNull AppCompatTextView hardwareItemTitleTv) {
    this.rootView = rootView;
    this.hardwareItemIconImv = hardwareItemIconImv;
    this.hardwareItemIconImvGroup = hardwareItemIconImvGroup;
    this.hardwareItemStateTv = hardwareItemStateTv;
    this.hardwareItemSubtitleTv = hardwareItemSubtitleTv;
    this.hardwareItemTitleTv = hardwareItemTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HardwareItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HardwareItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached, with parent used only for layout params. It is added
    // afterwards only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.hardware_item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HardwareItemDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A missing hardware_item_subtitle_tv, for
    // example, leaves id at R.id.hardware_item_subtitle_tv and skips the title lookup; the
    // statements after the block turn that id into its resource name for the exception.
    missingId: {
      id = R.id.hardware_item_icon_imv;
      AppCompatImageView hardwareItemIconImv = ViewBindings.findChildViewById(rootView, id);
      if (hardwareItemIconImv == null) {
        break missingId;
      }

      id = R.id.hardware_item_icon_imv_group;
      CardView hardwareItemIconImvGroup = ViewBindings.findChildViewById(rootView, id);
      if (hardwareItemIconImvGroup == null) {
        break missingId;
      }

      id = R.id.hardware_item_state_tv;
      AppCompatTextView hardwareItemStateTv = ViewBindings.findChildViewById(rootView, id);
      if (hardwareItemStateTv == null) {
        break missingId;
      }

      id = R.id.hardware_item_subtitle_tv;
      AppCompatTextView hardwareItemSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (hardwareItemSubtitleTv == null) {
        break missingId;
      }

      id = R.id.hardware_item_title_tv;
      AppCompatTextView hardwareItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (hardwareItemTitleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new HardwareItemDeviceBinding((ConstraintLayout) rootView, hardwareItemIconImv,
          hardwareItemIconImvGroup, hardwareItemStateTv, hardwareItemSubtitleTv,
          hardwareItemTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

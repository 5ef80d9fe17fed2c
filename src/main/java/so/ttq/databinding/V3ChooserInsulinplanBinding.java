/*
 * Binds the v3_chooser_insulinplan layout, whose LinearLayout root holds one WheelView. inflate
 * builds the tree, optionally attaches it, and calls bind. bind fails with a NullPointerException
 * naming the id if the wheel is not found.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.widget.WheelView;

import so.ttq.R;

public final class V3ChooserInsulinplanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView v3ChooserInsulinplanWheel;

  private V3ChooserInsulinplanBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView v3ChooserInsulinplanWheel) {
    this.rootView = rootView;
    this.v3ChooserInsulinplanWheel = v3ChooserInsulinplanWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3ChooserInsulinplanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ChooserInsulinplanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the inflater does not attach. A given parent only supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.v3_chooser_insulinplan, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3ChooserInsulinplanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.v3_chooser_insulinplan_wheel;
      WheelView v3ChooserInsulinplanWheel = ViewBindings.findChildViewById(rootView, id);
      if (v3ChooserInsulinplanWheel == null) {
        break missingId;
      }

      return new V3ChooserInsulinplanBinding((LinearLayout) rootView, v3ChooserInsulinplanWheel);
    }
    // Replaces the numeric id with its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the v3_dialog_pushtones layout, whose LinearLayout root holds two WheelView children named
 * for an end and a start time. inflate builds the tree and always hands its root to bind, which
 * resolves both children by id before building the immutable holder, so a caller either gets both
 * wheels or an exception.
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

public final class V3DialogPushtonesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView v3VocalitysettingsPushDialogTimeEnd;

  @NonNull
  public final WheelView v3VocalitysettingsPushDialogTimeStart;

  private V3DialogPushtonesBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView v3VocalitysettingsPushDialogTimeEnd,
      @NonNull WheelView v3VocalitysettingsPushDialogTimeStart) {
    this.rootView = rootView;
    this.v3VocalitysettingsPushDialogTimeEnd = v3VocalitysettingsPushDialogTimeEnd;
    this.v3VocalitysettingsPushDialogTimeStart = v3VocalitysettingsPushDialogTimeStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3DialogPushtonesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3DialogPushtonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to addView so bind still
    // receives the inflated root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.v3_dialog_pushtones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3DialogPushtonesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run end first, then start, and each reassigns id before searching; a break leaves id
    // on the first missing view, so if both wheels are absent the exception names
    // v3_vocalitysettings_push_dialog_time_end.
    missingId: {
      id = R.id.v3_vocalitysettings_push_dialog_time_end;
      WheelView v3VocalitysettingsPushDialogTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (v3VocalitysettingsPushDialogTimeEnd == null) {
        break missingId;
      }

      id = R.id.v3_vocalitysettings_push_dialog_time_start;
      WheelView v3VocalitysettingsPushDialogTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (v3VocalitysettingsPushDialogTimeStart == null) {
        break missingId;
      }

      return new V3DialogPushtonesBinding((LinearLayout) rootView,
          v3VocalitysettingsPushDialogTimeEnd, v3VocalitysettingsPushDialogTimeStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

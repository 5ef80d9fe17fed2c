/*
 * Binds the activity_icon layout, a FrameLayout root with one required FrameLayout child,
 * id_icon_frame. inflate builds the tree and passes its root to bind, which finds the child and
 * either wraps both views in a new instance or throws.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;

public final class ActivityIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout idIconFrame;

  private ActivityIconBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout idIconFrame) {
    this.rootView = rootView;
    this.idIconFrame = idIconFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIconBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block; the id constant is named directly
    // again when building the error message.
    FrameLayout idIconFrame = rootView.findViewById(R.id.id_icon_frame);
    if (idIconFrame == null) {
      String missingId = rootView.getResources().getResourceName(R.id.id_icon_frame);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to FrameLayout, so binding a view of another type fails with
    // ClassCastException.
    return new ActivityIconBinding((FrameLayout) rootView, idIconFrame);
  }
}

/*
 * Binds the v3_activity_about_ttq layout, a LinearLayout root holding one required FrameLayout,
 * into a typed object. inflate builds the tree and calls bind. bind returns a binding only if
 * v3_about_frame exists, and otherwise throws a NullPointerException with that resource's name.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class V3ActivityAboutTtqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout v3AboutFrame;

  private V3ActivityAboutTtqBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout v3AboutFrame) {
    this.rootView = rootView;
    this.v3AboutFrame = v3AboutFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3ActivityAboutTtqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ActivityAboutTtqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v3_activity_about_ttq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3ActivityAboutTtqBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, this is the only id the error path can ever report.
      id = R.id.v3_about_frame;
      FrameLayout v3AboutFrame = ViewBindings.findChildViewById(rootView, id);
      if (v3AboutFrame == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root class fails the cast.
      return new V3ActivityAboutTtqBinding((LinearLayout) rootView, v3AboutFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

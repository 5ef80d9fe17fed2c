/*
 * Binds the v3_fragment_gesturelock_guidance layout, whose NestedScrollView root holds one
 * required TextView; inflate creates the tree and bind finds that view by ID and wraps both.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class V3FragmentGesturelockGuidanceBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView v3GesturelockGuidanceInto;

  private V3FragmentGesturelockGuidanceBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView v3GesturelockGuidanceInto) {
    this.rootView = rootView;
    this.v3GesturelockGuidanceInto = v3GesturelockGuidanceInto;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static V3FragmentGesturelockGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3FragmentGesturelockGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the optional parent only supplies layout parameters, and
    // attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.v3_fragment_gesturelock_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3FragmentGesturelockGuidanceBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup here, so a break always means v3_gesturelock_guidance_into was not found
    // below the root.
    missingId: {
      id = R.id.v3_gesturelock_guidance_into;
      TextView v3GesturelockGuidanceInto = ViewBindings.findChildViewById(rootView, id);
      if (v3GesturelockGuidanceInto == null) {
        break missingId;
      }

      // The cast needs the layout's outermost element to be a NestedScrollView.
      return new V3FragmentGesturelockGuidanceBinding((NestedScrollView) rootView,
          v3GesturelockGuidanceInto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_webh5 layout, a LinearLayout root with a single FrameLayout child
 * id_webh5_frame, to typed fields. inflate inflates the layout without letting the inflater attach
 * it, optionally adds it to the parent, and calls bind. bind either finds the frame and builds the
 * binding, or throws NullPointerException naming id_webh5_frame.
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

public final class ActivityWebh5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout idWebh5Frame;

  private ActivityWebh5Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout idWebh5Frame) {
    this.rootView = rootView;
    this.idWebh5Frame = idWebh5Frame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebh5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebh5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webh5, parent, false);
    // A true attachToParent needs a non-null parent, since parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebh5Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.id_webh5_frame;
      FrameLayout idWebh5Frame = ViewBindings.findChildViewById(rootView, id);
      if (idWebh5Frame == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a root of another type throws ClassCastException.
      return new ActivityWebh5Binding((LinearLayout) rootView, idWebh5Frame);
    }
    // Only one lookup can fail, so the message always names id_webh5_frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

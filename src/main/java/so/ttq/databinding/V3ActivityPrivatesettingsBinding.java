/*
 * Binds the single FrameLayout of the v3_activity_privatesettings layout and its LinearLayout
 * root. inflate creates the tree and optionally attaches it, then passes the root to bind. bind
 * fails with a NullPointerException naming the id when the frame is absent.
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

public final class V3ActivityPrivatesettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout v3PrivatesettingsFrame;

  private V3ActivityPrivatesettingsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout v3PrivatesettingsFrame) {
    this.rootView = rootView;
    this.v3PrivatesettingsFrame = v3PrivatesettingsFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3ActivityPrivatesettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ActivityPrivatesettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done separately so
    // the same path works with a null parent.
    View root = inflater.inflate(R.layout.v3_activity_privatesettings, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3ActivityPrivatesettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This is the only required view, so a missing frame is the only way this method throws a
      // NullPointerException.
      id = R.id.v3_privatesettings_frame;
      FrameLayout v3PrivatesettingsFrame = ViewBindings.findChildViewById(rootView, id);
      if (v3PrivatesettingsFrame == null) {
        break missingId;
      }

      return new V3ActivityPrivatesettingsBinding((LinearLayout) rootView, v3PrivatesettingsFrame);
    }
    // Resolves the id to its resource name so the exception message shows a readable name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

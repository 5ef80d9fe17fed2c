/*
 * Binds the v3_activity_useragreement layout, which is a LinearLayout root with one required
 * FrameLayout. inflate builds the tree, attaches it when asked, and calls bind. bind fails with a
 * NullPointerException that names the frame's id when the frame cannot be found.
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

public final class V3ActivityUseragreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout v3UseragreementFrame;

  private V3ActivityUseragreementBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout v3UseragreementFrame) {
    this.rootView = rootView;
    this.v3UseragreementFrame = v3UseragreementFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3ActivityUseragreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ActivityUseragreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment is left to the explicit step below.
    View root = inflater.inflate(R.layout.v3_activity_useragreement, parent, false);
    // attachToParent true with a null parent throws at addView, so callers must pass a parent in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3ActivityUseragreementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.v3_useragreement_frame;
      FrameLayout v3UseragreementFrame = ViewBindings.findChildViewById(rootView, id);
      if (v3UseragreementFrame == null) {
        break missingId;
      }

      return new V3ActivityUseragreementBinding((LinearLayout) rootView, v3UseragreementFrame);
    }
    // Looks up the readable resource name for the missing id so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

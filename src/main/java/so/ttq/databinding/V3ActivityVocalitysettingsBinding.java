/*
 * Binds the v3_activity_vocalitysettings layout, exposing a TitleView and two FrameLayouts under a
 * LinearLayout root. Both inflate overloads create the tree and pass it to bind. bind resolves the
 * title, then v3_privatesettings_frame, then v3_vocalitysettings_frame. It stops at the first
 * missing one, whose id is then named in the exception. R.id is a single namespace, so
 * v3_privatesettings_frame here is the same id constant that the privatesettings binding looks up
 * in its own layout.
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
import so.ttq.v4.custom.title.TitleView;

public final class V3ActivityVocalitysettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final FrameLayout v3PrivatesettingsFrame;

  @NonNull
  public final FrameLayout v3VocalitysettingsFrame;

  private V3ActivityVocalitysettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TitleView titleView, @NonNull FrameLayout v3PrivatesettingsFrame,
      @NonNull FrameLayout v3VocalitysettingsFrame) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.v3PrivatesettingsFrame = v3PrivatesettingsFrame;
    this.v3VocalitysettingsFrame = v3VocalitysettingsFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3ActivityVocalitysettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ActivityVocalitysettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout params. The addView below
    // attaches when the flag is set.
    View root = inflater.inflate(R.layout.v3_activity_vocalitysettings, parent, false);
    // Calls addView on parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3ActivityVocalitysettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first. A break therefore leaves id on the view that was not found.
    missingId: {
      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.v3_privatesettings_frame;
      FrameLayout v3PrivatesettingsFrame = ViewBindings.findChildViewById(rootView, id);
      if (v3PrivatesettingsFrame == null) {
        break missingId;
      }

      id = R.id.v3_vocalitysettings_frame;
      FrameLayout v3VocalitysettingsFrame = ViewBindings.findChildViewById(rootView, id);
      if (v3VocalitysettingsFrame == null) {
        break missingId;
      }

      return new V3ActivityVocalitysettingsBinding((LinearLayout) rootView, titleView,
          v3PrivatesettingsFrame, v3VocalitysettingsFrame);
    }
    // For example, if title_view and v3_privatesettings_frame are found but
    // v3_vocalitysettings_frame is not, the message names R.id.v3_vocalitysettings_frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the v3_activity_settings layout, exposing its TitleView and its settings frame under a
 * LinearLayout root. The inflate overloads build the tree and hand it to bind. bind looks up the
 * title first and the frame second. When either is missing, the exception names the first one not
 * found.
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

public final class V3ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final FrameLayout v3SettingsFrame;

  private V3ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull TitleView titleView,
      @NonNull FrameLayout v3SettingsFrame) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.v3SettingsFrame = v3SettingsFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent, if any, only contributes layout params. The explicit
    // addView handles attaching.
    View root = inflater.inflate(R.layout.v3_activity_settings, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3ActivitySettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup. A break leaves it on the first view that was not found.
    missingId: {
      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.v3_settings_frame;
      FrameLayout v3SettingsFrame = ViewBindings.findChildViewById(rootView, id);
      if (v3SettingsFrame == null) {
        break missingId;
      }

      return new V3ActivitySettingsBinding((LinearLayout) rootView, titleView, v3SettingsFrame);
    }
    // For example, if title_view exists but v3_settings_frame does not, id equals
    // R.id.v3_settings_frame and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the app_aty_welcome layout in typed references to a GifImageView and an ImageView under a
 * RelativeLayout root. inflate builds the views from the layout resource and hands the root to
 * bind. bind finds both children by id or throws, naming the first one that is missing.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.droidsonroids.gif.GifImageView;

import so.ttq.R;

public final class AppAtyWelcomeBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's outer element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GifImageView iv01;

  @NonNull
  public final ImageView iv02;

  private AppAtyWelcomeBinding(@NonNull RelativeLayout rootView, @NonNull GifImageView iv01,
      @NonNull ImageView iv02) {
    this.rootView = rootView;
    this.iv01 = iv01;
    this.iv02 = iv02;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppAtyWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the returned root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppAtyWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root for bind; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.app_aty_welcome, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppAtyWelcomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_01;
      GifImageView iv01 = ViewBindings.findChildViewById(rootView, id);
      if (iv01 == null) {
        break missingId;
      }

      id = R.id.iv_02;
      ImageView iv02 = ViewBindings.findChildViewById(rootView, id);
      if (iv02 == null) {
        break missingId;
      }

      return new AppAtyWelcomeBinding((RelativeLayout) rootView, iv01, iv02);
    }
    // If iv_01 is missing, iv_02 is never searched and the message names iv_01.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

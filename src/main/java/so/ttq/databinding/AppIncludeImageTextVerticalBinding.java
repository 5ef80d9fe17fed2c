/*
 * Binds the app_include_image_text_vertical layout, exposing its image view and text view as
 * fields beside a FrameLayout root. inflate builds the view tree and hands it to bind. bind looks
 * both children up by id and fails with the missing id's resource name if either is absent.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppIncludeImageTextVerticalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView appImv;

  @NonNull
  public final AppCompatTextView appTv;

  private AppIncludeImageTextVerticalBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView appImv, @NonNull AppCompatTextView appTv) {
    this.rootView = rootView;
    this.appImv = appImv;
    this.appTv = appTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppIncludeImageTextVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from one, so layout_* attributes on
    // the layout's root element are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppIncludeImageTextVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_include_image_text_vertical, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppIncludeImageTextVerticalBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // Lookups run image first, then text. If both are missing, only app_imv is reported, because
    // the block breaks at the first null.
    missingId: {
      id = R.id.app_imv;
      AppCompatImageView appImv = ViewBindings.findChildViewById(rootView, id);
      if (appImv == null) {
        break missingId;
      }

      id = R.id.app_tv;
      AppCompatTextView appTv = ViewBindings.findChildViewById(rootView, id);
      if (appTv == null) {
        break missingId;
      }

      return new AppIncludeImageTextVerticalBinding((FrameLayout) rootView, appImv, appTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

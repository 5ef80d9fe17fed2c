/*
 * Binds the layout v3_include_spaceline_horizontal_gary, which exposes no child views. The binding
 * carries only the root, typed as plain View, so a root of any view class is accepted.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;

public final class V3IncludeSpacelineHorizontalGaryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private V3IncludeSpacelineHorizontalGaryBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static V3IncludeSpacelineHorizontalGaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3IncludeSpacelineHorizontalGaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attaching is done afterwards by addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.v3_include_spaceline_horizontal_gary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3IncludeSpacelineHorizontalGaryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no cast or child lookup, so bind succeeds for any non-null view.
    return new V3IncludeSpacelineHorizontalGaryBinding(rootView);
  }
}

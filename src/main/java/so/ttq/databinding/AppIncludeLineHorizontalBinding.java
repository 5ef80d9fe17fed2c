/*
 * Wraps the app_include_line_horizontal layout, whose root has no child views bound. The binding
 * holds just that root as a plain View of any type, with no cast or id lookup.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;

public final class AppIncludeLineHorizontalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private AppIncludeLineHorizontalBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppIncludeLineHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppIncludeLineHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_include_line_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppIncludeLineHorizontalBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only validation: a null root fails
    // here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AppIncludeLineHorizontalBinding(rootView);
  }
}

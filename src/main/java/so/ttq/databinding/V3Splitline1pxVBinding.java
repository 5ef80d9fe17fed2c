/*
 * Binds the v3_splitline_1px_v layout, whose root is kept as a plain View with no child
 * references. inflate builds the layout and passes it to bind, which only rejects null.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;

public final class V3Splitline1pxVBinding implements ViewBinding {
  /**
   * Typed as View, so bind accepts any view class and needs no cast.
   */
  @NonNull
  private final View rootView;

  private V3Splitline1pxVBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static V3Splitline1pxVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3Splitline1pxVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.v3_splitline_1px_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3Splitline1pxVBinding bind(@NonNull View rootView) {
    // The only check in bind, since there are no children to look up; the message is the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new V3Splitline1pxVBinding(rootView);
  }
}

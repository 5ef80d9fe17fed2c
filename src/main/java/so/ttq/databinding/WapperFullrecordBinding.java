/*
 * Wraps the full-record layout. It exposes no child views, so the binding holds only its
 * LinearLayout root. inflate creates the view and bind wraps it after a null check.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;

@SuppressWarnings("ALL")
public final class WapperFullrecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WapperFullrecordBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WapperFullrecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WapperFullrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters, and attaching waits for the check
    // below.
    View root = inflater.inflate(R.layout.wapper_fullrecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WapperFullrecordBinding bind(@NonNull View rootView) {
    // The explicit check yields a NullPointerException with the message "rootView", because the
    // non-null annotation is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are needed, and a non-LinearLayout root throws ClassCastException here.
    return new WapperFullrecordBinding((LinearLayout) rootView);
  }
}

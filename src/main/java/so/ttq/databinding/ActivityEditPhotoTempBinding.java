/*
 * Wraps the activity_edit_photo_temp layout, whose root must be a RelativeLayout. No child views
 * are looked up, so the binding offers only that root through getRoot, and inflate attaches by
 * hand just as the other bindings do.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;

public final class ActivityEditPhotoTempBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityEditPhotoTempBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPhotoTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPhotoTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_photo_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPhotoTempBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this check makes a null root fail at once with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no children to check, any RelativeLayout root is accepted; any other root type throws
    // ClassCastException here.
    return new ActivityEditPhotoTempBinding((RelativeLayout) rootView);
  }
}

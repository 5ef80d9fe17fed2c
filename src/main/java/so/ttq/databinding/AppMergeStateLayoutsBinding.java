/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent. The parent then
 * serves as the binding's root, and the binding exposes no child view fields, only getRoot.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;

public final class AppMergeStateLayoutsBinding implements ViewBinding {
  private final View rootView;

  private AppMergeStateLayoutsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMergeStateLayoutsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated views are added into it and it becomes the root,
    // so this class offers no detached inflate.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so bind receives the parent itself
    // rather than the returned view.
    inflater.inflate(R.layout.app_merge_state_layouts, parent);
    return bind(parent);
  }

  @NonNull
  public static AppMergeStateLayoutsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AppMergeStateLayoutsBinding(rootView);
  }
}

/*
 * Wraps the LinearLayout root of the item_newshare layout and holds no child views; inflate builds
 * the root and bind only null-checks and casts it.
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

public final class ItemNewshareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemNewshareBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewshareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewshareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView attaches, and needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_newshare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewshareBinding bind(@NonNull View rootView) {
    // No child lookup runs in this bind, so this check is the only null guard on the root; it
    // throws NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemNewshareBinding((LinearLayout) rootView);
  }
}

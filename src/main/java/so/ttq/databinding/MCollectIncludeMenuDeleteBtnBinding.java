/*
 * Binds the m_collect_include_menu_delete_btn layout, whose FrameLayout root is itself the delete
 * button, so both fields refer to that root.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;

public final class MCollectIncludeMenuDeleteBtnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mCollectIncludeDeleteBtn;

  private MCollectIncludeMenuDeleteBtnBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mCollectIncludeDeleteBtn) {
    this.rootView = rootView;
    this.mCollectIncludeDeleteBtn = mCollectIncludeDeleteBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MCollectIncludeMenuDeleteBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MCollectIncludeMenuDeleteBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m_collect_include_menu_delete_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MCollectIncludeMenuDeleteBtnBinding bind(@NonNull View rootView) {
    // Rejects a null view with the message "rootView" before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search is done: the root view is taken as the button, so rootView and
    // mCollectIncludeDeleteBtn are the same object and both casts require a FrameLayout.
    FrameLayout mCollectIncludeDeleteBtn = (FrameLayout) rootView;

    return new MCollectIncludeMenuDeleteBtnBinding((FrameLayout) rootView, mCollectIncludeDeleteBtn
        );
  }
}

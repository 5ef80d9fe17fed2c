/*
 * Wraps the m_chat_item_vip_ad_bannar layout, whose root is a FrameLayout with no child views
 * bound by id, so the binding exposes only that root.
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

public final class MChatItemVipAdBannarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MChatItemVipAdBannarBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MChatItemVipAdBannarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MChatItemVipAdBannarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m_chat_item_vip_ad_bannar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MChatItemVipAdBannarBinding bind(@NonNull View rootView) {
    // A null view fails here with the message "rootView" rather than inside the cast or
    // constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FrameLayout; any other view type makes this cast throw
    // ClassCastException.
    return new MChatItemVipAdBannarBinding((FrameLayout) rootView);
  }
}

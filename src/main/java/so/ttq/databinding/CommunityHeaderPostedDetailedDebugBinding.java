/*
 * Wraps an inflated layout whose root is a NestedScrollView and which exposes no child views, so
 * binding only checks for null and casts the root. Both inflate methods end in bind, and getRoot
 * returns the same root each time.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;

/**
 * A view binding for the layout file {@code community_header_posted_detailed_debug.xml}.
 */
public final class CommunityHeaderPostedDetailedDebugBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private CommunityHeaderPostedDetailedDebugBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityHeaderPostedDetailedDebugBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityHeaderPostedDetailedDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attach is false so the root gets layout params built by that
    // parent; adding the view is left to the attachToParent flag below, so passing true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.community_header_posted_detailed_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityHeaderPostedDetailedDebugBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommunityHeaderPostedDetailedDebugBinding((NestedScrollView) rootView);
  }
}

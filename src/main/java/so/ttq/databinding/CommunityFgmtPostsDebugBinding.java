/*
 * Binds the posts debug layout, whose NestedScrollView root is the only view it keeps, so bind
 * does no child lookups. inflate builds R.layout.community_fgmt_posts_debug, and bind wraps the
 * root.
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

public final class CommunityFgmtPostsDebugBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private CommunityFgmtPostsDebugBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityFgmtPostsDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityFgmtPostsDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.community_fgmt_posts_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityFgmtPostsDebugBinding bind(@NonNull View rootView) {
    // This binding has no children to check, so its only failures are a null root, reported with
    // the message "rootView", and a root of another type, which throws ClassCastException in the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommunityFgmtPostsDebugBinding((NestedScrollView) rootView);
  }
}

/*
 * Binds the loader item layout, whose FrameLayout root holds a reset FrameLayout and a
 * ViewAnimator. inflate creates the tree from the layout resource, and bind finds the two children
 * by id, throwing a NullPointerException that names the first one it cannot find.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * A view binding for the layout file 'applib_item_loader.xml'
 */
public final class ApplibItemLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout applibItemResetLoadClick;

  @NonNull
  public final ViewAnimator applibItemViewanimator;

  private ApplibItemLoaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout applibItemResetLoadClick, @NonNull ViewAnimator applibItemViewanimator) {
    this.rootView = rootView;
    this.applibItemResetLoadClick = applibItemResetLoadClick;
    this.applibItemViewanimator = applibItemViewanimator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplibItemLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplibItemLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so parent only shapes its layout
    // params; attaching happens in the next step, and only when requested.
    View root = inflater.inflate(R.layout.applib_item_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplibItemLoaderBinding bind(@NonNull View rootView) {
    int id;
    // The reset frame is checked before the animator, so if both are missing the message names
    // applib_item_reset_load_click.
    missingId: {
      id = R.id.applib_item_reset_load_click;
      FrameLayout applibItemResetLoadClick = ViewBindings.findChildViewById(rootView, id);
      if (applibItemResetLoadClick == null) {
        break missingId;
      }

      id = R.id.applib_item_viewanimator;
      ViewAnimator applibItemViewanimator = ViewBindings.findChildViewById(rootView, id);
      if (applibItemViewanimator == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here; a root of another class throws
      // ClassCastException even though both children were found.
      return new ApplibItemLoaderBinding((FrameLayout) rootView, applibItemResetLoadClick,
          applibItemViewanimator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the widget_view_loadmore_default layout: a FrameLayout root holding a progress bar and
 * four state views named loading, complete, empty and fail. inflate creates a detached root,
 * optionally adds it to a parent, and passes it to bind. bind finds the five children in a fixed
 * order, then casts the root to FrameLayout, and throws naming the first missing id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class WidgetViewLoadmoreDefaultBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so callers of getRoot receive it without casting.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final FrameLayout widgetViewComplete;

  @NonNull
  public final FrameLayout widgetViewEmpty;

  @NonNull
  public final FrameLayout widgetViewFail;

  @NonNull
  public final LinearLayout widgetViewLoading;

  private WidgetViewLoadmoreDefaultBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar loadingProgress, @NonNull FrameLayout widgetViewComplete,
      @NonNull FrameLayout widgetViewEmpty, @NonNull FrameLayout widgetViewFail,
      @NonNull LinearLayout widgetViewLoading) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.widgetViewComplete = widgetViewComplete;
    this.widgetViewEmpty = widgetViewEmpty;
    this.widgetViewFail = widgetViewFail;
    this.widgetViewLoading = widgetViewLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetViewLoadmoreDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetViewLoadmoreDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attachment waits for the addView below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.widget_view_loadmore_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetViewLoadmoreDefaultBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error message can name it.
    int id;
    missingId: {
      // Lookups follow field order, so when several views are missing the earliest one here is
      // reported.
      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.widget_view_complete;
      FrameLayout widgetViewComplete = ViewBindings.findChildViewById(rootView, id);
      if (widgetViewComplete == null) {
        break missingId;
      }

      id = R.id.widget_view_empty;
      FrameLayout widgetViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (widgetViewEmpty == null) {
        break missingId;
      }

      id = R.id.widget_view_fail;
      FrameLayout widgetViewFail = ViewBindings.findChildViewById(rootView, id);
      if (widgetViewFail == null) {
        break missingId;
      }

      id = R.id.widget_view_loading;
      LinearLayout widgetViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (widgetViewLoading == null) {
        break missingId;
      }

      // The cast is the last check. A root that has all five children but is not a FrameLayout
      // throws ClassCastException instead of the NullPointerException below.
      return new WidgetViewLoadmoreDefaultBinding((FrameLayout) rootView, loadingProgress,
          widgetViewComplete, widgetViewEmpty, widgetViewFail, widgetViewLoading);
    }
    // For example, a missing widget_view_fail produces a message ending in ":id/widget_view_fail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

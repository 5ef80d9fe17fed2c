/*
 * Binds the live_view_player tree: a loading container, its text and a FrameLayout group under a
 * ConstraintLayout root. The inflate overloads create the views and hand the root to bind. bind
 * resolves the three children by id in turn, stops at the first one missing and throws with its
 * resource name. On success it builds the holder.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class LiveViewPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Loading container, looked up separately from liveViewLoadingTv. Each is bound directly by its
   * own id, not through the other.
   */
  @NonNull
  public final LinearLayout liveViewLoading;

  @NonNull
  public final TextView liveViewLoadingTv;

  /**
   * Only a typed FrameLayout reference; bind places nothing inside it.
   */
  @NonNull
  public final FrameLayout liveViewVideogroup;

  private LiveViewPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout liveViewLoading, @NonNull TextView liveViewLoadingTv,
      @NonNull FrameLayout liveViewVideogroup) {
    this.rootView = rootView;
    this.liveViewLoading = liveViewLoading;
    this.liveViewLoadingTv = liveViewLoadingTv;
    this.liveViewVideogroup = liveViewVideogroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveViewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveViewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. attachToParent true adds the view to it and therefore needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.live_view_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveViewPlayerBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      // Lookup order fixes the reporting: live_view_loading is named first if several children are
      // missing.
      id = R.id.live_view_loading;
      LinearLayout liveViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (liveViewLoading == null) {
        break missingId;
      }

      id = R.id.live_view_loading_tv;
      TextView liveViewLoadingTv = ViewBindings.findChildViewById(rootView, id);
      if (liveViewLoadingTv == null) {
        break missingId;
      }

      id = R.id.live_view_videogroup;
      FrameLayout liveViewVideogroup = ViewBindings.findChildViewById(rootView, id);
      if (liveViewVideogroup == null) {
        break missingId;
      }

      // All three children were found; the cast still requires the layout's root to be a
      // ConstraintLayout.
      return new LiveViewPlayerBinding((ConstraintLayout) rootView, liveViewLoading, liveViewLoadingTv,
          liveViewVideogroup);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the live_view_item_source tree, a FrameLayout root holding one AppCompatTextView. The
 * inflate overloads create the views and call bind. bind looks up that single child by id and
 * returns the holder, or throws with the id's resource name if the child is absent.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class LiveViewItemSourceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child reference, and it is guaranteed non-null once bind returns.
   */
  @NonNull
  public final AppCompatTextView liveItemTv;

  private LiveViewItemSourceBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView liveItemTv) {
    this.rootView = rootView;
    this.liveItemTv = liveItemTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveViewItemSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container given, the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveViewItemSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that layout params come from parent. It is attached below only on
    // request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.live_view_item_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveViewItemSourceBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.live_item_tv;
      AppCompatTextView liveItemTv = ViewBindings.findChildViewById(rootView, id);
      if (liveItemTv == null) {
        break missingId;
      }

      // The cast requires live_view_item_source to have a FrameLayout root, or a
      // ClassCastException is thrown.
      return new LiveViewItemSourceBinding((FrameLayout) rootView, liveItemTv);
    }
    // With a single lookup, the reported name can only be that of live_item_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

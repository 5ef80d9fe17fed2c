/*
 * Binds the single required child, a FrameLayout, together with the FrameLayout root of an
 * inflated layout. inflate builds the tree and passes it to bind, which looks the child up by id
 * and either builds the binding or throws an exception naming the missing id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * A view binding class for the layout file {@code activity_share_message.xml}.
 */
public final class ActivityShareMessageBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout idShareFrame;

  private ActivityShareMessageBinding(FrameLayout rootView, FrameLayout idShareFrame) {
    this.rootView = rootView;
    this.idShareFrame = idShareFrame;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityShareMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityShareMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false is passed even when attaching, so that the inflater returns the new root, not the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_share_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityShareMessageBinding bind(View rootView) {
    // Looks up the required child view; if it is missing, breaks out and reports its id.
    int id;
    missingId: {
      id = R.id.id_share_frame;
      FrameLayout idShareFrame = ViewBindings.findChildViewById(rootView, id);
      if (idShareFrame == null) {
        break missingId;
      }

      // The cast applies to the root and can fail only after the child was found.
      return new ActivityShareMessageBinding((FrameLayout) rootView, idShareFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the ttq_aty_iupload layout, rooted at a FrameLayout, to a binding that exposes its
 * ttq_iupload_hint TextView. The inflate overloads inflate the layout and pass the root to bind,
 * which throws a NullPointerException naming that ID if the child is missing.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * Use the {@link #inflate} or {@link #bind} methods to create an instance of this class.
 */
public final class TtqAtyIuploadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ttqIuploadHint;

  private TtqAtyIuploadBinding(@NonNull FrameLayout rootView, @NonNull TextView ttqIuploadHint) {
    this.rootView = rootView;
    this.ttqIuploadHint = ttqIuploadHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtqAtyIuploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtqAtyIuploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ttq_aty_iupload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtqAtyIuploadBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block holds a single lookup, so a break here always means ttq_iupload_hint was
    // not found and the message names it.
    missingId: {
      id = R.id.ttq_iupload_hint;
      TextView ttqIuploadHint = ViewBindings.findChildViewById(rootView, id);
      if (ttqIuploadHint == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; another root type raises
      // ClassCastException.
      return new TtqAtyIuploadBinding((FrameLayout) rootView, ttqIuploadHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

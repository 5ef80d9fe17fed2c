/*
 * Binds the v3_activity_altermobile layout into an object holding its LinearLayout root, a
 * TitleView and a FrameLayout. The inflate overloads create the tree and pass it to bind. bind
 * checks title_view and then v3_altermobile_frame, and throws a NullPointerException naming the
 * first one that is absent. A returned binding therefore never holds a null view.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.v4.custom.title.TitleView;

public final class V3ActivityAltermobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * TitleView is a project class, so the view under title_view must be that type or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final TitleView titleView;

  @NonNull
  public final FrameLayout v3AltermobileFrame;

  private V3ActivityAltermobileBinding(@NonNull LinearLayout rootView,
      @NonNull TitleView titleView, @NonNull FrameLayout v3AltermobileFrame) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.v3AltermobileFrame = v3AltermobileFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3ActivityAltermobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ActivityAltermobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the inflated layout; when attachToParent is true,
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.v3_activity_altermobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3ActivityAltermobileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first: if both ids are missing, the error names title_view.
      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.v3_altermobile_frame;
      FrameLayout v3AltermobileFrame = ViewBindings.findChildViewById(rootView, id);
      if (v3AltermobileFrame == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout.
      return new V3ActivityAltermobileBinding((LinearLayout) rootView, titleView,
          v3AltermobileFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

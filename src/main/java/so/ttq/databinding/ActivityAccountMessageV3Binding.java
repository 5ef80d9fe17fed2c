/*
 * Binds the activity_account_message_v3 layout, exposing its LinearLayout root, one FrameLayout
 * and one TitleView as final fields. inflate creates the view tree and delegates to bind, which
 * checks both ids and either builds the binding or throws, naming whichever id was missing first.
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

/**
 * {@link ViewBinding} for {@link R.layout#activity_account_message_v3}
 */
public final class ActivityAccountMessageV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout idAccountMessageFrame;

  @NonNull
  public final TitleView titleView;

  /**
   * Reached only through bind, after both views were found.
   */
  private ActivityAccountMessageV3Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout idAccountMessageFrame, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.idAccountMessageFrame = idAccountMessageFrame;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountMessageV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountMessageV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the next step adds the root to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_account_message_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountMessageV3Binding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, leaving id set to the failing id for the error
    // message.
    missingId: {
      id = R.id.id_account_message_frame;
      FrameLayout idAccountMessageFrame = ViewBindings.findChildViewById(rootView, id);
      if (idAccountMessageFrame == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails here with a
      // ClassCastException.
      return new ActivityAccountMessageV3Binding((LinearLayout) rootView, idAccountMessageFrame,
          titleView);
    }
    // For example, if id_account_message_frame exists but title_view does not, id is
    // R.id.title_view and the exception names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

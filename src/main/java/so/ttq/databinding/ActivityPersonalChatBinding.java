/*
 * Binds the activity_personal_chat layout to its LinearLayout root, a TitleView and a FrameLayout.
 * inflate creates the tree and calls bind, which finds title_view first and v3_chatroomlist_frame
 * second. It returns the binding when both exist and otherwise throws with the name of the first
 * one missing.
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

public final class ActivityPersonalChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final FrameLayout v3ChatroomlistFrame;

  private ActivityPersonalChatBinding(@NonNull LinearLayout rootView,
      @NonNull TitleView titleView, @NonNull FrameLayout v3ChatroomlistFrame) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.v3ChatroomlistFrame = v3ChatroomlistFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching, when asked, happens through addView so
    // bind still receives the inflated root.
    View root = inflater.inflate(R.layout.activity_personal_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalChatBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Only reached once title_view was found; if this frame is absent id now holds
      // R.id.v3_chatroomlist_frame, so the error names the frame, not the title.
      id = R.id.v3_chatroomlist_frame;
      FrameLayout v3ChatroomlistFrame = ViewBindings.findChildViewById(rootView, id);
      if (v3ChatroomlistFrame == null) {
        break missingId;
      }

      // Both fields are non-null here, and the cast needs the root to be a LinearLayout.
      return new ActivityPersonalChatBinding((LinearLayout) rootView, titleView,
          v3ChatroomlistFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

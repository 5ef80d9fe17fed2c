/*
 * Binds the activity_articlemutuallylsit layout, whose root is an XhsEmoticonsKeyBoard holding one
 * required FrameLayout. bind checks for that frame and throws if it is absent. The root is exposed
 * twice, through getRoot and through the ekBar field.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import keyboard.XhsEmoticonsKeyBoard;

import so.ttq.R;

public final class ActivityArticlemutuallylsitBinding implements ViewBinding {
  @NonNull
  private final XhsEmoticonsKeyBoard rootView;

  @NonNull
  public final FrameLayout articlemutuallylistFrame;

  /**
   * Holds the same object as rootView, so calls through ekBar and through getRoot act on one view.
   */
  @NonNull
  public final XhsEmoticonsKeyBoard ekBar;

  private ActivityArticlemutuallylsitBinding(@NonNull XhsEmoticonsKeyBoard rootView,
      @NonNull FrameLayout articlemutuallylistFrame, @NonNull XhsEmoticonsKeyBoard ekBar) {
    this.rootView = rootView;
    this.articlemutuallylistFrame = articlemutuallylistFrame;
    this.ekBar = ekBar;
  }

  @Override
  @NonNull
  public XhsEmoticonsKeyBoard getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticlemutuallylsitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticlemutuallylsitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The addView below runs only when attachToParent
    // is true, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_articlemutuallylsit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticlemutuallylsitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.articlemutuallylist_frame;
      FrameLayout articlemutuallylistFrame = ViewBindings.findChildViewById(rootView, id);
      if (articlemutuallylistFrame == null) {
        break missingId;
      }

      // ekBar is the root cast to its type rather than a looked-up child. It therefore has no null
      // check and can never be the id named in the exception.
      XhsEmoticonsKeyBoard ekBar = (XhsEmoticonsKeyBoard) rootView;

      return new ActivityArticlemutuallylsitBinding((XhsEmoticonsKeyBoard) rootView,
          articlemutuallylistFrame, ekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

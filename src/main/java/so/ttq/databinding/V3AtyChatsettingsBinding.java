/*
 * Binds the v3_aty_chatsettings layout, a LinearLayout root with one required FrameLayout. inflate
 * creates and optionally attaches the tree before calling bind. bind throws a NullPointerException
 * naming the frame's id if the frame is absent.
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

public final class V3AtyChatsettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout v3ChatsettingsFrame;

  private V3AtyChatsettingsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout v3ChatsettingsFrame) {
    this.rootView = rootView;
    this.v3ChatsettingsFrame = v3ChatsettingsFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3AtyChatsettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so it is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3AtyChatsettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only lends layout params. Attachment happens separately below.
    View root = inflater.inflate(R.layout.v3_aty_chatsettings, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3AtyChatsettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.v3_chatsettings_frame;
      FrameLayout v3ChatsettingsFrame = ViewBindings.findChildViewById(rootView, id);
      if (v3ChatsettingsFrame == null) {
        break missingId;
      }

      return new V3AtyChatsettingsBinding((LinearLayout) rootView, v3ChatsettingsFrame);
    }
    // Maps the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

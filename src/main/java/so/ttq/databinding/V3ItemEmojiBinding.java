/*
 * Wraps the v3_item_emoji layout: a FrameLayout root holding one ImageView. inflate builds the
 * layout and calls bind, which finds the ImageView by id and throws a NullPointerException naming
 * that id if it is absent.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class V3ItemEmojiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child reference; bind ensures it is non-null before the constructor runs.
   */
  @NonNull
  public final ImageView v3EdittoolEmojiItemEmoji;

  private V3ItemEmojiBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView v3EdittoolEmojiItemEmoji) {
    this.rootView = rootView;
    this.v3EdittoolEmojiItemEmoji = v3EdittoolEmojiItemEmoji;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3ItemEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ItemEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the FrameLayout itself; attaching,
    // when requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.v3_item_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3ItemEmojiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.v3_edittool_emoji_item_emoji;
      // Searches below the root only, so the ImageView cannot be the root view itself.
      ImageView v3EdittoolEmojiItemEmoji = ViewBindings.findChildViewById(rootView, id);
      if (v3EdittoolEmojiItemEmoji == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a FrameLayout, or ClassCastException is
      // thrown.
      return new V3ItemEmojiBinding((FrameLayout) rootView, v3EdittoolEmojiItemEmoji);
    }
    // Only one id is ever assigned, so the message always names v3_edittool_emoji_item_emoji.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

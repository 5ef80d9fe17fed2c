/*
 * Binds the layout_reply_input layout, a LinearLayout containing an EditText, a send button, two
 * tab buttons and a FrameLayout, to typed public fields. inflate creates the view tree and passes
 * its root to bind, and bind can also be called on an existing view. A binding is built only after
 * all five children are found, so every field is non-null for the life of the object.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class LayoutReplyInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edit;

  @NonNull
  public final Button editSend;

  @NonNull
  public final FrameLayout toolsExtraFrame;

  @NonNull
  public final Button toolsTabEmoji;

  @NonNull
  public final Button toolsTabKeyboard;

  /**
   * Private so that instances come only from bind, which has already checked every argument.
   */
  private LayoutReplyInputBinding(@NonNull LinearLayout rootView, @NonNull EditText edit,
      @NonNull Button editSend, @NonNull FrameLayout toolsExtraFrame,
      @NonNull Button toolsTabEmoji, @NonNull Button toolsTabKeyboard) {
    this.rootView = rootView;
    this.edit = edit;
    this.editSend = editSend;
    this.toolsExtraFrame = toolsExtraFrame;
    this.toolsTabEmoji = toolsTabEmoji;
    this.toolsTabKeyboard = toolsTabKeyboard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReplyInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the returned root carries no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReplyInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind always gets the inflated layout root; with true, the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.layout_reply_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReplyInputBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break leaves id at the child that was not found and skips the return, so control reaches
    // the throw.
    missingId: {
      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.edit_send;
      Button editSend = ViewBindings.findChildViewById(rootView, id);
      if (editSend == null) {
        break missingId;
      }

      id = R.id.tools_extra_frame;
      FrameLayout toolsExtraFrame = ViewBindings.findChildViewById(rootView, id);
      if (toolsExtraFrame == null) {
        break missingId;
      }

      id = R.id.tools_tab_emoji;
      Button toolsTabEmoji = ViewBindings.findChildViewById(rootView, id);
      if (toolsTabEmoji == null) {
        break missingId;
      }

      id = R.id.tools_tab_keyboard;
      Button toolsTabKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (toolsTabKeyboard == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; calling bind on any other view type
      // throws ClassCastException here.
      return new LayoutReplyInputBinding((LinearLayout) rootView, edit, editSend, toolsExtraFrame,
          toolsTabEmoji, toolsTabKeyboard);
    }
    // Example: with edit present but edit_send absent, id is R.id.edit_send and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

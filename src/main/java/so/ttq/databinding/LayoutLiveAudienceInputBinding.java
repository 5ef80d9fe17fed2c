/*
 * Binds the layout_live_audience_input layout (a LinearLayout root holding a text field, a send
 * button and several FrameLayout panels) to typed fields. Callers get an instance through inflate
 * or bind. inflate creates the tree, attaches it to the parent only on request, and passes the
 * root to bind. bind checks six children in order and throws a NullPointerException naming the
 * first absent id, so a returned binding always has every field filled.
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

public final class LayoutLiveAudienceInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout. The generic result of findChildViewById is cast to this type on
   * assignment, so a view with this id of another type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout checkBox;

  @NonNull
  public final EditText edit;

  @NonNull
  public final Button editSend;

  @NonNull
  public final FrameLayout toolsExtraFrame;

  @NonNull
  public final FrameLayout toolsTabEmoji;

  @NonNull
  public final FrameLayout toolsTabKeyboard;

  private LayoutLiveAudienceInputBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkBox, @NonNull EditText edit, @NonNull Button editSend,
      @NonNull FrameLayout toolsExtraFrame, @NonNull FrameLayout toolsTabEmoji,
      @NonNull FrameLayout toolsTabKeyboard) {
    this.rootView = rootView;
    this.checkBox = checkBox;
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
  public static LayoutLiveAudienceInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveAudienceInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the returned view as the inflated root. addView then
    // attaches it only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_live_audience_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveAudienceInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in this order: checkBox, edit, edit_send, tools_extra_frame, tools_tab_emoji,
      // tools_tab_keyboard. With only tools_tab_keyboard absent, id equals R.id.tools_tab_keyboard
      // at the break.
      id = R.id.checkBox;
      LinearLayout checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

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
      FrameLayout toolsTabEmoji = ViewBindings.findChildViewById(rootView, id);
      if (toolsTabEmoji == null) {
        break missingId;
      }

      id = R.id.tools_tab_keyboard;
      FrameLayout toolsTabKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (toolsTabKeyboard == null) {
        break missingId;
      }

      return new LayoutLiveAudienceInputBinding((LinearLayout) rootView, checkBox, edit, editSend,
          toolsExtraFrame, toolsTabEmoji, toolsTabKeyboard);
    }
    // Reached only by a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_live_teacher_input layout to typed fields: an EditText, a send Button and four
 * FrameLayout panels under a LinearLayout root. It follows the audience input binding, except that
 * the panels are album, emoji and voice tabs plus an extra frame, and there is no checkBox view.
 * bind requires all six children and throws a NullPointerException naming the first one it cannot
 * find.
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

public final class LayoutLiveTeacherInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edit;

  @NonNull
  public final Button editSend;

  @NonNull
  public final FrameLayout toolsExtraFrame;

  @NonNull
  public final FrameLayout toolsTabAlbum;

  @NonNull
  public final FrameLayout toolsTabEmoji;

  @NonNull
  public final FrameLayout toolsTabVoice;

  /**
   * Private, so every instance comes from bind after all six lookups returned non-null views.
   */
  private LayoutLiveTeacherInputBinding(@NonNull LinearLayout rootView, @NonNull EditText edit,
      @NonNull Button editSend, @NonNull FrameLayout toolsExtraFrame,
      @NonNull FrameLayout toolsTabAlbum, @NonNull FrameLayout toolsTabEmoji,
      @NonNull FrameLayout toolsTabVoice) {
    this.rootView = rootView;
    this.edit = edit;
    this.editSend = editSend;
    this.toolsExtraFrame = toolsExtraFrame;
    this.toolsTabAlbum = toolsTabAlbum;
    this.toolsTabEmoji = toolsTabEmoji;
    this.toolsTabVoice = toolsTabVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveTeacherInputBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: there is no parent, so the root gets no parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveTeacherInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's own root. Attaching, if
    // requested, happens by addView below.
    View root = inflater.inflate(R.layout.layout_live_teacher_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveTeacherInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the id first so a failed lookup can be reported. If edit exists but
      // edit_send does not, the message names edit_send.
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

      id = R.id.tools_tab_album;
      FrameLayout toolsTabAlbum = ViewBindings.findChildViewById(rootView, id);
      if (toolsTabAlbum == null) {
        break missingId;
      }

      id = R.id.tools_tab_emoji;
      FrameLayout toolsTabEmoji = ViewBindings.findChildViewById(rootView, id);
      if (toolsTabEmoji == null) {
        break missingId;
      }

      id = R.id.tools_tab_voice;
      FrameLayout toolsTabVoice = ViewBindings.findChildViewById(rootView, id);
      if (toolsTabVoice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed.
      return new LayoutLiveTeacherInputBinding((LinearLayout) rootView, edit, editSend,
          toolsExtraFrame, toolsTabAlbum, toolsTabEmoji, toolsTabVoice);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

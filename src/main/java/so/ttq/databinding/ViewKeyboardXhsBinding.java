/*
 * Binds the view_keyboard_xhs layout to typed fields: a face button, a send text view, an emoticon
 * edit text, a container and a function panel. inflate builds the tree and hands it to bind. bind
 * resolves the five children in a fixed order and fails fast on the first absent one, so a
 * returned binding never holds a null field.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import keyboard.widget.EmoticonsEditText;
import keyboard.widget.FuncLayout;

import so.ttq.R;

public final class ViewKeyboardXhsBinding implements ViewBinding {
  /**
   * The same LinearLayout that bind received; getRoot exposes it as the top of the tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnFace;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EmoticonsEditText etChat;

  @NonNull
  public final LinearLayout idLinearlayout01;

  @NonNull
  public final FuncLayout lyKvml;

  private ViewKeyboardXhsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnFace,
      @NonNull TextView btnSend, @NonNull EmoticonsEditText etChat,
      @NonNull LinearLayout idLinearlayout01, @NonNull FuncLayout lyKvml) {
    this.rootView = rootView;
    this.btnFace = btnFace;
    this.btnSend = btnSend;
    this.etChat = etChat;
    this.idLinearlayout01 = idLinearlayout01;
    this.lyKvml = lyKvml;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKeyboardXhsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached with no parent layout parameters. The caller must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKeyboardXhsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters while attaching stays
    // optional. When attachToParent is true, parent cannot be null.
    View root = inflater.inflate(R.layout.view_keyboard_xhs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKeyboardXhsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each failed lookup breaks out with id set to that view's ID. The code after the block can
    // then name exactly one missing view.
    missingId: {
      id = R.id.btn_face;
      ImageView btnFace = ViewBindings.findChildViewById(rootView, id);
      if (btnFace == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_chat;
      EmoticonsEditText etChat = ViewBindings.findChildViewById(rootView, id);
      if (etChat == null) {
        break missingId;
      }

      id = R.id.id_linearlayout_01;
      LinearLayout idLinearlayout01 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearlayout01 == null) {
        break missingId;
      }

      id = R.id.ly_kvml;
      FuncLayout lyKvml = ViewBindings.findChildViewById(rootView, id);
      if (lyKvml == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException after all lookups
      // have succeeded.
      return new ViewKeyboardXhsBinding((LinearLayout) rootView, btnFace, btnSend, etChat,
          idLinearlayout01, lyKvml);
    }
    // Reached only through a break. The missing ID, such as R.id.btn_send, is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_keyboard_share layout to typed fields for a chat input bar with five image
 * buttons, an emoticon edit text and a function panel. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up each required child by ID and returns a binding only when all
 * eight are found. As a result, every public field is non-null and fixed for the binding's life. A
 * caller that already holds a matching tree can call bind directly and skip inflation.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import keyboard.widget.EmoticonsEditText;
import keyboard.widget.FuncLayout;

import so.ttq.R;

public final class ViewKeyboardShareBinding implements ViewBinding {
  /**
   * Holds the exact object passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAt;

  @NonNull
  public final ImageView btnCollect;

  @NonNull
  public final ImageView btnFace;

  @NonNull
  public final ImageView btnImg;

  @NonNull
  public final ImageView btnLink;

  @NonNull
  public final EmoticonsEditText etChat;

  @NonNull
  public final LinearLayout idLinearlayout01;

  @NonNull
  public final FuncLayout lyKvml;

  private ViewKeyboardShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnAt,
      @NonNull ImageView btnCollect, @NonNull ImageView btnFace, @NonNull ImageView btnImg,
      @NonNull ImageView btnLink, @NonNull EmoticonsEditText etChat,
      @NonNull LinearLayout idLinearlayout01, @NonNull FuncLayout lyKvml) {
    this.rootView = rootView;
    this.btnAt = btnAt;
    this.btnCollect = btnCollect;
    this.btnFace = btnFace;
    this.btnImg = btnImg;
    this.btnLink = btnLink;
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
  public static ViewKeyboardShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKeyboardShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating unattached lets it supply layout parameters for the root
    // without adding the root yet. The root is added below only on request, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_keyboard_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKeyboardShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first miss. If both btn_at and btn_face are
    // absent, only btn_at is reported.
    missingId: {
      id = R.id.btn_at;
      ImageView btnAt = ViewBindings.findChildViewById(rootView, id);
      if (btnAt == null) {
        break missingId;
      }

      id = R.id.btn_collect;
      ImageView btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.btn_face;
      ImageView btnFace = ViewBindings.findChildViewById(rootView, id);
      if (btnFace == null) {
        break missingId;
      }

      id = R.id.btn_img;
      ImageView btnImg = ViewBindings.findChildViewById(rootView, id);
      if (btnImg == null) {
        break missingId;
      }

      id = R.id.btn_link;
      ImageView btnLink = ViewBindings.findChildViewById(rootView, id);
      if (btnLink == null) {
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

      // The cast requires the root to be a LinearLayout. Any other root type throws
      // ClassCastException even when all eight children exist.
      return new ViewKeyboardShareBinding((LinearLayout) rootView, btnAt, btnCollect, btnFace,
          btnImg, btnLink, etChat, idLinearlayout01, lyKvml);
    }
    // id still holds the lookup that failed, for example R.id.btn_collect. getResourceName turns
    // it into the package:type/entry text of the message, and it throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

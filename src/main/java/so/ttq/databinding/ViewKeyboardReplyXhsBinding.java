/*
 * Binds the view_keyboard_reply_xhs layout, a linear layout root with five image views, a send
 * text view, an EmoticonsEditText, two inner linear layouts and a FuncLayout. It uses some of the
 * same ID constants as the mall-service keyboard binding, such as btn_face, et_chat and ly_kvml.
 * Each bind, however, searches only the root passed to it, so the two trees do not interfere.
 * inflate builds the tree detached, attaches it on request, and hands it to bind. bind resolves
 * ten children in a fixed order and throws a NullPointerException naming the first missing ID.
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

public final class ViewKeyboardReplyXhsBinding implements ViewBinding {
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
  public final TextView btnSend;

  /**
   * Shares the et_chat ID with the mall-service binding but is looked up only under this binding's
   * own root.
   */
  @NonNull
  public final EmoticonsEditText etChat;

  @NonNull
  public final LinearLayout idLinearlayout01;

  @NonNull
  public final LinearLayout idLinearlayoutTest;

  /**
   * Must be a FuncLayout under ly_kvml. This is the last child checked, so it is reached only when
   * the nine lookups before it succeed.
   */
  @NonNull
  public final FuncLayout lyKvml;

  /**
   * Private, so instances come only from bind, which guarantees that every argument is non-null.
   */
  private ViewKeyboardReplyXhsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnAt,
      @NonNull ImageView btnCollect, @NonNull ImageView btnFace, @NonNull ImageView btnImg,
      @NonNull ImageView btnLink, @NonNull TextView btnSend, @NonNull EmoticonsEditText etChat,
      @NonNull LinearLayout idLinearlayout01, @NonNull LinearLayout idLinearlayoutTest,
      @NonNull FuncLayout lyKvml) {
    this.rootView = rootView;
    this.btnAt = btnAt;
    this.btnCollect = btnCollect;
    this.btnFace = btnFace;
    this.btnImg = btnImg;
    this.btnLink = btnLink;
    this.btnSend = btnSend;
    this.etChat = etChat;
    this.idLinearlayout01 = idLinearlayout01;
    this.idLinearlayoutTest = idLinearlayoutTest;
    this.lyKvml = lyKvml;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKeyboardReplyXhsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's layout params unresolved until the caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKeyboardReplyXhsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach set to false, so it only shapes layout params. The optional
    // attach happens through addView below.
    View root = inflater.inflate(R.layout.view_keyboard_reply_xhs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKeyboardReplyXhsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup. For example, if btn_img is missing, id equals
    // R.id.btn_img at the break, and btn_link through ly_kvml stay unsearched.
    missingId: {
      id = R.id.btn_at;
      // The generic lookup casts to ImageView, so a view of another class under btn_at throws
      // ClassCastException before the null check.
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

      id = R.id.id_linearlayout_test;
      LinearLayout idLinearlayoutTest = ViewBindings.findChildViewById(rootView, id);
      if (idLinearlayoutTest == null) {
        break missingId;
      }

      id = R.id.ly_kvml;
      FuncLayout lyKvml = ViewBindings.findChildViewById(rootView, id);
      if (lyKvml == null) {
        break missingId;
      }

      // The root is cast only here, after all ten lookups. A non-LinearLayout root passes every
      // check and then throws ClassCastException.
      return new ViewKeyboardReplyXhsBinding((LinearLayout) rootView, btnAt, btnCollect, btnFace,
          btnImg, btnLink, btnSend, etChat, idLinearlayout01, idLinearlayoutTest, lyKvml);
    }
    // Reached only through a break. It reports the ID of the first missing child, in the order
    // checked above, as a qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

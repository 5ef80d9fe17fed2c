/*
 * Binds the view_keyboard_mallservice layout: a linear layout root that holds an EmoticonsEditText
 * for chat input, add and face image views, a send text view, an inner linear layout and a
 * FuncLayout panel. inflate creates the tree detached and optionally adds it to the parent before
 * calling bind. bind finds the six children by ID in the order listed and constructs the binding
 * only when all of them are present. Otherwise it throws a NullPointerException that names the
 * first missing ID.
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

public final class ViewKeyboardMallserviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btImgAdd;

  @NonNull
  public final ImageView btnFace;

  @NonNull
  public final TextView btnSend;

  /**
   * Typed as EmoticonsEditText, so bind requires the view under et_chat to be that class or a
   * subclass.
   */
  @NonNull
  public final EmoticonsEditText etChat;

  @NonNull
  public final LinearLayout idLinearlayout01;

  /**
   * Typed as FuncLayout, so callers reach its own API without casting. bind requires the ly_kvml
   * view to be that class.
   */
  @NonNull
  public final FuncLayout lyKvml;

  /**
   * Private, so instances exist only after bind has found all six children.
   */
  private ViewKeyboardMallserviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btImgAdd, @NonNull ImageView btnFace, @NonNull TextView btnSend,
      @NonNull EmoticonsEditText etChat, @NonNull LinearLayout idLinearlayout01,
      @NonNull FuncLayout lyKvml) {
    this.rootView = rootView;
    this.btImgAdd = btImgAdd;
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
  public static ViewKeyboardMallserviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKeyboardMallserviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time, so the parent contributes layout params only.
    // addView below performs the real attach.
    View root = inflater.inflate(R.layout.view_keyboard_mallservice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKeyboardMallserviceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If, say, btn_send is missing, id holds R.id.btn_send at the break, and et_chat,
    // id_linearlayout_01 and ly_kvml are never looked up.
    missingId: {
      id = R.id.bt_img_add;
      ImageView btImgAdd = ViewBindings.findChildViewById(rootView, id);
      if (btImgAdd == null) {
        break missingId;
      }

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

      // The root is cast to LinearLayout only after all lookups. A root of another type fails here
      // with ClassCastException, not with the missing-ID exception.
      return new ViewKeyboardMallserviceBinding((LinearLayout) rootView, btImgAdd, btnFace, btnSend,
          etChat, idLinearlayout01, lyKvml);
    }
    // Converts the failing integer ID into its qualified resource name so the message points to
    // the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

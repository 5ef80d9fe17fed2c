/*
 * Binds the chat user-privacy dialog: a close text, content and subtitle texts, and a
 * SwitchCompat. The inflate overloads create the root and delegate to bind, which resolves the
 * four ids in order and throws on the first that is absent. The binding holds only these final
 * references, so state such as the switch position lives in the views themselves.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * {@link ViewBinding} for {@link R.layout#dialog_chat_user_privacy}
 */
public final class DialogChatUserPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final SwitchCompat userPrivacySwitch;

  private DialogChatUserPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView closeTv,
      @NonNull TextView content, @NonNull TextView subtitle,
      @NonNull SwitchCompat userPrivacySwitch) {
    this.rootView = rootView;
    this.closeTv = closeTv;
    this.content = content;
    this.subtitle = subtitle;
    this.userPrivacySwitch = userPrivacySwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatUserPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatUserPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned root as the layout's own root. The
    // optional addView then attaches it, and with a true flag this requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_chat_user_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatUserPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup updates id before searching, so the exception names the exact view that failed.
    // If content and subtitle are both missing, only content is reported.
    missingId: {
      id = R.id.close_tv;
      TextView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.user_privacy_switch;
      // The view with id user_privacy_switch must be a SwitchCompat or a subclass. Any other view
      // type throws ClassCastException at this assignment instead of taking the null branch.
      SwitchCompat userPrivacySwitch = ViewBindings.findChildViewById(rootView, id);
      if (userPrivacySwitch == null) {
        break missingId;
      }

      return new DialogChatUserPrivacyBinding((LinearLayout) rootView, closeTv, content, subtitle,
          userPrivacySwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

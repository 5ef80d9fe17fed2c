/*
 * Holds typed references to the popup_pay_exempt layout: a RelativeLayout root with an EditText,
 * an ImageView, five TextViews and one field typed as plain View, tvSendYzmLine. Callers obtain it
 * through inflate, which creates the views and calls bind, or through bind on an existing tree.
 * bind resolves the seven children in declaration order, and the first one that is absent aborts
 * construction with an exception carrying its resource name.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class PopupPayExemptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPayExempt;

  @NonNull
  public final TextView tvSendYzm;

  /**
   * Typed as plain View, so the lookup for it accepts any view class with that ID.
   */
  @NonNull
  public final View tvSendYzmLine;

  @NonNull
  public final TextView tvYzm;

  /**
   * Private; bind is the only caller and passes arguments already checked for null.
   */
  private PopupPayExemptBinding(@NonNull RelativeLayout rootView, @NonNull EditText etText,
      @NonNull ImageView ivClose, @NonNull TextView tvPassword, @NonNull TextView tvPayExempt,
      @NonNull TextView tvSendYzm, @NonNull View tvSendYzmLine, @NonNull TextView tvYzm) {
    this.rootView = rootView;
    this.etText = etText;
    this.ivClose = ivClose;
    this.tvPassword = tvPassword;
    this.tvPayExempt = tvPayExempt;
    this.tvSendYzm = tvSendYzm;
    this.tvSendYzmLine = tvSendYzmLine;
    this.tvYzm = tvYzm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPayExemptBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPayExemptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens after inflation and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_pay_exempt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPayExemptBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // For example, if tv_send_yzm is missing, the lookups from et_text through tv_pay_exempt have
    // succeeded, id equals R.id.tv_send_yzm and the message names it. tv_send_yzm_line and tv_yzm
    // are not looked up.
    missingId: {
      id = R.id.et_text;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_pay_exempt;
      TextView tvPayExempt = ViewBindings.findChildViewById(rootView, id);
      if (tvPayExempt == null) {
        break missingId;
      }

      id = R.id.tv_send_yzm;
      TextView tvSendYzm = ViewBindings.findChildViewById(rootView, id);
      if (tvSendYzm == null) {
        break missingId;
      }

      id = R.id.tv_send_yzm_line;
      View tvSendYzmLine = ViewBindings.findChildViewById(rootView, id);
      if (tvSendYzmLine == null) {
        break missingId;
      }

      id = R.id.tv_yzm;
      TextView tvYzm = ViewBindings.findChildViewById(rootView, id);
      if (tvYzm == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root and throws ClassCastException otherwise.
      return new PopupPayExemptBinding((RelativeLayout) rootView, etText, ivClose, tvPassword,
          tvPayExempt, tvSendYzm, tvSendYzmLine, tvYzm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

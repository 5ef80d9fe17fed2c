/*
 * Wraps the v3_fragment_register_account layout, a RelativeLayout root with thirteen required
 * children, in a typed holder. inflate builds the tree and hands it to bind, which resolves the
 * children one by one in a fixed order. bind then calls the private constructor, which stores them
 * with the root in public final fields. Four fields use the CustomEdit type and the rest are
 * framework or AndroidX views. Each field's type matches the cast bind applies to its lookup, so
 * changing a view's class in the layout means changing both here.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.CustomEdit;

public final class V3FragmentRegisterAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEdit idRegisterAccountAccountEdit;

  @NonNull
  public final TextView idRegisterAccountAgreementClick;

  @NonNull
  public final ImageView idRegisterAccountBack;

  @NonNull
  public final CustomEdit idRegisterAccountInvitationCodeEdit;

  @NonNull
  public final CustomEdit idRegisterAccountPasswordEdit;

  @NonNull
  public final TextView idRegisterAccountSmsCodeClick;

  @NonNull
  public final CustomEdit idRegisterAccountSmsCodeEdit;

  @NonNull
  public final TextView idRegisterAccountSubmit;

  @NonNull
  public final TextView idTextview03;

  /**
   * This is the AndroidX appcompat Toolbar, not android.widget.Toolbar, so the id_toolbar view
   * must be that class for the lookup's cast to succeed.
   */
  @NonNull
  public final Toolbar idToolbar;

  @NonNull
  public final ImageView ivPolicy;

  @NonNull
  public final Space statusBarHeightPlace;

  /**
   * Typed as ImageView, so TextView methods are not available through this field.
   */
  @NonNull
  public final ImageView titleText;

  private V3FragmentRegisterAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEdit idRegisterAccountAccountEdit,
      @NonNull TextView idRegisterAccountAgreementClick, @NonNull ImageView idRegisterAccountBack,
      @NonNull CustomEdit idRegisterAccountInvitationCodeEdit,
      @NonNull CustomEdit idRegisterAccountPasswordEdit,
      @NonNull TextView idRegisterAccountSmsCodeClick,
      @NonNull CustomEdit idRegisterAccountSmsCodeEdit, @NonNull TextView idRegisterAccountSubmit,
      @NonNull TextView idTextview03, @NonNull Toolbar idToolbar, @NonNull ImageView ivPolicy,
      @NonNull Space statusBarHeightPlace, @NonNull ImageView titleText) {
    this.rootView = rootView;
    this.idRegisterAccountAccountEdit = idRegisterAccountAccountEdit;
    this.idRegisterAccountAgreementClick = idRegisterAccountAgreementClick;
    this.idRegisterAccountBack = idRegisterAccountBack;
    this.idRegisterAccountInvitationCodeEdit = idRegisterAccountInvitationCodeEdit;
    this.idRegisterAccountPasswordEdit = idRegisterAccountPasswordEdit;
    this.idRegisterAccountSmsCodeClick = idRegisterAccountSmsCodeClick;
    this.idRegisterAccountSmsCodeEdit = idRegisterAccountSmsCodeEdit;
    this.idRegisterAccountSubmit = idRegisterAccountSubmit;
    this.idTextview03 = idTextview03;
    this.idToolbar = idToolbar;
    this.ivPolicy = ivPolicy;
    this.statusBarHeightPlace = statusBarHeightPlace;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3FragmentRegisterAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; the root comes back detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3FragmentRegisterAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind needs for its
    // RelativeLayout cast. parent, when given, only supplies layout params, and addView requires
    // it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.v3_fragment_register_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3FragmentRegisterAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.id_register_account_account_edit;
      // The generic lookup casts to CustomEdit on assignment; a view of another class under this
      // id throws ClassCastException instead of producing the missing-id message.
      CustomEdit idRegisterAccountAccountEdit = ViewBindings.findChildViewById(rootView, id);
      if (idRegisterAccountAccountEdit == null) {
        break missingId;
      }

      id = R.id.id_register_account_agreement_click;
      TextView idRegisterAccountAgreementClick = ViewBindings.findChildViewById(rootView, id);
      if (idRegisterAccountAgreementClick == null) {
        break missingId;
      }

      id = R.id.id_register_account_back;
      ImageView idRegisterAccountBack = ViewBindings.findChildViewById(rootView, id);
      if (idRegisterAccountBack == null) {
        break missingId;
      }

      id = R.id.id_register_account_invitation_code_edit;
      CustomEdit idRegisterAccountInvitationCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (idRegisterAccountInvitationCodeEdit == null) {
        break missingId;
      }

      id = R.id.id_register_account_password_edit;
      CustomEdit idRegisterAccountPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (idRegisterAccountPasswordEdit == null) {
        break missingId;
      }

      id = R.id.id_register_account_sms_code_click;
      TextView idRegisterAccountSmsCodeClick = ViewBindings.findChildViewById(rootView, id);
      if (idRegisterAccountSmsCodeClick == null) {
        break missingId;
      }

      id = R.id.id_register_account_sms_code_edit;
      CustomEdit idRegisterAccountSmsCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (idRegisterAccountSmsCodeEdit == null) {
        break missingId;
      }

      id = R.id.id_register_account_submit;
      TextView idRegisterAccountSubmit = ViewBindings.findChildViewById(rootView, id);
      if (idRegisterAccountSubmit == null) {
        break missingId;
      }

      id = R.id.id_textview_03;
      TextView idTextview03 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview03 == null) {
        break missingId;
      }

      id = R.id.id_toolbar;
      Toolbar idToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idToolbar == null) {
        break missingId;
      }

      id = R.id.iv_policy;
      ImageView ivPolicy = ViewBindings.findChildViewById(rootView, id);
      if (ivPolicy == null) {
        break missingId;
      }

      id = R.id.status_bar_height_place;
      // Space is android.widget.Space, looked up and required like every other child even though
      // it draws nothing.
      Space statusBarHeightPlace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarHeightPlace == null) {
        break missingId;
      }

      id = R.id.title_text;
      ImageView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Only reached once all thirteen lookups have succeeded; the root must be a RelativeLayout
      // or the cast throws ClassCastException.
      return new V3FragmentRegisterAccountBinding((RelativeLayout) rootView,
          idRegisterAccountAccountEdit, idRegisterAccountAgreementClick, idRegisterAccountBack,
          idRegisterAccountInvitationCodeEdit, idRegisterAccountPasswordEdit,
          idRegisterAccountSmsCodeClick, idRegisterAccountSmsCodeEdit, idRegisterAccountSubmit,
          idTextview03, idToolbar, ivPolicy, statusBarHeightPlace, titleText);
    }
    // id is left at the first failed lookup. With a layout lacking both id_toolbar and title_text,
    // the message names only id_toolbar, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

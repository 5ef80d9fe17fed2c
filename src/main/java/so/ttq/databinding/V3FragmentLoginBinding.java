/*
 * Binds the v3_fragment_login layout to nine typed child views plus its LinearLayout root. inflate
 * creates the tree from that layout and passes the root to bind, which finds the toolbar, four
 * buttons, two FrameLayouts and two CustomEdit fields by ID, then hands them all to the private
 * constructor. bind accepts any view whose tree holds these IDs, so an already-inflated tree can
 * be bound without inflating again. Any missing view ends bind with an exception naming its ID, so
 * the constructor only ever receives non-null views.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.CustomEdit;

public final class V3FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar idToolbar;

  @NonNull
  public final Button v3LoginBtnCancal;

  @NonNull
  public final Button v3LoginBtnIntoForgetpassword;

  @NonNull
  public final Button v3LoginBtnIntoRegisteraccount;

  @NonNull
  public final FrameLayout v3LoginBtnQqAuthorize;

  @NonNull
  public final FrameLayout v3LoginBtnWechatAuthorize;

  @NonNull
  public final Button v3LoginButtonLogin;

  @NonNull
  public final CustomEdit v3LoginEdtAccount;

  @NonNull
  public final CustomEdit v3LoginEdtPassword;

  private V3FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull Toolbar idToolbar,
      @NonNull Button v3LoginBtnCancal, @NonNull Button v3LoginBtnIntoForgetpassword,
      @NonNull Button v3LoginBtnIntoRegisteraccount, @NonNull FrameLayout v3LoginBtnQqAuthorize,
      @NonNull FrameLayout v3LoginBtnWechatAuthorize, @NonNull Button v3LoginButtonLogin,
      @NonNull CustomEdit v3LoginEdtAccount, @NonNull CustomEdit v3LoginEdtPassword) {
    this.rootView = rootView;
    this.idToolbar = idToolbar;
    this.v3LoginBtnCancal = v3LoginBtnCancal;
    this.v3LoginBtnIntoForgetpassword = v3LoginBtnIntoForgetpassword;
    this.v3LoginBtnIntoRegisteraccount = v3LoginBtnIntoRegisteraccount;
    this.v3LoginBtnQqAuthorize = v3LoginBtnQqAuthorize;
    this.v3LoginBtnWechatAuthorize = v3LoginBtnWechatAuthorize;
    this.v3LoginButtonLogin = v3LoginButtonLogin;
    this.v3LoginEdtAccount = v3LoginEdtAccount;
    this.v3LoginEdtPassword = v3LoginEdtPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a binding whose root has no parent and no layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; the root is inflated detached, with a non-null
    // parent only shaping its layout parameters.
    View root = inflater.inflate(R.layout.v3_fragment_login, parent, false);
    if (attachToParent) {
      // Attaches explicitly, which needs parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in field order, starting with the toolbar and ending with the two edit
    // fields. Each writes id first, so on a break id holds the first ID not found; if both
    // v3_login_edt_account and v3_login_edt_password are missing, the message names
    // v3_login_edt_account only.
    missingId: {
      id = R.id.id_toolbar;
      Toolbar idToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idToolbar == null) {
        break missingId;
      }

      id = R.id.v3_login_btn_cancal;
      Button v3LoginBtnCancal = ViewBindings.findChildViewById(rootView, id);
      if (v3LoginBtnCancal == null) {
        break missingId;
      }

      id = R.id.v3_login_btn_into_forgetpassword;
      Button v3LoginBtnIntoForgetpassword = ViewBindings.findChildViewById(rootView, id);
      if (v3LoginBtnIntoForgetpassword == null) {
        break missingId;
      }

      id = R.id.v3_login_btn_into_registeraccount;
      Button v3LoginBtnIntoRegisteraccount = ViewBindings.findChildViewById(rootView, id);
      if (v3LoginBtnIntoRegisteraccount == null) {
        break missingId;
      }

      id = R.id.v3_login_btn_qq_authorize;
      FrameLayout v3LoginBtnQqAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (v3LoginBtnQqAuthorize == null) {
        break missingId;
      }

      id = R.id.v3_login_btn_wechat_authorize;
      FrameLayout v3LoginBtnWechatAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (v3LoginBtnWechatAuthorize == null) {
        break missingId;
      }

      id = R.id.v3_login_button_login;
      Button v3LoginButtonLogin = ViewBindings.findChildViewById(rootView, id);
      if (v3LoginButtonLogin == null) {
        break missingId;
      }

      id = R.id.v3_login_edt_account;
      CustomEdit v3LoginEdtAccount = ViewBindings.findChildViewById(rootView, id);
      if (v3LoginEdtAccount == null) {
        break missingId;
      }

      id = R.id.v3_login_edt_password;
      CustomEdit v3LoginEdtPassword = ViewBindings.findChildViewById(rootView, id);
      if (v3LoginEdtPassword == null) {
        break missingId;
      }

      // All nine views were found by this point; the cast to LinearLayout fails if the layout's
      // outermost element has a different type.
      return new V3FragmentLoginBinding((LinearLayout) rootView, idToolbar, v3LoginBtnCancal,
          v3LoginBtnIntoForgetpassword, v3LoginBtnIntoRegisteraccount, v3LoginBtnQqAuthorize,
          v3LoginBtnWechatAuthorize, v3LoginButtonLogin, v3LoginEdtAccount, v3LoginEdtPassword);
    }
    // getResourceName gives the readable package:type/entry form of the missing ID for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

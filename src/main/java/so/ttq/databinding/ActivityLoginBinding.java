/*
 * Binds the activity_login layout, whose root is a RelativeLayout, to fifteen typed child views:
 * text views, two CustomEdit inputs, a Toolbar, a Space and several image views. inflate creates
 * the tree and hands its root to bind. bind checks every id in field order and builds the binding
 * only when all are present. The first absent id ends the search with a NullPointerException
 * naming it, and later views are left unchecked.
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

/**
 * 登录
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed TextView despite its name, so only TextView methods are available; the layout element at
   * id_button_01 must be a TextView or a subclass.
   */
  @NonNull
  public final TextView idButton01;

  /**
   * CustomEdit from the app's ui.weiget package; bind casts the view at id_edittext_01 to this
   * type.
   */
  @NonNull
  public final CustomEdit idEdittext01;

  @NonNull
  public final CustomEdit idEdittext02;

  @NonNull
  public final TextView idTextview01;

  @NonNull
  public final TextView idTextview02;

  @NonNull
  public final TextView idTextview03;

  @NonNull
  public final Toolbar idToolbar;

  @NonNull
  public final ImageView ivPolicy;

  /**
   * Bound as Space, so the layout must declare that class at status_bar_height_place or the cast
   * in bind fails.
   */
  @NonNull
  public final Space statusBarHeightPlace;

  @NonNull
  public final TextView switchMethod;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvSendYzm;

  @NonNull
  public final ImageView v3LoginBtnCancal;

  @NonNull
  public final ImageView v3LoginBtnQqAuthorize;

  @NonNull
  public final ImageView v3LoginBtnWechatAuthorize;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView idButton01,
      @NonNull CustomEdit idEdittext01, @NonNull CustomEdit idEdittext02,
      @NonNull TextView idTextview01, @NonNull TextView idTextview02,
      @NonNull TextView idTextview03, @NonNull Toolbar idToolbar, @NonNull ImageView ivPolicy,
      @NonNull Space statusBarHeightPlace, @NonNull TextView switchMethod,
      @NonNull TextView tvPolicy, @NonNull TextView tvSendYzm, @NonNull ImageView v3LoginBtnCancal,
      @NonNull ImageView v3LoginBtnQqAuthorize, @NonNull ImageView v3LoginBtnWechatAuthorize) {
    this.rootView = rootView;
    this.idButton01 = idButton01;
    this.idEdittext01 = idEdittext01;
    this.idEdittext02 = idEdittext02;
    this.idTextview01 = idTextview01;
    this.idTextview02 = idTextview02;
    this.idTextview03 = idTextview03;
    this.idToolbar = idToolbar;
    this.ivPolicy = ivPolicy;
    this.statusBarHeightPlace = statusBarHeightPlace;
    this.switchMethod = switchMethod;
    this.tvPolicy = tvPolicy;
    this.tvSendYzm = tvSendYzm;
    this.v3LoginBtnCancal = v3LoginBtnCancal;
    this.v3LoginBtnQqAuthorize = v3LoginBtnQqAuthorize;
    this.v3LoginBtnWechatAuthorize = v3LoginBtnWechatAuthorize;
  }

  /**
   * Covariant override that returns the RelativeLayout root, so callers can use RelativeLayout
   * methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, so the root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so inflate returns the layout root that bind expects; a requested
    // attach happens through addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it holds the id that was not found. For
    // example, if only tv_send_yzm is missing, all earlier lookups pass and the message names
    // tv_send_yzm.
    missingId: {
      id = R.id.id_button_01;
      TextView idButton01 = ViewBindings.findChildViewById(rootView, id);
      if (idButton01 == null) {
        break missingId;
      }

      id = R.id.id_edittext_01;
      CustomEdit idEdittext01 = ViewBindings.findChildViewById(rootView, id);
      if (idEdittext01 == null) {
        break missingId;
      }

      id = R.id.id_edittext_02;
      CustomEdit idEdittext02 = ViewBindings.findChildViewById(rootView, id);
      if (idEdittext02 == null) {
        break missingId;
      }

      id = R.id.id_textview_01;
      TextView idTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview01 == null) {
        break missingId;
      }

      id = R.id.id_textview_02;
      TextView idTextview02 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview02 == null) {
        break missingId;
      }

      id = R.id.id_textview_03;
      TextView idTextview03 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview03 == null) {
        break missingId;
      }

      id = R.id.id_toolbar;
      // This is the androidx Toolbar, so a platform android.widget.Toolbar in the layout is a
      // different class and fails the cast on this assignment.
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
      Space statusBarHeightPlace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarHeightPlace == null) {
        break missingId;
      }

      id = R.id.switch_method;
      TextView switchMethod = ViewBindings.findChildViewById(rootView, id);
      if (switchMethod == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_send_yzm;
      TextView tvSendYzm = ViewBindings.findChildViewById(rootView, id);
      if (tvSendYzm == null) {
        break missingId;
      }

      id = R.id.v3_login_btn_cancal;
      ImageView v3LoginBtnCancal = ViewBindings.findChildViewById(rootView, id);
      if (v3LoginBtnCancal == null) {
        break missingId;
      }

      id = R.id.v3_login_btn_qq_authorize;
      ImageView v3LoginBtnQqAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (v3LoginBtnQqAuthorize == null) {
        break missingId;
      }

      id = R.id.v3_login_btn_wechat_authorize;
      ImageView v3LoginBtnWechatAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (v3LoginBtnWechatAuthorize == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast requires the root to be a RelativeLayout, matching
      // getRoot's return type.
      return new ActivityLoginBinding((RelativeLayout) rootView, idButton01, idEdittext01,
          idEdittext02, idTextview01, idTextview02, idTextview03, idToolbar, ivPolicy,
          statusBarHeightPlace, switchMethod, tvPolicy, tvSendYzm, v3LoginBtnCancal,
          v3LoginBtnQqAuthorize, v3LoginBtnWechatAuthorize);
    }
    // Reached only through a break; getResourceName resolves the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

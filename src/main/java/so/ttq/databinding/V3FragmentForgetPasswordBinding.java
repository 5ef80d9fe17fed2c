/*
 * Binds the v3_fragment_forget_password layout, a RelativeLayout root, to eight child references:
 * two CustomEdit inputs, three TextViews, a Space and two ImageViews. inflate builds the tree and
 * calls bind. bind looks the ids up in field order and constructs the object only after all eight
 * are present, so none of the public fields can be null. If a child is absent it throws
 * NullPointerException naming that id, and a root that is not a RelativeLayout throws
 * ClassCastException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.CustomEdit;

public final class V3FragmentForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEdit idForgetPasswordAccountEdit;

  @NonNull
  public final TextView idForgetPasswordNext;

  @NonNull
  public final TextView idForgetPasswordSmsCodeClick;

  @NonNull
  public final CustomEdit idForgetPasswordSmsCodeEdit;

  @NonNull
  public final TextView idTextview03;

  @NonNull
  public final Space statusBarHeightPlace;

  @NonNull
  public final ImageView titleView;

  /**
   * This field is an ImageView, while the edittool binding reads an id of the same name as a
   * TextView. Each binding casts by its own layout, so the two fields are not interchangeable.
   */
  @NonNull
  public final ImageView tvBack;

  private V3FragmentForgetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEdit idForgetPasswordAccountEdit,
      @NonNull TextView idForgetPasswordNext, @NonNull TextView idForgetPasswordSmsCodeClick,
      @NonNull CustomEdit idForgetPasswordSmsCodeEdit, @NonNull TextView idTextview03,
      @NonNull Space statusBarHeightPlace, @NonNull ImageView titleView,
      @NonNull ImageView tvBack) {
    this.rootView = rootView;
    this.idForgetPasswordAccountEdit = idForgetPasswordAccountEdit;
    this.idForgetPasswordNext = idForgetPasswordNext;
    this.idForgetPasswordSmsCodeClick = idForgetPasswordSmsCodeClick;
    this.idForgetPasswordSmsCodeEdit = idForgetPasswordSmsCodeEdit;
    this.idTextview03 = idTextview03;
    this.statusBarHeightPlace = statusBarHeightPlace;
    this.titleView = titleView;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the root LayoutParams, since attachToRoot is false. The
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.v3_fragment_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3FragmentForgetPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.id_forget_password_account_edit;
      // CustomEdit is inferred from this assignment, so the view under this id must be a
      // CustomEdit. Otherwise ClassCastException is thrown instead of the missing-view error.
      CustomEdit idForgetPasswordAccountEdit = ViewBindings.findChildViewById(rootView, id);
      if (idForgetPasswordAccountEdit == null) {
        break missingId;
      }

      id = R.id.id_forget_password_next;
      TextView idForgetPasswordNext = ViewBindings.findChildViewById(rootView, id);
      if (idForgetPasswordNext == null) {
        break missingId;
      }

      id = R.id.id_forget_password_sms_code_click;
      TextView idForgetPasswordSmsCodeClick = ViewBindings.findChildViewById(rootView, id);
      if (idForgetPasswordSmsCodeClick == null) {
        break missingId;
      }

      id = R.id.id_forget_password_sms_code_edit;
      CustomEdit idForgetPasswordSmsCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (idForgetPasswordSmsCodeEdit == null) {
        break missingId;
      }

      // Lookups keep field order, so the reported id is the earliest absent one. With
      // id_textview_03 and title_view both missing, id_textview_03 is named.
      id = R.id.id_textview_03;
      TextView idTextview03 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview03 == null) {
        break missingId;
      }

      id = R.id.status_bar_height_place;
      Space statusBarHeightPlace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarHeightPlace == null) {
        break missingId;
      }

      id = R.id.title_view;
      ImageView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_back;
      ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. This cast comes only after all eight lookups have
      // succeeded.
      return new V3FragmentForgetPasswordBinding((RelativeLayout) rootView,
          idForgetPasswordAccountEdit, idForgetPasswordNext, idForgetPasswordSmsCodeClick,
          idForgetPasswordSmsCodeEdit, idTextview03, statusBarHeightPlace, titleView, tvBack);
    }
    // getResourceName returns package:type/entry, so a missing back view reads Missing required
    // view with ID: ...:id/tv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

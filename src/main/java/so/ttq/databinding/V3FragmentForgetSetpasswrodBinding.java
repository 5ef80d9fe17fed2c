/*
 * Wraps the v3_fragment_forget_setpasswrod layout: inflate builds the view tree and hands it to
 * bind, which finds six child views by ID and stores them, with the RelativeLayout root, in final
 * fields of one object. Callers get the root through getRoot and each child through its public
 * field. If any listed view is absent, bind throws rather than return a half-filled object, so
 * every field is non-null once construction succeeds.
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

public final class V3FragmentForgetSetpasswrodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idForgetPasswordBack;

  @NonNull
  public final CustomEdit idForgetPasswordNewPassword;

  @NonNull
  public final CustomEdit idForgetPasswordNewPasswordToo;

  @NonNull
  public final TextView idForgetPasswordSubmit;

  @NonNull
  public final Space statusBarHeightPlace;

  @NonNull
  public final ImageView titleView;

  private V3FragmentForgetSetpasswrodBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idForgetPasswordBack, @NonNull CustomEdit idForgetPasswordNewPassword,
      @NonNull CustomEdit idForgetPasswordNewPasswordToo, @NonNull TextView idForgetPasswordSubmit,
      @NonNull Space statusBarHeightPlace, @NonNull ImageView titleView) {
    this.rootView = rootView;
    this.idForgetPasswordBack = idForgetPasswordBack;
    this.idForgetPasswordNewPassword = idForgetPasswordNewPassword;
    this.idForgetPasswordNewPasswordToo = idForgetPasswordNewPasswordToo;
    this.idForgetPasswordSubmit = idForgetPasswordSubmit;
    this.statusBarHeightPlace = statusBarHeightPlace;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3FragmentForgetSetpasswrodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3FragmentForgetSetpasswrodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root; a non-null parent is still used to
    // build the root's layout parameters, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.v3_fragment_forget_setpasswrod, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3FragmentForgetSetpasswrodBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it holding the first ID not found;
    // checks run in field order, so if both the back view and the submit view are missing, only
    // the back view's ID is reported.
    missingId: {
      id = R.id.id_forget_password_back;
      ImageView idForgetPasswordBack = ViewBindings.findChildViewById(rootView, id);
      if (idForgetPasswordBack == null) {
        break missingId;
      }

      id = R.id.id_forget_password_new_password;
      CustomEdit idForgetPasswordNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (idForgetPasswordNewPassword == null) {
        break missingId;
      }

      id = R.id.id_forget_password_new_password_too;
      CustomEdit idForgetPasswordNewPasswordToo = ViewBindings.findChildViewById(rootView, id);
      if (idForgetPasswordNewPasswordToo == null) {
        break missingId;
      }

      id = R.id.id_forget_password_submit;
      TextView idForgetPasswordSubmit = ViewBindings.findChildViewById(rootView, id);
      if (idForgetPasswordSubmit == null) {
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

      return new V3FragmentForgetSetpasswrodBinding((RelativeLayout) rootView,
          idForgetPasswordBack, idForgetPasswordNewPassword, idForgetPasswordNewPasswordToo,
          idForgetPasswordSubmit, statusBarHeightPlace, titleView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

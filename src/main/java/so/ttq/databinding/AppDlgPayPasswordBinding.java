/*
 * Inflates or wraps the app_dlg_pay_password layout and gathers its six required children, among
 * them a PayEditText from this app's widgets package, into final fields on one object. Either
 * inflate overload leads to bind, which finds each child by id and only then calls the private
 * constructor, so every field is set once and is never null afterwards. getRoot hands back the
 * ConstraintLayout root for the caller to display.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.v4.ui.widgets.PayEditText;

public final class AppDlgPayPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appDlgCancel;

  @NonNull
  public final AppCompatTextView appDlgContentTv;

  @NonNull
  public final AppCompatTextView appDlgForgetTv;

  @NonNull
  public final AppCompatTextView appDlgMoneyTv;

  @NonNull
  public final PayEditText appDlgPetPassword;

  @NonNull
  public final AppCompatTextView appDlgTitleTv;

  private AppDlgPayPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appDlgCancel, @NonNull AppCompatTextView appDlgContentTv,
      @NonNull AppCompatTextView appDlgForgetTv, @NonNull AppCompatTextView appDlgMoneyTv,
      @NonNull PayEditText appDlgPetPassword, @NonNull AppCompatTextView appDlgTitleTv) {
    this.rootView = rootView;
    this.appDlgCancel = appDlgCancel;
    this.appDlgContentTv = appDlgContentTv;
    this.appDlgForgetTv = appDlgForgetTv;
    this.appDlgMoneyTv = appDlgMoneyTv;
    this.appDlgPetPassword = appDlgPetPassword;
    this.appDlgTitleTv = appDlgTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDlgPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDlgPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_dlg_pay_password, parent, false);
    // This manual addView takes the place of the inflater's own attach, so a parent is required
    // whenever attachToParent is true; the root is appended after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDlgPayPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below,
    // with id holding the id whose lookup just returned null; the six lookups run in declaration
    // order, so if both the title and the cancel view are missing, the cancel id is the one
    // reported.
    missingId: {
      id = R.id.app_dlg_cancel;
      AppCompatImageView appDlgCancel = ViewBindings.findChildViewById(rootView, id);
      if (appDlgCancel == null) {
        break missingId;
      }

      id = R.id.app_dlg_content_tv;
      AppCompatTextView appDlgContentTv = ViewBindings.findChildViewById(rootView, id);
      if (appDlgContentTv == null) {
        break missingId;
      }

      id = R.id.app_dlg_forget_tv;
      AppCompatTextView appDlgForgetTv = ViewBindings.findChildViewById(rootView, id);
      if (appDlgForgetTv == null) {
        break missingId;
      }

      id = R.id.app_dlg_money_tv;
      AppCompatTextView appDlgMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (appDlgMoneyTv == null) {
        break missingId;
      }

      id = R.id.app_dlg_pet_password;
      // The found view is assigned to a PayEditText variable, so a view with this id but of
      // another type fails here with ClassCastException rather than returning null.
      PayEditText appDlgPetPassword = ViewBindings.findChildViewById(rootView, id);
      if (appDlgPetPassword == null) {
        break missingId;
      }

      id = R.id.app_dlg_title_tv;
      AppCompatTextView appDlgTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (appDlgTitleTv == null) {
        break missingId;
      }

      return new AppDlgPayPasswordBinding((ConstraintLayout) rootView, appDlgCancel, appDlgContentTv,
          appDlgForgetTv, appDlgMoneyTv, appDlgPetPassword, appDlgTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException carrying the resource name, not as a
    // null field later on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the activity_account_security layout to typed fields: a LinearLayout root plus seven
 * required views, namely four LinearLayouts, a SwitchCompat, a TitleView and a TextView. Callers
 * inflate or bind an existing view; both paths finish in bind, which checks each id in a fixed
 * order. A binding is returned only when all seven lookups succeed, otherwise a
 * NullPointerException reports the first missing id.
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
import so.ttq.v4.custom.title.TitleView;

/**
 * {@link ViewBinding} for {@link R.layout#activity_account_security}
 */
public final class ActivityAccountSecurityBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAccountCancellation;

  @NonNull
  public final LinearLayout llAccountMobile;

  @NonNull
  public final LinearLayout llAccountPassword;

  @NonNull
  public final LinearLayout llAccountSugarPay;

  @NonNull
  public final SwitchCompat scAccountSugarPayExempt;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAccountMobile;

  /**
   * Private, so the only source of instances is bind, which guarantees every argument is non-null.
   */
  private ActivityAccountSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAccountCancellation, @NonNull LinearLayout llAccountMobile,
      @NonNull LinearLayout llAccountPassword, @NonNull LinearLayout llAccountSugarPay,
      @NonNull SwitchCompat scAccountSugarPayExempt, @NonNull TitleView titleView,
      @NonNull TextView tvAccountMobile) {
    this.rootView = rootView;
    this.llAccountCancellation = llAccountCancellation;
    this.llAccountMobile = llAccountMobile;
    this.llAccountPassword = llAccountPassword;
    this.llAccountSugarPay = llAccountSugarPay;
    this.scAccountSugarPayExempt = scAccountSugarPayExempt;
    this.titleView = titleView;
    this.tvAccountMobile = tvAccountMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the layout root; attachment, if
    // requested, is done by the next statement.
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this labeled block to the error path, so the constructor
    // runs only when every lookup has succeeded.
    missingId: {
      id = R.id.ll_account_cancellation;
      LinearLayout llAccountCancellation = ViewBindings.findChildViewById(rootView, id);
      if (llAccountCancellation == null) {
        break missingId;
      }

      id = R.id.ll_account_mobile;
      LinearLayout llAccountMobile = ViewBindings.findChildViewById(rootView, id);
      if (llAccountMobile == null) {
        break missingId;
      }

      id = R.id.ll_account_password;
      LinearLayout llAccountPassword = ViewBindings.findChildViewById(rootView, id);
      if (llAccountPassword == null) {
        break missingId;
      }

      id = R.id.ll_account_sugar_pay;
      LinearLayout llAccountSugarPay = ViewBindings.findChildViewById(rootView, id);
      if (llAccountSugarPay == null) {
        break missingId;
      }

      // The SwitchCompat is fetched through the generic lookup, so a view with this id but of a
      // different class fails the assignment with a ClassCastException.
      id = R.id.sc_account_sugar_pay_exempt;
      SwitchCompat scAccountSugarPayExempt = ViewBindings.findChildViewById(rootView, id);
      if (scAccountSugarPayExempt == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_account_mobile;
      TextView tvAccountMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountMobile == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null views.
      return new ActivityAccountSecurityBinding((LinearLayout) rootView, llAccountCancellation,
          llAccountMobile, llAccountPassword, llAccountSugarPay, scAccountSugarPayExempt,
          titleView, tvAccountMobile);
    }
    // For example, if the first four layouts resolve but sc_account_sugar_pay_exempt does not, id
    // holds that id and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the app_dlg_pay layout and exposes its five required child views as final,
 * non-null fields on one object. Control runs from either inflate overload into bind, which looks
 * up each child by id and passes them all to the private constructor, so no instance exists with a
 * missing view. getRoot returns the LinearLayoutCompat root, which is the view callers put on
 * screen.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppDlgPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout appCloseClickLayout;

  @NonNull
  public final AppCompatTextView appMoneyTv;

  @NonNull
  public final AppCompatTextView appOrderNameTv;

  @NonNull
  public final AppCompatButton appPayBtn;

  @NonNull
  public final RecyclerView appRecyclerview;

  private AppDlgPayBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout appCloseClickLayout, @NonNull AppCompatTextView appMoneyTv,
      @NonNull AppCompatTextView appOrderNameTv, @NonNull AppCompatButton appPayBtn,
      @NonNull RecyclerView appRecyclerview) {
    this.rootView = rootView;
    this.appCloseClickLayout = appCloseClickLayout;
    this.appMoneyTv = appMoneyTv;
    this.appOrderNameTv = appOrderNameTv;
    this.appPayBtn = appPayBtn;
    this.appRecyclerview = appRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDlgPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDlgPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent while the attach decision happens below; calling with attachToParent true and a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.app_dlg_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDlgPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view that
    // was not found; when several are missing, the order of lookups decides which id is reported.
    missingId: {
      id = R.id.app_close_click_layout;
      FrameLayout appCloseClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (appCloseClickLayout == null) {
        break missingId;
      }

      id = R.id.app_money_tv;
      AppCompatTextView appMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (appMoneyTv == null) {
        break missingId;
      }

      id = R.id.app_order_name_tv;
      AppCompatTextView appOrderNameTv = ViewBindings.findChildViewById(rootView, id);
      if (appOrderNameTv == null) {
        break missingId;
      }

      id = R.id.app_pay_btn;
      AppCompatButton appPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (appPayBtn == null) {
        break missingId;
      }

      id = R.id.app_recyclerview;
      RecyclerView appRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (appRecyclerview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayoutCompat, for
      // example when bind is called on a view from another layout.
      return new AppDlgPayBinding((LinearLayoutCompat) rootView, appCloseClickLayout, appMoneyTv,
          appOrderNameTv, appPayBtn, appRecyclerview);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

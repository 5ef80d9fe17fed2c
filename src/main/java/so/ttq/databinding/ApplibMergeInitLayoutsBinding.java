/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, so the binding's
 * root is that parent and not a view of its own. inflate adds the layout's views to the parent,
 * then bind finds the error TextView, loading ImageView, not_login LinearLayout and to_login
 * TextView under it by id. Any of them missing makes bind throw a NullPointerException naming that
 * resource.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * A view binding for the layout file 'applib_merge_init_layouts.xml'
 */
public final class ApplibMergeInitLayoutsBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container the views were added to; bind stores it
   * without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView applibMergeErrorBtn;

  @NonNull
  public final ImageView applibMergeLoadingImv;

  @NonNull
  public final LinearLayout notLogin;

  @NonNull
  public final TextView toLogin;

  private ApplibMergeInitLayoutsBinding(@NonNull View rootView,
      @NonNull TextView applibMergeErrorBtn, @NonNull ImageView applibMergeLoadingImv,
      @NonNull LinearLayout notLogin, @NonNull TextView toLogin) {
    this.rootView = rootView;
    this.applibMergeErrorBtn = applibMergeErrorBtn;
    this.applibMergeLoadingImv = applibMergeLoadingImv;
    this.notLogin = notLogin;
    this.toLogin = toLogin;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parent-less overload, since the layout's views need an existing parent to be added
   * to.
   */
  @NonNull
  public static ApplibMergeInitLayoutsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check makes a null parent fail with the message "parent" before any inflation
    // happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the layout's views to parent, which is why bind is handed
    // parent itself.
    inflater.inflate(R.layout.applib_merge_init_layouts, parent);
    return bind(parent);
  }

  @NonNull
  public static ApplibMergeInitLayoutsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.applib_merge_error_btn;
      TextView applibMergeErrorBtn = ViewBindings.findChildViewById(rootView, id);
      if (applibMergeErrorBtn == null) {
        break missingId;
      }

      id = R.id.applib_merge_loading_imv;
      ImageView applibMergeLoadingImv = ViewBindings.findChildViewById(rootView, id);
      if (applibMergeLoadingImv == null) {
        break missingId;
      }

      id = R.id.not_login;
      LinearLayout notLogin = ViewBindings.findChildViewById(rootView, id);
      if (notLogin == null) {
        break missingId;
      }

      id = R.id.to_login;
      TextView toLogin = ViewBindings.findChildViewById(rootView, id);
      if (toLogin == null) {
        break missingId;
      }

      return new ApplibMergeInitLayoutsBinding(rootView, applibMergeErrorBtn, applibMergeLoadingImv,
          notLogin, toLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the root LinearLayout and the WebView of the app_fgmt_home_shop layout;
 * inflate builds the tree and passes it to bind, and bind fails with a NullPointerException naming
 * the id when the WebView is absent.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppFgmtHomeShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView appWebview;

  private AppFgmtHomeShopBinding(@NonNull LinearLayout rootView, @NonNull WebView appWebview) {
    this.rootView = rootView;
    this.appWebview = appWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFgmtHomeShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFgmtHomeShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, addView is called on parent, so a non-null parent is needed
    // then; false here keeps the returned view the layout root.
    View root = inflater.inflate(R.layout.app_fgmt_home_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFgmtHomeShopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_webview;
      WebView appWebview = ViewBindings.findChildViewById(rootView, id);
      if (appWebview == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new AppFgmtHomeShopBinding((LinearLayout) rootView, appWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the app_aty_webstore_search_result layout in typed references to a TextView, a Toolbar, a
 * FrameLayout and a WebView under a LinearLayout root. inflate creates the views and forwards the
 * root to bind. bind resolves the four ids in order and builds the binding only when all of them
 * are found, so no public field is ever null.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppAtyWebstoreSearchResultBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's outer element must be that class or a
   * subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain TextView; any TextView subclass the layout uses under this id still fits.
   */
  @NonNull
  public final TextView appTitleTv;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final FrameLayout appToolbarParent;

  @NonNull
  public final WebView appWebview;

  private AppAtyWebstoreSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appTitleTv, @NonNull Toolbar appToolbar,
      @NonNull FrameLayout appToolbarParent, @NonNull WebView appWebview) {
    this.rootView = rootView;
    this.appTitleTv = appTitleTv;
    this.appToolbar = appToolbar;
    this.appToolbarParent = appToolbarParent;
    this.appWebview = appWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppAtyWebstoreSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the root detached, with no parent to resolve its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppAtyWebstoreSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root, which is the tree bind searches; a
    // parent, if given, only shapes layout params.
    View root = inflater.inflate(R.layout.app_aty_webstore_search_result, parent, false);
    if (attachToParent) {
      // Because attachment happens here, a true flag requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppAtyWebstoreSearchResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_title_tv;
      TextView appTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (appTitleTv == null) {
        break missingId;
      }

      id = R.id.app_toolbar;
      Toolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.app_toolbar_parent;
      FrameLayout appToolbarParent = ViewBindings.findChildViewById(rootView, id);
      if (appToolbarParent == null) {
        break missingId;
      }

      id = R.id.app_webview;
      WebView appWebview = ViewBindings.findChildViewById(rootView, id);
      if (appWebview == null) {
        break missingId;
      }

      return new AppAtyWebstoreSearchResultBinding((LinearLayout) rootView, appTitleTv, appToolbar,
          appToolbarParent, appWebview);
    }
    // Names the first id not found; with app_toolbar missing, the app_toolbar_parent and
    // app_webview lookups are skipped and the message names app_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the root LinearLayout of the app_fgmt_web layout, its WebView and its
 * ProgressBar; inflate builds the tree and calls bind, which succeeds only when both children are
 * present.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppFgmtWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView appWebview;

  @NonNull
  public final ProgressBar progressBar;

  private AppFgmtWebBinding(@NonNull LinearLayout rootView, @NonNull WebView appWebview,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.appWebview = appWebview;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFgmtWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFgmtWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than parent, so bind receives the
    // view it expects; attaching is done separately below.
    View root = inflater.inflate(R.layout.app_fgmt_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFgmtWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_webview;
      WebView appWebview = ViewBindings.findChildViewById(rootView, id);
      if (appWebview == null) {
        break missingId;
      }

      // Reached only after the WebView was found; if the ProgressBar is absent, id now holds
      // R.id.progress_bar and the message names it.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new AppFgmtWebBinding((LinearLayout) rootView, appWebview, progressBar);
    }
    // getResourceName resolves the id to its package:type/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the hardware_fgmt_ns_control layout, whose root is itself a WebView, so there are no child
 * lookups. Inflation hands the root to bind, which casts it and stores the same WebView object in
 * both rootView and webview.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;

public final class HardwareFgmtNsControlBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView webview;

  private HardwareFgmtNsControlBinding(@NonNull WebView rootView, @NonNull WebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static HardwareFgmtNsControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HardwareFgmtNsControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Needs a non-null parent when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.hardware_fgmt_ns_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HardwareFgmtNsControlBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so webview and rootView refer to one object. A root that is not a
    // WebView throws a ClassCastException here.
    WebView webview = (WebView) rootView;

    return new HardwareFgmtNsControlBinding((WebView) rootView, webview);
  }
}

/*
 * Wraps the app_aty_ns_control layout in typed references under a LinearLayoutCompat root: two
 * AppCompatTextViews, a Toolbar and a WebView. inflate turns the layout resource into views and
 * hands the root to bind. bind resolves each required child by id before calling the private
 * constructor, so every public field is non-null once a binding exists. A missing child aborts
 * binding with an exception that names its resource id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppAtyNsControlBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat because bind casts the root to it; the layout's outer element must
   * be that class or a subclass.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView appSubtitleTv;

  @NonNull
  public final AppCompatTextView appTitleTv;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final WebView appWebview;

  private AppAtyNsControlBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView appSubtitleTv, @NonNull AppCompatTextView appTitleTv,
      @NonNull Toolbar appToolbar, @NonNull WebView appWebview) {
    this.rootView = rootView;
    this.appSubtitleTv = appSubtitleTv;
    this.appTitleTv = appTitleTv;
    this.appToolbar = appToolbar;
    this.appWebview = appWebview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppAtyNsControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppAtyNsControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is deferred to the next step so the
    // inflater still returns the layout root.
    View root = inflater.inflate(R.layout.app_aty_ns_control, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppAtyNsControlBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_subtitle_tv;
      // Lookups run in declaration order, and each one overwrites id first so the failure path can
      // report the exact view that was not found.
      AppCompatTextView appSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (appSubtitleTv == null) {
        break missingId;
      }

      id = R.id.app_title_tv;
      AppCompatTextView appTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (appTitleTv == null) {
        break missingId;
      }

      id = R.id.app_toolbar;
      Toolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.app_webview;
      WebView appWebview = ViewBindings.findChildViewById(rootView, id);
      if (appWebview == null) {
        break missingId;
      }

      return new AppAtyNsControlBinding((LinearLayoutCompat) rootView, appSubtitleTv, appTitleTv,
          appToolbar, appWebview);
    }
    // For instance, if app_webview alone is missing, the first three lookups succeed and this
    // names app_webview in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the v3_fragment_useragreement layout, whose root is itself a WebView, so bind needs no
 * child lookup.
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

public final class V3FragmentUseragreementBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView v3UseragreementWeb;

  private V3FragmentUseragreementBinding(@NonNull WebView rootView,
      @NonNull WebView v3UseragreementWeb) {
    this.rootView = rootView;
    this.v3UseragreementWeb = v3UseragreementWeb;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static V3FragmentUseragreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3FragmentUseragreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v3_fragment_useragreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3FragmentUseragreementBinding bind(@NonNull View rootView) {
    // Only the null root is checked here, since there is no child search that could fail with a
    // missing-ID error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The named field and the root refer to the same WebView; a root of another type throws a
    // ClassCastException at this cast.
    WebView v3UseragreementWeb = (WebView) rootView;

    return new V3FragmentUseragreementBinding((WebView) rootView, v3UseragreementWeb);
  }
}

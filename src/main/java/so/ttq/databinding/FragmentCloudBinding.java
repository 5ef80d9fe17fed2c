/*
 * Wraps one inflated fragment_cloud layout, whose root is a RelativeLayout, and keeps references
 * to six of its child views: two containers, two text views, a plain View and a WebView. Both
 * inflate overloads end in bind, which resolves the six IDs once in a fixed order. bind returns an
 * instance with every field set, or it throws naming the first ID it could not find.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class FragmentCloudBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rl01;

  @NonNull
  public final FrameLayout rl02;

  @NonNull
  public final TextView tvBindAccount;

  @NonNull
  public final TextView tvBindCloud;

  /**
   * Declared as plain View, so a view of any class under view_empty satisfies the lookup.
   */
  @NonNull
  public final View viewEmpty;

  @NonNull
  public final WebView webview;

  private FragmentCloudBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rl01,
      @NonNull FrameLayout rl02, @NonNull TextView tvBindAccount, @NonNull TextView tvBindCloud,
      @NonNull View viewEmpty, @NonNull WebView webview) {
    this.rootView = rootView;
    this.rl01 = rl01;
    this.rl02 = rl02;
    this.tvBindAccount = tvBindAccount;
    this.tvBindCloud = tvBindCloud;
    this.viewEmpty = viewEmpty;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params.
    // Passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup. For example, if tv_bind_cloud is absent, rl_01, rl_02 and
    // tv_bind_account are found first, and id holds R.id.tv_bind_cloud when the exception is
    // built.
    missingId: {
      id = R.id.rl_01;
      RelativeLayout rl01 = ViewBindings.findChildViewById(rootView, id);
      if (rl01 == null) {
        break missingId;
      }

      id = R.id.rl_02;
      // The result is assigned to a FrameLayout variable, so a view of another class under rl_02
      // throws ClassCastException rather than taking the missing-ID path.
      FrameLayout rl02 = ViewBindings.findChildViewById(rootView, id);
      if (rl02 == null) {
        break missingId;
      }

      id = R.id.tv_bind_account;
      TextView tvBindAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvBindAccount == null) {
        break missingId;
      }

      id = R.id.tv_bind_cloud;
      TextView tvBindCloud = ViewBindings.findChildViewById(rootView, id);
      if (tvBindCloud == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast expects the passed view to be the layout's RelativeLayout root. It runs only
      // after all six lookups have succeeded.
      return new FragmentCloudBinding((RelativeLayout) rootView, rl01, rl02, tvBindAccount,
          tvBindCloud, viewEmpty, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

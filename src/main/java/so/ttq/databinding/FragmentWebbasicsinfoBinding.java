/*
 * Wraps the fragment_webbasicsinfo layout, exposing an IncludePlaninputBinding for a nested
 * container and a WebView under a LinearLayout root. inflate creates the tree and passes it to
 * bind. bind first finds the nested container and binds it through IncludePlaninputBinding.bind,
 * then finds the WebView. The holder is built only when both lookups succeed.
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

public final class FragmentWebbasicsinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a view, so the children of id_linearlayout_01 are reached
   * through this object's fields.
   */
  @NonNull
  public final IncludePlaninputBinding idLinearlayout01;

  @NonNull
  public final WebView idWebview01;

  private FragmentWebbasicsinfoBinding(@NonNull LinearLayout rootView,
      @NonNull IncludePlaninputBinding idLinearlayout01, @NonNull WebView idWebview01) {
    this.rootView = rootView;
    this.idLinearlayout01 = idLinearlayout01;
    this.idWebview01 = idWebview01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebbasicsinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebbasicsinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_webbasicsinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebbasicsinfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_linearlayout_01;
      // Found as a plain View because only IncludePlaninputBinding.bind below needs its concrete
      // type.
      View idLinearlayout01 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearlayout01 == null) {
        break missingId;
      }
      // Runs before the WebView lookup, so the nested binding is built even when id_webview_01
      // turns out to be missing and bind then throws.
      IncludePlaninputBinding binding_idLinearlayout01 = IncludePlaninputBinding.bind(idLinearlayout01);

      // id is reassigned here, so a missing WebView is reported as id_webview_01 and not as the
      // nested container.
      id = R.id.id_webview_01;
      WebView idWebview01 = ViewBindings.findChildViewById(rootView, id);
      if (idWebview01 == null) {
        break missingId;
      }

      return new FragmentWebbasicsinfoBinding((LinearLayout) rootView, binding_idLinearlayout01,
          idWebview01);
    }
    // Names only ids from this method's own lookups. For example, a missing id_linearlayout_01
    // ends the block before IncludePlaninputBinding.bind or the WebView lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the aty_voicelessons_details layout. bind locates a title TextView, an AndroidX Toolbar
 * and a WebView by id, and the private constructor keeps them in public final fields with the
 * LinearLayout root from getRoot. The inflate overloads create the tree first and then call bind.
 * Any missing view makes bind throw a NullPointerException with that view's resource name.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * A view binding for the {@link android.widget.LinearLayout} class
 */
public final class AtyVoicelessonsDetailsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView idAppbarTitle;

  /**
   * Typed as the AndroidX Toolbar, so a framework android.widget.Toolbar under id_toolbar would
   * fail the assignment in bind with ClassCastException.
   */
  public final Toolbar idToolbar;

  public final WebView idWebview;

  private AtyVoicelessonsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idAppbarTitle, @NonNull Toolbar idToolbar, @NonNull WebView idWebview) {
    this.rootView = rootView;
    this.idAppbarTitle = idAppbarTitle;
    this.idToolbar = idToolbar;
    this.idWebview = idWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyVoicelessonsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyVoicelessonsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aty_voicelessons_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyVoicelessonsDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    missingId: {
      // id_appbar_title is checked first; if it and id_webview are both missing, only
      // id_appbar_title appears in the exception.
      id = R.id.id_appbar_title;
      TextView idAppbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarTitle == null) {
        break missingId;
      }

      id = R.id.id_toolbar;
      Toolbar idToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idToolbar == null) {
        break missingId;
      }

      id = R.id.id_webview;
      WebView idWebview = ViewBindings.findChildViewById(rootView, id);
      if (idWebview == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed, so the binding never holds a null view.
      return new AtyVoicelessonsDetailsBinding((LinearLayout) rootView, idAppbarTitle, idToolbar,
          idWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

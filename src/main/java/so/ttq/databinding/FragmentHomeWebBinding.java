package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;

/**
 * A view binding class for the "fragment_home_web" layout.
 */
public final class FragmentHomeWebBinding implements ViewBinding {
  /**
   * The layout is a bare WebView, so this field and idWebview always refer to the same object.
   */
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView idWebview;

  private FragmentHomeWebBinding(@NonNull WebView rootView, @NonNull WebView idWebview) {
    this.rootView = rootView;
    this.idWebview = idWebview;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of this view binding class for the given inflater.
   *
   * @param inflater the LayoutInflater from which to inflate the new instance
   * @return a new instance of this view binding class
   */
  @NonNull
  public static FragmentHomeWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this view binding class for the given inflater. If {@code attachToParent} is true then the new view is
   * added in the hierarchy of the {@code parent}.
   *
   * @param inflater the LayoutInflater from which to inflate the new instance
   * @param parent the parent to which the new view should be added
   * @param attachToParent whether the view should be added to the hierarchy
   * @return a new instance of this view binding class
   */
  @NonNull
  public static FragmentHomeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the WebView itself. Attaching, if asked for,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_home_web, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new instance of this class.
   *
   * @param rootView the root view of the layout
   * @return a {@code FragmentHomeWebBinding} instance bound to the view hierarchy or
   *     throws a NPE if the root view is null
   */
  @NonNull
  public static FragmentHomeWebBinding bind(@NonNull View rootView) {
    // Nothing is looked up under the root, so this check is the only guard against a null
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a WebView throws ClassCastException here.
    WebView view = (WebView) rootView;
    return new FragmentHomeWebBinding(view, view);
  }
}

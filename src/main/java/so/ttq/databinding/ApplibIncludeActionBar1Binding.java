/*
 * Binds an action bar layout whose FrameLayout root wraps a Toolbar, a title text view and an
 * ImageView. The inflate overloads inflate unattached, optionally add the root to a parent, and
 * call bind. bind resolves three ids and reuses the root as appToolbarParent, so that field and
 * getRoot() are the same view.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ApplibIncludeActionBar1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView appTitleTv;

  @NonNull
  public final Toolbar appToolbar;

  /**
   * Same object as the root, typed as FrameLayout; not found by id.
   */
  @NonNull
  public final FrameLayout appToolbarParent;

  @NonNull
  public final ImageView ivMore;

  private ApplibIncludeActionBar1Binding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView appTitleTv, @NonNull Toolbar appToolbar,
      @NonNull FrameLayout appToolbarParent, @NonNull ImageView ivMore) {
    this.rootView = rootView;
    this.appTitleTv = appTitleTv;
    this.appToolbar = appToolbar;
    this.appToolbarParent = appToolbarParent;
    this.ivMore = ivMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplibIncludeActionBar1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplibIncludeActionBar1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned root is the FrameLayout; attaching is done by addView
    // below.
    View root = inflater.inflate(R.layout.applib_include_action_bar_1, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplibIncludeActionBar1Binding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      // The title view is searched first, then the toolbar, then iv_more. With app_toolbar and
      // iv_more both missing, only app_toolbar is named.
      id = R.id.app_title_tv;
      AppCompatTextView appTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (appTitleTv == null) {
        break missingId;
      }

      id = R.id.app_toolbar;
      // Found among the root's descendants, so the Toolbar sits below the FrameLayout rather than
      // being the root.
      Toolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      // The root is cast between two lookups. A non-FrameLayout root throws ClassCastException
      // here even if iv_more is also missing, since that lookup has not run yet.
      FrameLayout appToolbarParent = (FrameLayout) rootView;

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as appToolbarParent, both referring to one
      // FrameLayout.
      return new ApplibIncludeActionBar1Binding((FrameLayout) rootView, appTitleTv, appToolbar,
          appToolbarParent, ivMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

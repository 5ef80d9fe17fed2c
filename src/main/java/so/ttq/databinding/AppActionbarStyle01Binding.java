/*
 * Binds the app_actionbar_style_01 layout, whose root is an AppBarLayout holding a toolbar, a
 * title text and a more icon. The appbarlayout field is the root itself rather than a looked-up
 * child, so it and getRoot return the same object. bind resolves the three children in order and
 * throws, naming the first missing id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import so.ttq.R;

public final class AppActionbarStyle01Binding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Same instance as rootView; it is set from the root, not from an id lookup.
   */
  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  private AppActionbarStyle01Binding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appbarlayout, @NonNull ImageView ivMore,
      @NonNull AppCompatTextView titleTv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.ivMore = ivMore;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActionbarStyle01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActionbarStyle01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_actionbar_style_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActionbarStyle01Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by cast rather than by findChildViewById, which searches only below the root and so
      // could not return it; a root of another type throws ClassCastException here, before any
      // lookup.
      AppBarLayout appbarlayout = (AppBarLayout) rootView;

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The toolbar is looked up last, so if the title and the toolbar are both missing the error
      // names title_tv.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as appbarlayout.
      return new AppActionbarStyle01Binding((AppBarLayout) rootView, appbarlayout, ivMore, titleTv,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a search app bar layout with an AppBarLayout root and five required descendants: a search
 * ImageView, an EditText, a back ImageView, a Toolbar and a delete ImageView. The inflate
 * overloads inflate unattached, optionally add the root to a parent, and call bind. bind resolves
 * all five ids or throws naming the first missing one.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import so.ttq.R;

public final class AppbarSearchTypeBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as AppBarLayout, so callers can use that class's API without
   * casting.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final EditText edittextSearchContext;

  @NonNull
  public final ImageView idShareDetialImgBack;

  @NonNull
  public final Toolbar idToolbar;

  @NonNull
  public final ImageView imgDelete;

  private AppbarSearchTypeBinding(@NonNull AppBarLayout rootView, @NonNull ImageView btnSearch,
      @NonNull EditText edittextSearchContext, @NonNull ImageView idShareDetialImgBack,
      @NonNull Toolbar idToolbar, @NonNull ImageView imgDelete) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.edittextSearchContext = edittextSearchContext;
    this.idShareDetialImgBack = idShareDetialImgBack;
    this.idToolbar = idToolbar;
    this.imgDelete = imgDelete;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarSearchTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarSearchTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the parent, if any, only supplies layout params until addView below
    // attaches the root.
    View root = inflater.inflate(R.layout.appbar_search_type, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppbarSearchTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      // Lookups go in alphabetical order of id name, so if btn_search and img_delete were both
      // missing, only btn_search would be named.
      id = R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edittext_search_context;
      // The view under this id must be an EditText or subclass. Another class throws
      // ClassCastException instead of the missing-view error.
      EditText edittextSearchContext = ViewBindings.findChildViewById(rootView, id);
      if (edittextSearchContext == null) {
        break missingId;
      }

      id = R.id.id_share_detial_img_back;
      ImageView idShareDetialImgBack = ViewBindings.findChildViewById(rootView, id);
      if (idShareDetialImgBack == null) {
        break missingId;
      }

      id = R.id.id_toolbar;
      // The Toolbar here is found among the root's descendants; the AppBarLayout root itself is
      // not a Toolbar.
      Toolbar idToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idToolbar == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed. A non-AppBarLayout root fails here
      // with ClassCastException.
      return new AppbarSearchTypeBinding((AppBarLayout) rootView, btnSearch, edittextSearchContext,
          idShareDetialImgBack, idToolbar, imgDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the cp_view_search layout, an AppBarLayout root containing a Toolbar, an EditText and four
 * ImageViews. Both inflate overloads create the tree and hand its root to bind. bind looks up the
 * six children in a fixed order, stops at the first that is absent, and otherwise passes all of
 * them with the cast root to the private constructor. The public final fields then give direct
 * access to each of those views for the binding's lifetime.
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

/**
 * A view binding implementation for {@link so.ttq.R.layout#cp_view_search cp_view_search.xml}.
 */
public final class CpViewSearchBinding implements ViewBinding {
  /**
   * Typed as AppBarLayout, so getRoot returns that type and bind requires it.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView btnSearch;

  /**
   * The only EditText in this binding; it is found under et_search.
   */
  @NonNull
  public final EditText etSearch;

  /**
   * Named after its ID, id_share_detial_img_back, as it stands in the layout.
   */
  @NonNull
  public final ImageView idShareDetialImgBack;

  /**
   * Typed as the AndroidX Toolbar, so the view under id_toolbar must be that class and not the
   * platform Toolbar.
   */
  @NonNull
  public final Toolbar idToolbar;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView ivSearchClear;

  private CpViewSearchBinding(@NonNull AppBarLayout rootView, @NonNull ImageView btnSearch,
      @NonNull EditText etSearch, @NonNull ImageView idShareDetialImgBack,
      @NonNull Toolbar idToolbar, @NonNull ImageView imgDelete, @NonNull ImageView ivSearchClear) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.idShareDetialImgBack = idShareDetialImgBack;
    this.idToolbar = idToolbar;
    this.imgDelete = imgDelete;
    this.ivSearchClear = ivSearchClear;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpViewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the AppBarLayout root rather than the
    // parent; addView attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cp_view_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpViewSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The six lookups run btn_search, et_search, id_share_detial_img_back, id_toolbar, img_delete,
    // iv_search_clear. For example, if btn_search and et_search are found but
    // id_share_detial_img_back is not, id still holds that ID when the block breaks, and the later
    // lookups never run.
    missingId: {
      id = R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.id_share_detial_img_back;
      ImageView idShareDetialImgBack = ViewBindings.findChildViewById(rootView, id);
      if (idShareDetialImgBack == null) {
        break missingId;
      }

      id = R.id.id_toolbar;
      Toolbar idToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idToolbar == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.iv_search_clear;
      ImageView ivSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClear == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast then requires the root to be an
      // AppBarLayout, otherwise ClassCastException.
      return new CpViewSearchBinding((AppBarLayout) rootView, btnSearch, etSearch,
          idShareDetialImgBack, idToolbar, imgDelete, ivSearchClear);
    }
    // The resource name in package:type/entry form is what makes the message readable, e.g. ending
    // in id/img_delete when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

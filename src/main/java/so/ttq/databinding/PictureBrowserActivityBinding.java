/*
 * Wraps the picture_browser_activity layout: a LinearLayout root holding a LinearLayout, a
 * RelativeLayout and a ViewPager. inflate builds the tree and passes it to bind. bind resolves the
 * three children in a fixed order, fl_d first, then lin_delete, then picture_viewpager. If any one
 * is missing, no binding is built.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import so.ttq.R;

public final class PictureBrowserActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flD;

  @NonNull
  public final RelativeLayout linDelete;

  @NonNull
  public final ViewPager pictureViewpager;

  private PictureBrowserActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout flD,
      @NonNull RelativeLayout linDelete, @NonNull ViewPager pictureViewpager) {
    this.rootView = rootView;
    this.flD = flD;
    this.linDelete = linDelete;
    this.pictureViewpager = pictureViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureBrowserActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureBrowserActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, and false defers attaching so the root is never
    // added twice.
    View root = inflater.inflate(R.layout.picture_browser_activity, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureBrowserActivityBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.fl_d;
      // The lookup result is cast to the declared type when it is assigned, so a view with this ID
      // but a different class throws ClassCastException instead of returning null.
      LinearLayout flD = ViewBindings.findChildViewById(rootView, id);
      if (flD == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so the error below names the first child found
      // missing; for example, if fl_d is present but lin_delete is missing, the message names
      // lin_delete and picture_viewpager is never checked.
      id = R.id.lin_delete;
      RelativeLayout linDelete = ViewBindings.findChildViewById(rootView, id);
      if (linDelete == null) {
        break missingId;
      }

      id = R.id.picture_viewpager;
      ViewPager pictureViewpager = ViewBindings.findChildViewById(rootView, id);
      if (pictureViewpager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PictureBrowserActivityBinding((LinearLayout) rootView, flD, linDelete,
          pictureViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the page_fstival layout, a RelativeLayout root with one ImageView child, and keeps both as
 * final fields. inflate turns the layout into views and passes the root to bind. bind looks the
 * image up by ID and fails loudly when it is absent, instead of returning a binding with a null
 * field.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class PageFstivalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idInculdeImageview01;

  private PageFstivalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idInculdeImageview01) {
    this.rootView = rootView;
    this.idInculdeImageview01 = idInculdeImageview01;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageFstivalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageFstivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, and false stops the inflater from attaching
    // it so attachToParent alone decides.
    View root = inflater.inflate(R.layout.page_fstival, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageFstivalBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.id_inculde_imageview_01;
      ImageView idInculdeImageview01 = ViewBindings.findChildViewById(rootView, id);
      if (idInculdeImageview01 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new PageFstivalBinding((RelativeLayout) rootView, idInculdeImageview01);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

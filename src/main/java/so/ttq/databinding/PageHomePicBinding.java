/*
 * Wraps the page_home_pic layout, whose root is a RationLinearLayout holding one ImageView.
 * inflate builds the tree and hands it to bind. bind finds the image by ID and builds the holder
 * only once the image is found. Otherwise it throws an exception that names the missing ID.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.RationLinearLayout;

public final class PageHomePicBinding implements ViewBinding {
  @NonNull
  private final RationLinearLayout rootView;

  @NonNull
  public final ImageView ivwHomePic;

  private PageHomePicBinding(@NonNull RationLinearLayout rootView, @NonNull ImageView ivwHomePic) {
    this.rootView = rootView;
    this.ivwHomePic = ivwHomePic;
  }

  @Override
  @NonNull
  public RationLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageHomePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageHomePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params; false keeps the root detached
    // until the attachToParent check.
    View root = inflater.inflate(R.layout.page_home_pic, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageHomePicBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.ivw_home_pic;
      ImageView ivwHomePic = ViewBindings.findChildViewById(rootView, id);
      if (ivwHomePic == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RationLinearLayout.
      return new PageHomePicBinding((RationLinearLayout) rootView, ivwHomePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

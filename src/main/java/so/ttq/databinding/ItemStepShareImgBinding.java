/*
 * Binds a step-share image item, a RelativeLayout root holding one ImageView, to typed fields.
 * inflate inflates the layout unattached, adds it to parent only when attachToParent is true, and
 * passes the root to bind. bind finds the image or throws a NullPointerException naming its
 * resource id.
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

public final class ItemStepShareImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idImageview01;

  private ItemStepShareImgBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idImageview01) {
    this.rootView = rootView;
    this.idImageview01 = idImageview01;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStepShareImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepShareImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_step_share_img, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStepShareImgBinding bind(@NonNull View rootView) {
    int id = R.id.id_imageview_01;
    ImageView idImageview01 = ViewBindings.findChildViewById(rootView, id);
    if (idImageview01 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the bound root is not a RelativeLayout, for example
    // when bind is called on a view from a different layout.
    return new ItemStepShareImgBinding((RelativeLayout) rootView, idImageview01);
  }
}

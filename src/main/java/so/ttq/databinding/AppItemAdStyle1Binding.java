/*
 * Binds the app_item_ad_style_1 layout, exposing a text view and an image view under a
 * ConstraintLayout root. The inflate overloads hand a detached or parent-added tree to bind, which
 * resolves both children by id or throws with the missing id's name.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppItemAdStyle1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final ImageView itemImage;

  private AppItemAdStyle1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemContent, @NonNull ImageView itemImage) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemAdStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemAdStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent, when present, for the root's layout params without attaching, so bind
    // receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.app_item_ad_style_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemAdStyle1Binding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // item_content is checked before item_image, so if both are missing the message names
    // item_content.
    missingId: {
      id = R.id.item_content;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // The root cast runs last; a root other than ConstraintLayout with both children present
      // raises ClassCastException.
      return new AppItemAdStyle1Binding((ConstraintLayout) rootView, itemContent, itemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_share_short_image layout, whose root is itself a RoundedImageView, so bind needs
 * no child lookup. bind casts the root and stores that same object in both rootView and
 * shortImage. Both inflate overloads end in bind.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;
import so.ttqv2.ui.widget.RoundedImageView;

public final class ItemShareShortImageBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView rootView;

  @NonNull
  public final RoundedImageView shortImage;

  private ItemShareShortImageBinding(@NonNull RoundedImageView rootView,
      @NonNull RoundedImageView shortImage) {
    this.rootView = rootView;
    this.shortImage = shortImage;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareShortImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareShortImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done below only on request. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_share_short_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareShortImageBinding bind(@NonNull View rootView) {
    // With no ID lookup to fail, this explicit check is the only guard against a null root, and it
    // reports the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the root is not a RoundedImageView.
    RoundedImageView shortImage = (RoundedImageView) rootView;

    return new ItemShareShortImageBinding((RoundedImageView) rootView, shortImage);
  }
}

/*
 * Wraps the footer_no_more layout, whose root is a single ImageView and the binding's only view.
 * inflate reads the layout, and bind checks the root and casts it.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;

public final class FooterNoMoreBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private FooterNoMoreBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the ImageView is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.footer_no_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterNoMoreBinding bind(@NonNull View rootView) {
    // Guards a null argument despite @NonNull, since that annotation is not enforced at run time.
    // A root that is not an ImageView fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FooterNoMoreBinding((ImageView) rootView);
  }
}

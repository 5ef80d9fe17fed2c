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

/**
  * The ItemIamgeBinding class holds a reference to a root RelativeLayout view
  * and the NonNull views for a layout, as declared in the
  * res/layout/item_iamge.xml layout file. It allows quick access to the
  * views in the layout through the use of the ViewBinding library.
  */
public final class ItemIamgeBinding implements ViewBinding {
  /**
   * The fields are filled only by bind, after iv1 was found, so neither is null.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv1;

  private ItemIamgeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv1) {
    this.rootView = rootView;
    this.iv1 = iv1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIamgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent can be null only if attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static ItemIamgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the RelativeLayout as the value returned and bound; true would return parent.
    View root = inflater.inflate(R.layout.item_iamge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIamgeBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // A missing iv1 breaks out to the throw below with id still set to R.id.iv1.
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a RelativeLayout.
      return new ItemIamgeBinding((RelativeLayout) rootView, iv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_add_myshare layout: a LinearLayout root with one ImageView and one TextView, each
 * found by ID. The inflate overloads create the view tree and pass its root to bind. bind returns
 * a binding only when both children exist. Otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemAddMyshareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idItemImageview01;

  @NonNull
  public final TextView idItemTextview01;

  /**
   * Receives views that bind has already checked for non-null, so the NonNull fields hold from
   * construction on.
   */
  private ItemAddMyshareBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idItemImageview01, @NonNull TextView idItemTextview01) {
    this.rootView = rootView;
    this.idItemImageview01 = idItemImageview01;
    this.idItemTextview01 = idItemTextview01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddMyshareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddMyshareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating with attach off, so bind gets the layout root. With
    // attachToParent true and a null parent, addView would be called on null.
    View root = inflater.inflate(R.layout.item_add_myshare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddMyshareBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; its ID goes into the exception.
    int id;
    missingId: {
      // The image view is looked up before the text view, so it is reported first when both are
      // absent.
      id = R.id.id_item_imageview_01;
      ImageView idItemImageview01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemImageview01 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_01;
      TextView idItemTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview01 == null) {
        break missingId;
      }

      // Casting to LinearLayout happens only after both lookups succeed.
      return new ItemAddMyshareBinding((LinearLayout) rootView, idItemImageview01, idItemTextview01);
    }
    // id still holds the value of the failed lookup, because each assignment to id comes just
    // before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

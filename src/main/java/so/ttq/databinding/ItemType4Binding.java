/*
 * Gives typed access to the item_type4 layout: a RelativeLayout root with two image views and two
 * text views. Callers get an instance either from inflate, which builds the layout and then binds
 * it, or from bind on a view tree they already have. bind checks all four children before
 * constructing, so a returned binding never holds a null view.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemType4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idItemImageview01;

  @NonNull
  public final ImageView idItemImageview02;

  @NonNull
  public final TextView idItemTextview01;

  @NonNull
  public final TextView idItemTextview02;

  /**
   * Private so instances come only from bind, after all four lookups have succeeded.
   */
  private ItemType4Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idItemImageview01, @NonNull ImageView idItemImageview02,
      @NonNull TextView idItemTextview01, @NonNull TextView idItemTextview02) {
    this.rootView = rootView;
    this.idItemImageview01 = idItemImageview01;
    this.idItemImageview02 = idItemImageview02;
    this.idItemTextview01 = idItemTextview01;
    this.idItemTextview02 = idItemTextview02;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemType4Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the returned root is unattached and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemType4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while keeping attachToRoot false sizes the root with the
    // parent's layout params. addView below then attaches it only on request, and throws if parent
    // is null.
    View root = inflater.inflate(R.layout.item_type4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemType4Binding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name.
    int id;
    // Lookups run in the declared order and the first missing view ends the search, so only that
    // one ID is reported even if several are absent.
    missingId: {
      id = R.id.id_item_imageview_01;
      ImageView idItemImageview01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemImageview01 == null) {
        break missingId;
      }

      id = R.id.id_item_imageview_02;
      ImageView idItemImageview02 = ViewBindings.findChildViewById(rootView, id);
      if (idItemImageview02 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_01;
      TextView idItemTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview01 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_02;
      TextView idItemTextview02 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview02 == null) {
        break missingId;
      }

      return new ItemType4Binding((RelativeLayout) rootView, idItemImageview01, idItemImageview02,
          idItemTextview01, idItemTextview02);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

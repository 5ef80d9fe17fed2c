/*
 * Binds the item_add_visit layout, a RelativeLayout root with one TextView found by ID. The
 * inflate overloads create the tree and pass its root to bind, which returns a binding or throws
 * naming the missing ID.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemAddVisitBinding implements ViewBinding {
  /**
   * getRoot returns this as RelativeLayout, the root type bind casts to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idItemTextview01;

  private ItemAddVisitBinding(@NonNull RelativeLayout rootView, @NonNull TextView idItemTextview01) {
    this.rootView = rootView;
    this.idItemTextview01 = idItemTextview01;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; addView below attaches it when asked, and
    // that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddVisitBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; its ID goes into the exception.
    int id;
    missingId: {
      // id_item_textview_01 also appears in other layouts, but the search is limited to the views
      // under this rootView, so a matching ID elsewhere is never picked up.
      id = R.id.id_item_textview_01;
      TextView idItemTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview01 == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new ItemAddVisitBinding((RelativeLayout) rootView, idItemTextview01);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

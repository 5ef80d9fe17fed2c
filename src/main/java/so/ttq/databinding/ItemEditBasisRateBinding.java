/*
 * Binds the three child views of the item_edit_basis_rate layout to typed final fields: two
 * TextViews and a TouchHoldEditText under a LinearLayout root. Callers either inflate the layout
 * through one of the inflate overloads, which all end in bind, or pass an already inflated root
 * straight to bind. bind looks up each child id in a fixed order and fails at the first absent one
 * with a NullPointerException naming it, so a binding object only exists when every field is
 * non-null.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.imp.TouchHoldEditText;

public final class ItemEditBasisRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idEditBasisRateItemBtn01;

  @NonNull
  public final TouchHoldEditText idEditBasisRateItemEdit;

  @NonNull
  public final TextView idEditBasisRateItemTime;

  private ItemEditBasisRateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idEditBasisRateItemBtn01, @NonNull TouchHoldEditText idEditBasisRateItemEdit,
      @NonNull TextView idEditBasisRateItemTime) {
    this.rootView = rootView;
    this.idEditBasisRateItemBtn01 = idEditBasisRateItemBtn01;
    this.idEditBasisRateItemEdit = idEditBasisRateItemEdit;
    this.idEditBasisRateItemTime = idEditBasisRateItemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditBasisRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditBasisRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. Attach is kept
    // false so the call returns the layout's own root rather than the parent. Attaching is done by
    // hand below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_edit_basis_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditBasisRateBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still holding the id
    // that was just searched for.
    missingId: {
      id = R.id.id_edit_basis_rate_item_btn01;
      TextView idEditBasisRateItemBtn01 = ViewBindings.findChildViewById(rootView, id);
      if (idEditBasisRateItemBtn01 == null) {
        break missingId;
      }

      id = R.id.id_edit_basis_rate_item_edit;
      TouchHoldEditText idEditBasisRateItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (idEditBasisRateItemEdit == null) {
        break missingId;
      }

      id = R.id.id_edit_basis_rate_item_time;
      TextView idEditBasisRateItemTime = ViewBindings.findChildViewById(rootView, id);
      if (idEditBasisRateItemTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ItemEditBasisRateBinding((LinearLayout) rootView, idEditBasisRateItemBtn01,
          idEditBasisRateItemEdit, idEditBasisRateItemTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

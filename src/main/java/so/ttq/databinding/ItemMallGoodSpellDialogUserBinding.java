/*
 * Binds the item_mall_good_spell_dialog_user layout, whose only required child is one ImageView.
 * inflate creates the layout and bind confirms that child exists before constructing the binding.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemMallGoodSpellDialogUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idImageview01;

  private ItemMallGoodSpellDialogUserBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idImageview01) {
    this.rootView = rootView;
    this.idImageview01 = idImageview01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallGoodSpellDialogUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallGoodSpellDialogUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mall_good_spell_dialog_user, parent, false);
    // Attaching requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallGoodSpellDialogUserBinding bind(@NonNull View rootView) {
    // With a single required view there is no chain of lookups to exit early from, so the
    // missing-view throw sits directly in the null check.
    int id = R.id.id_imageview_01;
    ImageView idImageview01 = ViewBindings.findChildViewById(rootView, id);
    if (idImageview01 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to LinearLayout; a root of another type fails here with ClassCastException
    // even when the image view was found.
    return new ItemMallGoodSpellDialogUserBinding((LinearLayout) rootView, idImageview01);
  }
}

/*
 * Binds the item_foodlib_layout layout: a LinearLayout root with a RecyclerView, a title TextView
 * and a plain View. inflate produces the tree and bind resolves the three children in order,
 * creating the holder or throwing on the first id it cannot find. Each field is final and set once
 * by the private constructor.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemFoodlibLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView idRecyclerview1;

  @NonNull
  public final TextView idTextviewTitel1;

  /**
   * Typed as plain View, so whatever class sits under id_view_01 passes the lookup with no cast
   * failure.
   */
  @NonNull
  public final View idView01;

  private ItemFoodlibLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView idRecyclerview1, @NonNull TextView idTextviewTitel1,
      @NonNull View idView01) {
    this.rootView = rootView;
    this.idRecyclerview1 = idRecyclerview1;
    this.idTextviewTitel1 = idTextviewTitel1;
    this.idView01 = idView01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoodlibLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoodlibLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout params apply, then attaches through
    // addView; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_foodlib_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoodlibLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // A break leaves id on the failing lookup. If id_recyclerview_1 is found but
    // id_textview_titel_1 is not, the message names id_textview_titel_1 and id_view_01 is skipped.
    missingId: {
      id = R.id.id_recyclerview_1;
      RecyclerView idRecyclerview1 = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerview1 == null) {
        break missingId;
      }

      id = R.id.id_textview_titel_1;
      TextView idTextviewTitel1 = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewTitel1 == null) {
        break missingId;
      }

      id = R.id.id_view_01;
      View idView01 = ViewBindings.findChildViewById(rootView, id);
      if (idView01 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemFoodlibLayoutBinding((LinearLayout) rootView, idRecyclerview1, idTextviewTitel1,
          idView01);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

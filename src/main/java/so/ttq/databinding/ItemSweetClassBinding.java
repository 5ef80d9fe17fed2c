/*
 * Binds an item layout made of a LinearLayout root with one ImageView and four TextViews to typed
 * fields. inflate inflates the layout without attaching it, adds the root to parent only when
 * asked, and passes it to bind. bind looks up the five children in a fixed order, storing each id
 * before its lookup so the first missing one can be named in the NullPointerException it throws.
 * When all five are found, it casts the root and builds the instance.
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

public final class ItemSweetClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idImageview01;

  @NonNull
  public final TextView idTextview01;

  @NonNull
  public final TextView idTextview02;

  @NonNull
  public final TextView idTextview03;

  @NonNull
  public final TextView idTextview04;

  private ItemSweetClassBinding(@NonNull LinearLayout rootView, @NonNull ImageView idImageview01,
      @NonNull TextView idTextview01, @NonNull TextView idTextview02, @NonNull TextView idTextview03,
      @NonNull TextView idTextview04) {
    this.rootView = rootView;
    this.idImageview01 = idImageview01;
    this.idTextview01 = idTextview01;
    this.idTextview02 = idTextview02;
    this.idTextview03 = idTextview03;
    this.idTextview04 = idTextview04;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSweetClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSweetClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and attaching with addView afterwards means a null parent is allowed
    // only with attachToParent false.
    View root = inflater.inflate(R.layout.item_sweet_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSweetClassBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the failure path can name the missing view.
    int id;
    // Each break leaves this labeled block and falls through to the throw, and the return inside
    // it is the only success path. Example: if id_textview_03 alone is missing, the first three
    // lookups succeed, id is then set to R.id.id_textview_03, its lookup returns null, and that
    // name is reported.
    missingId: {
      id = R.id.id_imageview_01;
      ImageView idImageview01 = ViewBindings.findChildViewById(rootView, id);
      if (idImageview01 == null) {
        break missingId;
      }

      id = R.id.id_textview_01;
      TextView idTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview01 == null) {
        break missingId;
      }

      id = R.id.id_textview_02;
      TextView idTextview02 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview02 == null) {
        break missingId;
      }

      id = R.id.id_textview_03;
      TextView idTextview03 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview03 == null) {
        break missingId;
      }

      id = R.id.id_textview_04;
      TextView idTextview04 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview04 == null) {
        break missingId;
      }

      return new ItemSweetClassBinding((LinearLayout) rootView, idImageview01, idTextview01,
          idTextview02, idTextview03, idTextview04);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

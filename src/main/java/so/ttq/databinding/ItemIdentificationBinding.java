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

/**
  * The ItemIdentificationBinding class holds a reference to a root LinearLayout view
  * and multiple NonNull views for a layout, as declared in the
  * res/layout/item_identification.xml layout file. It allows quick access to the
  * views in the layout through the use of the ViewBinding library.
  */
public final class ItemIdentificationBinding implements ViewBinding {
  /**
   * Each field is assigned once by bind through the private constructor, after all three lookups
   * returned non-null.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idItemImageview01;

  @NonNull
  public final TextView idItemTextview01;

  @NonNull
  public final TextView idItemTextview02;

  private ItemIdentificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idItemImageview01, @NonNull TextView idItemTextview01,
      @NonNull TextView idItemTextview02) {
    this.rootView = rootView;
    this.idItemImageview01 = idItemImageview01;
    this.idItemTextview01 = idItemTextview01;
    this.idItemTextview02 = idItemTextview02;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since attaching is done with
   * parent.addView.
   */
  @NonNull
  public static ItemIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated LinearLayout as the result. Attaching is a separate step so
    // bind always gets that root.
    View root = inflater.inflate(R.layout.item_identification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIdentificationBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Order is image, then text 01, then text 02. Only the first missing id is reported.
    missingId: {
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

      id = R.id.id_item_textview_02;
      TextView idItemTextview02 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview02 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws even though all children were found.
      return new ItemIdentificationBinding((LinearLayout) rootView, idItemImageview01,
          idItemTextview01, idItemTextview02);
    }
    // getResourceName gives the readable resource name of the id in the message, instead of its
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

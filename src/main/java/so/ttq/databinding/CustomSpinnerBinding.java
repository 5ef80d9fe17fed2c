/*
 * Binds the custom_spinner layout, a LinearLayout root with one ImageView and one TextView, to
 * final typed fields. The inflate overloads create the views and delegate to bind. bind finds both
 * children by ID and throws with the first one it cannot find.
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

public final class CustomSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idCustomImageview;

  @NonNull
  public final TextView idCustomTextview01;

  /**
   * Reached only from bind, once both child views have been found.
   */
  private CustomSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idCustomImageview, @NonNull TextView idCustomTextview01) {
    this.rootView = rootView;
    this.idCustomImageview = idCustomImageview;
    this.idCustomTextview01 = idCustomTextview01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but attaching waits for addView so the root is never
    // added twice; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The order of lookups sets which ID the error reports: the image view is checked first,
      // then the text view.
      id = R.id.id_custom_imageview;
      ImageView idCustomImageview = ViewBindings.findChildViewById(rootView, id);
      if (idCustomImageview == null) {
        break missingId;
      }

      id = R.id.id_custom_textview_01;
      TextView idCustomTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idCustomTextview01 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException instead of
      // returning a binding.
      return new CustomSpinnerBinding((LinearLayout) rootView, idCustomImageview,
          idCustomTextview01);
    }
    // Builds the message from the ID left in id by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

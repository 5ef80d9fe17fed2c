/*
 * Binds the custom_keychild layout, a LinearLayout root with one ImageView and one TextView, to
 * final typed fields. The inflate overloads create the view tree and hand it to bind. bind
 * resolves both children by ID and either builds the binding or throws, naming whichever child was
 * missing first.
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

public final class CustomKeychildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idCustomImageview;

  @NonNull
  public final TextView idCustomTextview01;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private CustomKeychildBinding(@NonNull LinearLayout rootView,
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
  public static CustomKeychildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomKeychildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView when requested,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_keychild, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomKeychildBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The image is looked up before the text view, so when both are missing the message reports
      // id_custom_imageview.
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

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new CustomKeychildBinding((LinearLayout) rootView, idCustomImageview,
          idCustomTextview01);
    }
    // id still holds the ID whose lookup returned null, and it is turned into a resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

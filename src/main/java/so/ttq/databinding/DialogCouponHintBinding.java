/*
 * Gives typed access to the dialog_coupon_hint layout: one image view and two text views under a
 * LinearLayout root. Inflating through either inflate overload ends in bind, which resolves the
 * three children in order. The binding is constructed only when all three are present.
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

public final class DialogCouponHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idImageview01;

  @NonNull
  public final TextView idTextview01;

  @NonNull
  public final TextView idTextview02;

  /**
   * Private constructor: bind is the single entry point, so these fields are set only after each
   * view has passed its null check.
   */
  private DialogCouponHintBinding(@NonNull LinearLayout rootView, @NonNull ImageView idImageview01,
      @NonNull TextView idTextview01, @NonNull TextView idTextview02) {
    this.rootView = rootView;
    this.idImageview01 = idImageview01;
    this.idTextview01 = idTextview01;
    this.idTextview02 = idTextview02;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the parent contributes only LayoutParams. When
    // attachToParent is true, the view is added explicitly, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_coupon_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponHintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in order: id_imageview_01, id_textview_01, id_textview_02. The first null
    // breaks out of this block, and id keeps that value for the exception message.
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

      return new DialogCouponHintBinding((LinearLayout) rootView, idImageview01, idTextview01,
          idTextview02);
    }
    // Converts the failing int id into its readable resource name, so the thrown message points at
    // a specific view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

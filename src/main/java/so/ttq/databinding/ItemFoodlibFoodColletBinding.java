/*
 * Binds the item_foodlib_food_collet layout, a LinearLayout root with one image view and five text
 * views, to final public fields. Both inflate overloads end in bind. bind walks the six ids in a
 * fixed order and builds the holder only when every one is found; otherwise it throws with the
 * resource name of the first missing id. Callers reach the whole row through getRoot and each
 * child through its field.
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

public final class ItemFoodlibFoodColletBinding implements ViewBinding {
  /**
   * Exposed as a LinearLayout by getRoot, matching the cast done in bind.
   */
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

  @NonNull
  public final TextView tvHint;

  private ItemFoodlibFoodColletBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idImageview01, @NonNull TextView idTextview01,
      @NonNull TextView idTextview02, @NonNull TextView idTextview03,
      @NonNull TextView idTextview04, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.idImageview01 = idImageview01;
    this.idTextview01 = idTextview01;
    this.idTextview02 = idTextview02;
    this.idTextview03 = idTextview03;
    this.idTextview04 = idTextview04;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoodlibFoodColletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoodlibFoodColletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params because attachToRoot is false. Attaching
    // happens afterwards in addView, so attachToParent true with a null parent cannot proceed.
    View root = inflater.inflate(R.layout.item_foodlib_food_collet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoodlibFoodColletBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Order decides which id gets reported. If id_imageview_01 through id_textview_02 resolve and
    // id_textview_03 is absent, the fourth break runs, id holds id_textview_03, and id_textview_04
    // and tv_hint stay unchecked.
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

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException before any holder
      // exists.
      return new ItemFoodlibFoodColletBinding((LinearLayout) rootView, idImageview01, idTextview01,
          idTextview02, idTextview03, idTextview04, tvHint);
    }
    // Runs only after a break; getResourceName maps the int id to a package:id/entry string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

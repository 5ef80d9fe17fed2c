/*
 * Binds the item_foodlib_plate_food layout, a ConstraintLayout root with two image views, four
 * text views and a HorizontalScaleScrollView, to final public fields. Both inflate overloads go
 * through bind. bind checks the seven ids in a fixed order, builds the holder once all are found,
 * and otherwise throws with the resource name of the first id it could not find. The holder keeps
 * no other state, so one holder is tied to exactly one inflated row.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.tv3.foodlib.widget.scaleview.HorizontalScaleScrollView;

public final class ItemFoodlibPlateFoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView idImageview01;

  @NonNull
  public final TextView idTextview01;

  @NonNull
  public final TextView idTextview02;

  @NonNull
  public final TextView idTextview03;

  /**
   * Typed as ImageView, as is the lookup of id_textview_04 in bind; the view with that id must
   * therefore be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView idTextview04;

  /**
   * The view under seek_bar must be a HorizontalScaleScrollView, since the lookup result is
   * assigned to that type.
   */
  @NonNull
  public final HorizontalScaleScrollView seekBar;

  @NonNull
  public final TextView tvHint;

  private ItemFoodlibPlateFoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView idImageview01, @NonNull TextView idTextview01,
      @NonNull TextView idTextview02, @NonNull TextView idTextview03,
      @NonNull ImageView idTextview04, @NonNull HorizontalScaleScrollView seekBar,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.idImageview01 = idImageview01;
    this.idTextview01 = idTextview01;
    this.idTextview02 = idTextview02;
    this.idTextview03 = idTextview03;
    this.idTextview04 = idTextview04;
    this.seekBar = seekBar;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoodlibPlateFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoodlibPlateFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only lends layout params; attaching is done by addView
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_foodlib_plate_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoodlibPlateFoodBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Lookups stop at the first miss. For example, if the first five ids resolve but seek_bar does
    // not, the sixth break fires with id on seek_bar and tv_hint is never checked.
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
      ImageView idTextview04 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview04 == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      HorizontalScaleScrollView seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemFoodlibPlateFoodBinding((ConstraintLayout) rootView, idImageview01,
          idTextview01, idTextview02, idTextview03, idTextview04, seekBar, tvHint);
    }
    // Reached only by a break; getResourceName renders id as package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

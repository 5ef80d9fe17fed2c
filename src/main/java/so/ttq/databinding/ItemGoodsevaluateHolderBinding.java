/*
 * Binds the item_goodsevaluate_holder layout, a LinearLayout root with four ImageViews, a
 * RatingBar and three TextViews, to final public fields. Both inflate overloads pass the new view
 * into bind. bind looks up the eight children one by one in a fixed order and constructs the
 * holder only when every lookup succeeds. The first absent child stops the search and is named in
 * the thrown exception, so later children are not looked up in that case.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemGoodsevaluateHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idImageview01;

  @NonNull
  public final ImageView idImageview02;

  @NonNull
  public final ImageView idImageview03;

  @NonNull
  public final ImageView idImageview04;

  @NonNull
  public final RatingBar idRatingbar;

  @NonNull
  public final TextView idTextview01;

  @NonNull
  public final TextView idTextview02;

  @NonNull
  public final TextView idTextview03;

  private ItemGoodsevaluateHolderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idImageview01, @NonNull ImageView idImageview02,
      @NonNull ImageView idImageview03, @NonNull ImageView idImageview04,
      @NonNull RatingBar idRatingbar, @NonNull TextView idTextview01,
      @NonNull TextView idTextview02, @NonNull TextView idTextview03) {
    this.rootView = rootView;
    this.idImageview01 = idImageview01;
    this.idImageview02 = idImageview02;
    this.idImageview03 = idImageview03;
    this.idImageview04 = idImageview04;
    this.idRatingbar = idRatingbar;
    this.idTextview01 = idTextview01;
    this.idTextview02 = idTextview02;
    this.idTextview03 = idTextview03;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsevaluateHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsevaluateHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root by hand keeps the parent's layout
    // params. parent must be non-null when the flag is true.
    View root = inflater.inflate(R.layout.item_goodsevaluate_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsevaluateHolderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    // Lookups run images first, then the rating bar, then the texts. If, say, id_imageview_01 to
    // 04 are found but id_ratingbar is not, id stays R.id.id_ratingbar and the message names that
    // view, even if the TextViews are also absent.
    missingId: {
      id = R.id.id_imageview_01;
      ImageView idImageview01 = ViewBindings.findChildViewById(rootView, id);
      if (idImageview01 == null) {
        break missingId;
      }

      id = R.id.id_imageview_02;
      ImageView idImageview02 = ViewBindings.findChildViewById(rootView, id);
      if (idImageview02 == null) {
        break missingId;
      }

      id = R.id.id_imageview_03;
      ImageView idImageview03 = ViewBindings.findChildViewById(rootView, id);
      if (idImageview03 == null) {
        break missingId;
      }

      id = R.id.id_imageview_04;
      ImageView idImageview04 = ViewBindings.findChildViewById(rootView, id);
      if (idImageview04 == null) {
        break missingId;
      }

      id = R.id.id_ratingbar;
      RatingBar idRatingbar = ViewBindings.findChildViewById(rootView, id);
      if (idRatingbar == null) {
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

      // Reaching this return means all eight lookups found a view, so every argument is non-null.
      // The cast to LinearLayout throws ClassCastException if the root is another type.
      return new ItemGoodsevaluateHolderBinding((LinearLayout) rootView, idImageview01,
          idImageview02, idImageview03, idImageview04, idRatingbar, idTextview01, idTextview02,
          idTextview03);
    }
    // getResourceName yields the package:type/entry form of the failed id. It throws
    // Resources.NotFoundException if the id is not in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the item_evaluate_holder2 layout: under a LinearLayout root it holds four
 * ImageViews, one RatingBar and six TextViews, each in its own final field. Either inflate
 * overload builds the tree and forwards the root to bind. bind resolves the eleven ids in a fixed
 * order: images first, then the rating bar, then the text views. The first id that cannot be found
 * ends bind with a NullPointerException naming it, so a returned binding has all eleven fields
 * non-null.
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

public final class ItemEvaluateHolder2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field matches its layout id by numeric suffix, id_imageview_01 to _04 and id_textview_01
   * to _06.
   */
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

  @NonNull
  public final TextView idTextview04;

  @NonNull
  public final TextView idTextview05;

  @NonNull
  public final TextView idTextview06;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ItemEvaluateHolder2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView idImageview01, @NonNull ImageView idImageview02,
      @NonNull ImageView idImageview03, @NonNull ImageView idImageview04,
      @NonNull RatingBar idRatingbar, @NonNull TextView idTextview01,
      @NonNull TextView idTextview02, @NonNull TextView idTextview03, @NonNull TextView idTextview04,
      @NonNull TextView idTextview05, @NonNull TextView idTextview06) {
    this.rootView = rootView;
    this.idImageview01 = idImageview01;
    this.idImageview02 = idImageview02;
    this.idImageview03 = idImageview03;
    this.idImageview04 = idImageview04;
    this.idRatingbar = idRatingbar;
    this.idTextview01 = idTextview01;
    this.idTextview02 = idTextview02;
    this.idTextview03 = idTextview03;
    this.idTextview04 = idTextview04;
    this.idTextview05 = idTextview05;
    this.idTextview06 = idTextview06;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluateHolder2Binding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and no attach, leaving the root detached and without
    // parent-derived layout params. The caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluateHolder2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the LinearLayout root, not parent. The following
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_evaluate_holder2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluateHolder2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, if id_textview_03 and id_textview_05 are both
    // absent, control leaves after the eighth lookup with id equal to R.id.id_textview_03, and
    // only that name appears in the message.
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

      // The RatingBar lookup sits between the images and the text views, so a missing rating bar
      // is reported only once all four images were found.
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

      id = R.id.id_textview_04;
      TextView idTextview04 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview04 == null) {
        break missingId;
      }

      id = R.id.id_textview_05;
      TextView idTextview05 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview05 == null) {
        break missingId;
      }

      id = R.id.id_textview_06;
      TextView idTextview06 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview06 == null) {
        break missingId;
      }

      return new ItemEvaluateHolder2Binding((LinearLayout) rootView, idImageview01, idImageview02,
          idImageview03, idImageview04, idRatingbar, idTextview01, idTextview02, idTextview03,
          idTextview04, idTextview05, idTextview06);
    }
    // getResourceName turns the int id back into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

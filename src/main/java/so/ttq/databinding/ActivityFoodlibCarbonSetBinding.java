/*
 * Binds the views of the activity_foodlib_carbon_set layout to final fields: six image views,
 * twelve text views and six RelativeLayouts under a LinearLayout root. The inflate methods inflate
 * the layout and hand its root to bind, and bind can also be called on a root the caller already
 * holds. bind searches for all twenty-four views in a fixed order and constructs the binding only
 * when every search succeeds. Otherwise it throws a NullPointerException naming the first id that
 * failed. Each field keeps the same view for the binding's whole life.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * Instances exist only through bind, which reaches the private constructor only after every lookup
 * returned non-null.
 */
public final class ActivityFoodlibCarbonSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Image views are looked up first, 01 to 06, so a missing image view is reported before any text
   * view or RelativeLayout is checked.
   */
  @NonNull
  public final ImageView idItemImageview01;

  @NonNull
  public final ImageView idItemImageview02;

  @NonNull
  public final ImageView idItemImageview03;

  @NonNull
  public final ImageView idItemImageview04;

  @NonNull
  public final ImageView idItemImageview05;

  @NonNull
  public final ImageView idItemImageview06;

  /**
   * Text view numbers run 01 to 06 and then 11 to 16; the ids follow the same numbers, and these
   * twelve are looked up after the image views in that order.
   */
  @NonNull
  public final TextView idItemTextview01;

  @NonNull
  public final TextView idItemTextview02;

  @NonNull
  public final TextView idItemTextview03;

  @NonNull
  public final TextView idItemTextview04;

  @NonNull
  public final TextView idItemTextview05;

  @NonNull
  public final TextView idItemTextview06;

  @NonNull
  public final TextView idItemTextview11;

  @NonNull
  public final TextView idItemTextview12;

  @NonNull
  public final TextView idItemTextview13;

  @NonNull
  public final TextView idItemTextview14;

  @NonNull
  public final TextView idItemTextview15;

  @NonNull
  public final TextView idItemTextview16;

  /**
   * The six RelativeLayout fields are resolved last, so a missing one is reported only after all
   * eighteen image and text views were found.
   */
  @NonNull
  public final RelativeLayout idRl01;

  @NonNull
  public final RelativeLayout idRl02;

  @NonNull
  public final RelativeLayout idRl03;

  @NonNull
  public final RelativeLayout idRl04;

  @NonNull
  public final RelativeLayout idRl05;

  @NonNull
  public final RelativeLayout idRl06;

  /**
   * Parameter order must match the call in bind exactly. With six ImageView, twelve TextView and
   * six RelativeLayout parameters in a row, swapping two of one type still compiles but binds the
   * wrong view to a field.
   */
  private ActivityFoodlibCarbonSetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idItemImageview01, @NonNull ImageView idItemImageview02,
      @NonNull ImageView idItemImageview03, @NonNull ImageView idItemImageview04,
      @NonNull ImageView idItemImageview05, @NonNull ImageView idItemImageview06,
      @NonNull TextView idItemTextview01, @NonNull TextView idItemTextview02,
      @NonNull TextView idItemTextview03, @NonNull TextView idItemTextview04,
      @NonNull TextView idItemTextview05, @NonNull TextView idItemTextview06,
      @NonNull TextView idItemTextview11, @NonNull TextView idItemTextview12,
      @NonNull TextView idItemTextview13, @NonNull TextView idItemTextview14,
      @NonNull TextView idItemTextview15, @NonNull TextView idItemTextview16,
      @NonNull RelativeLayout idRl01, @NonNull RelativeLayout idRl02, @NonNull RelativeLayout idRl03,
      @NonNull RelativeLayout idRl04, @NonNull RelativeLayout idRl05,
      @NonNull RelativeLayout idRl06) {
    this.rootView = rootView;
    this.idItemImageview01 = idItemImageview01;
    this.idItemImageview02 = idItemImageview02;
    this.idItemImageview03 = idItemImageview03;
    this.idItemImageview04 = idItemImageview04;
    this.idItemImageview05 = idItemImageview05;
    this.idItemImageview06 = idItemImageview06;
    this.idItemTextview01 = idItemTextview01;
    this.idItemTextview02 = idItemTextview02;
    this.idItemTextview03 = idItemTextview03;
    this.idItemTextview04 = idItemTextview04;
    this.idItemTextview05 = idItemTextview05;
    this.idItemTextview06 = idItemTextview06;
    this.idItemTextview11 = idItemTextview11;
    this.idItemTextview12 = idItemTextview12;
    this.idItemTextview13 = idItemTextview13;
    this.idItemTextview14 = idItemTextview14;
    this.idItemTextview15 = idItemTextview15;
    this.idItemTextview16 = idItemTextview16;
    this.idRl01 = idRl01;
    this.idRl02 = idRl02;
    this.idRl03 = idRl03;
    this.idRl04 = idRl04;
    this.idRl05 = idRl05;
    this.idRl06 = idRl06;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoodlibCarbonSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent there is no container type to build the root's layout parameters from, so
    // the caller provides them when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoodlibCarbonSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout parameters.
    // attachToRoot stays false and attaching happens below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_foodlib_carbon_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoodlibCarbonSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out here with id left on the failing view's id, and the return at
    // the end is the only path that skips the throw. For example, if only id_rl_06 is missing,
    // twenty-three lookups succeed, the twenty-fourth returns null, and the message names
    // id_rl_06.
    missingId: {
      id = R.id.id_item_imageview_01;
      // The generic result is cast to ImageView at this assignment, so a view of another class
      // under this id throws ClassCastException instead of reaching the break.
      ImageView idItemImageview01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemImageview01 == null) {
        break missingId;
      }

      id = R.id.id_item_imageview_02;
      ImageView idItemImageview02 = ViewBindings.findChildViewById(rootView, id);
      if (idItemImageview02 == null) {
        break missingId;
      }

      id = R.id.id_item_imageview_03;
      ImageView idItemImageview03 = ViewBindings.findChildViewById(rootView, id);
      if (idItemImageview03 == null) {
        break missingId;
      }

      id = R.id.id_item_imageview_04;
      ImageView idItemImageview04 = ViewBindings.findChildViewById(rootView, id);
      if (idItemImageview04 == null) {
        break missingId;
      }

      id = R.id.id_item_imageview_05;
      ImageView idItemImageview05 = ViewBindings.findChildViewById(rootView, id);
      if (idItemImageview05 == null) {
        break missingId;
      }

      id = R.id.id_item_imageview_06;
      ImageView idItemImageview06 = ViewBindings.findChildViewById(rootView, id);
      if (idItemImageview06 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_01;
      // A view registered under a text view id must be a TextView or one of its subclasses, since
      // the assignment casts to TextView.
      TextView idItemTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview01 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_02;
      TextView idItemTextview02 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview02 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_03;
      TextView idItemTextview03 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview03 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_04;
      TextView idItemTextview04 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview04 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_05;
      TextView idItemTextview05 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview05 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_06;
      TextView idItemTextview06 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview06 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_11;
      TextView idItemTextview11 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview11 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_12;
      TextView idItemTextview12 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview12 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_13;
      TextView idItemTextview13 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview13 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_14;
      TextView idItemTextview14 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview14 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_15;
      TextView idItemTextview15 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview15 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_16;
      TextView idItemTextview16 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview16 == null) {
        break missingId;
      }

      id = R.id.id_rl_01;
      RelativeLayout idRl01 = ViewBindings.findChildViewById(rootView, id);
      if (idRl01 == null) {
        break missingId;
      }

      id = R.id.id_rl_02;
      RelativeLayout idRl02 = ViewBindings.findChildViewById(rootView, id);
      if (idRl02 == null) {
        break missingId;
      }

      id = R.id.id_rl_03;
      RelativeLayout idRl03 = ViewBindings.findChildViewById(rootView, id);
      if (idRl03 == null) {
        break missingId;
      }

      id = R.id.id_rl_04;
      RelativeLayout idRl04 = ViewBindings.findChildViewById(rootView, id);
      if (idRl04 == null) {
        break missingId;
      }

      id = R.id.id_rl_05;
      RelativeLayout idRl05 = ViewBindings.findChildViewById(rootView, id);
      if (idRl05 == null) {
        break missingId;
      }

      id = R.id.id_rl_06;
      RelativeLayout idRl06 = ViewBindings.findChildViewById(rootView, id);
      if (idRl06 == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all twenty-four lookups, so a root of
      // another class throws ClassCastException even when every child was found.
      return new ActivityFoodlibCarbonSetBinding((LinearLayout) rootView, idItemImageview01,
          idItemImageview02, idItemImageview03, idItemImageview04, idItemImageview05,
          idItemImageview06, idItemTextview01, idItemTextview02, idItemTextview03, idItemTextview04,
          idItemTextview05, idItemTextview06, idItemTextview11, idItemTextview12, idItemTextview13,
          idItemTextview14, idItemTextview15, idItemTextview16, idRl01, idRl02, idRl03, idRl04,
          idRl05, idRl06);
    }
    // getResourceName gives the full name of the failing id, of the form package:id/entry, so the
    // traced case ends in id/id_rl_06.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

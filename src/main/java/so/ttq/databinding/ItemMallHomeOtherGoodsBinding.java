/*
 * Inflates or wraps the item_mall_home_other_goods layout and keeps typed, final references to its
 * LinearLayout root and eight child views. Both inflate overloads finish in bind. bind looks up
 * every child by id in a fixed order and only then calls the private constructor, so an instance
 * exists only when all eight views were found.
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
import so.ttq.ui.FlowLayout;

public final class ItemMallHomeOtherGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idImageview01;

  @NonNull
  public final ImageView idImageviewIsSpell;

  /**
   * Declared as the app's FlowLayout, so in bind the view found under id_linearLayout_superscript
   * must be that class, or its assignment throws ClassCastException.
   */
  @NonNull
  public final FlowLayout idLinearLayoutSuperscript;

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

  private ItemMallHomeOtherGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idImageview01, @NonNull ImageView idImageviewIsSpell,
      @NonNull FlowLayout idLinearLayoutSuperscript, @NonNull TextView idTextview01,
      @NonNull TextView idTextview02, @NonNull TextView idTextview03, @NonNull TextView idTextview04,
      @NonNull TextView idTextview05) {
    this.rootView = rootView;
    this.idImageview01 = idImageview01;
    this.idImageviewIsSpell = idImageviewIsSpell;
    this.idLinearLayoutSuperscript = idLinearLayoutSuperscript;
    this.idTextview01 = idTextview01;
    this.idTextview02 = idTextview02;
    this.idTextview03 = idTextview03;
    this.idTextview04 = idTextview04;
    this.idTextview05 = idTextview05;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallHomeOtherGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallHomeOtherGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply LayoutParams for the root's
    // layout_ attributes. inflate then returns the inflated root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.item_mall_home_other_goods, parent, false);
    // If the flag is true and parent is null, this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallHomeOtherGoodsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labeled block lets any failed lookup skip the return and fall through to the error path,
    // with id still set to the failing id. For example, if id_textview_03 is absent, the first
    // five lookups succeed and the message names id_textview_03.
    missingId: {
      id = R.id.id_imageview_01;
      ImageView idImageview01 = ViewBindings.findChildViewById(rootView, id);
      if (idImageview01 == null) {
        break missingId;
      }

      id = R.id.id_imageview_is_spell;
      ImageView idImageviewIsSpell = ViewBindings.findChildViewById(rootView, id);
      if (idImageviewIsSpell == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_superscript;
      FlowLayout idLinearLayoutSuperscript = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutSuperscript == null) {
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

      // The root cast comes after all lookups, so a root that is not a LinearLayout raises
      // ClassCastException only when no child was missing.
      return new ItemMallHomeOtherGoodsBinding((LinearLayout) rootView, idImageview01,
          idImageviewIsSpell, idLinearLayoutSuperscript, idTextview01, idTextview02, idTextview03,
          idTextview04, idTextview05);
    }
    // getResourceName returns the package:type/entry form, such as one ending in
    // id/id_textview_05.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

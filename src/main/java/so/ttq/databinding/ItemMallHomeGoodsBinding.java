/*
 * Gives typed access to the item_mall_home_goods layout: two ImageViews and five TextViews under a
 * LinearLayout root. inflate builds the layout and passes its root to bind, which resolves the
 * seven children in declaration order and constructs the binding only when all are present, or
 * throws naming the first missing id. The fields are final, so each binding stays tied to the
 * views of the one root it was made from.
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

public final class ItemMallHomeGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idImageview01;

  @NonNull
  public final ImageView idImageviewIsSpell;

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

  private ItemMallHomeGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idImageview01, @NonNull ImageView idImageviewIsSpell,
      @NonNull TextView idTextview01, @NonNull TextView idTextview02,
      @NonNull TextView idTextview03, @NonNull TextView idTextview04,
      @NonNull TextView idTextview05) {
    this.rootView = rootView;
    this.idImageview01 = idImageview01;
    this.idImageviewIsSpell = idImageviewIsSpell;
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
  public static ItemMallHomeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallHomeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root for bind; parent still supplies
    // layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.item_mall_home_goods, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallHomeGoodsBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every search, so a break carries the failing id out of the block;
    // for example, with id_imageview_01 and id_imageview_is_spell found but id_textview_01
    // missing, the message names id_textview_01 and id_textview_02 through id_textview_05 are
    // never searched.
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

      // Reached only once all seven lookups returned non-null; the cast to LinearLayout throws
      // ClassCastException if the root has another type.
      return new ItemMallHomeGoodsBinding((LinearLayout) rootView, idImageview01,
          idImageviewIsSpell, idTextview01, idTextview02, idTextview03, idTextview04, idTextview05);
    }
    // getResourceName gives the package:type/entry form of id for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

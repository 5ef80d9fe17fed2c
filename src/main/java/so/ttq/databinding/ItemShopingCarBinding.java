/*
 * Gives typed access to the thirteen required child views of the item_shoping_car layout. inflate
 * inflates the layout with attachToRoot false, adds it to parent only on request, and hands the
 * root to bind. bind looks up each child by id, stops at the first one missing and throws
 * NullPointerException with that id's resource name, and otherwise builds the instance through the
 * private constructor. Field names do not always mirror the ids one to one, so check bind before
 * relying on a name.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemShopingCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView idGoodDel;

  @NonNull
  public final TextView idGoodName;

  /**
   * Bound to R.id.id_good_num_, the id with the trailing underscore, not to R.id.id_good_num.
   */
  @NonNull
  public final TextView idGoodNum;

  /**
   * Bound to R.id.id_good_num; the suffix 1 keeps it apart from idGoodNum, whose id differs only
   * by a trailing underscore.
   */
  @NonNull
  public final TextView idGoodNum1;

  @NonNull
  public final TextView idGoodNumAdd;

  @NonNull
  public final TextView idGoodPrice;

  @NonNull
  public final TextView idGoodSize;

  @NonNull
  public final ImageView idImageview01;

  @NonNull
  public final LinearLayout idLinearLayout01;

  @NonNull
  public final LinearLayout idLinearLayout02;

  @NonNull
  public final TextView idTextview01;

  @NonNull
  public final ImageView imageView;

  /**
   * The argument order must match the constructor call in bind, since ten of these parameters are
   * TextView or LinearLayout and a swap would compile unnoticed.
   */
  private ItemShopingCarBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView idGoodDel, @NonNull TextView idGoodName, @NonNull TextView idGoodNum,
      @NonNull TextView idGoodNum1, @NonNull TextView idGoodNumAdd,
      @NonNull TextView idGoodPrice, @NonNull TextView idGoodSize,
      @NonNull ImageView idImageview01, @NonNull LinearLayout idLinearLayout01,
      @NonNull LinearLayout idLinearLayout02, @NonNull TextView idTextview01,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.idGoodDel = idGoodDel;
    this.idGoodName = idGoodName;
    this.idGoodNum = idGoodNum;
    this.idGoodNum1 = idGoodNum1;
    this.idGoodNumAdd = idGoodNumAdd;
    this.idGoodPrice = idGoodPrice;
    this.idGoodSize = idGoodSize;
    this.idImageview01 = idImageview01;
    this.idLinearLayout01 = idLinearLayout01;
    this.idLinearLayout02 = idLinearLayout02;
    this.idTextview01 = idTextview01;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopingCarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams come from a container, so the root's layout_ attributes take
    // effect only once the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopingCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shoping_car, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopingCarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any lookup below jumps past the return to the throw, with id naming the view
    // that was not found.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.id_good_del;
      TextView idGoodDel = ViewBindings.findChildViewById(rootView, id);
      if (idGoodDel == null) {
        break missingId;
      }

      id = R.id.id_good_name;
      TextView idGoodName = ViewBindings.findChildViewById(rootView, id);
      if (idGoodName == null) {
        break missingId;
      }

      // Looks up the underscored id for the idGoodNum field; the next lookup binds the plain
      // id_good_num to idGoodNum1, so swapping these two would put each view in the other's field.
      id = R.id.id_good_num_;
      TextView idGoodNum = ViewBindings.findChildViewById(rootView, id);
      if (idGoodNum == null) {
        break missingId;
      }

      id = R.id.id_good_num;
      TextView idGoodNum1 = ViewBindings.findChildViewById(rootView, id);
      if (idGoodNum1 == null) {
        break missingId;
      }

      id = R.id.id_good_num_add;
      TextView idGoodNumAdd = ViewBindings.findChildViewById(rootView, id);
      if (idGoodNumAdd == null) {
        break missingId;
      }

      id = R.id.id_good_price;
      TextView idGoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (idGoodPrice == null) {
        break missingId;
      }

      id = R.id.id_good_size;
      TextView idGoodSize = ViewBindings.findChildViewById(rootView, id);
      if (idGoodSize == null) {
        break missingId;
      }

      id = R.id.id_imageview_01;
      ImageView idImageview01 = ViewBindings.findChildViewById(rootView, id);
      if (idImageview01 == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_01;
      LinearLayout idLinearLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayout01 == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_02;
      LinearLayout idLinearLayout02 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayout02 == null) {
        break missingId;
      }

      id = R.id.id_textview_01;
      TextView idTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview01 == null) {
        break missingId;
      }

      // The last lookup; if imageView is null after the twelve lookups before it succeeded, the
      // message names R.id.imageView and the views found so far are discarded.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of any other class throws ClassCastException even
      // though all thirteen children were found.
      return new ItemShopingCarBinding((LinearLayout) rootView, checkBox, idGoodDel, idGoodName,
          idGoodNum, idGoodNum1, idGoodNumAdd, idGoodPrice, idGoodSize, idImageview01,
          idLinearLayout01, idLinearLayout02, idTextview01, imageView);
    }
    // getResourceName turns the failing id into its full package:type/entry name, so the message
    // names the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

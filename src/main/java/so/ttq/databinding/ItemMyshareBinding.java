/*
 * Binds a LinearLayout-rooted list item that holds four text views, three image views, two plain
 * views and two nested linear layouts. The inflate overloads build the item_myshare layout and
 * pass its root to bind. bind finds each child by id and stores it in a final field. A binding
 * therefore exists only if every listed child was found and the root is a LinearLayout. If a child
 * is missing, bind throws an error that names its resource id.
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

public final class ItemMyshareBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idItemTextview01;

  @NonNull
  public final TextView idItemTextview02;

  @NonNull
  public final TextView idItemTextview03;

  @NonNull
  public final TextView idItemTextview04;

  /**
   * idItemView01 and idItemView02 are held as plain View, so anything beyond View methods needs a
   * cast; idItemView03 is held as a LinearLayout.
   */
  @NonNull
  public final View idItemView01;

  @NonNull
  public final View idItemView02;

  @NonNull
  public final LinearLayout idItemView03;

  @NonNull
  public final LinearLayout idLinearlayout01;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  private ItemMyshareBinding(@NonNull LinearLayout rootView, @NonNull TextView idItemTextview01,
      @NonNull TextView idItemTextview02, @NonNull TextView idItemTextview03,
      @NonNull TextView idItemTextview04, @NonNull View idItemView01, @NonNull View idItemView02,
      @NonNull LinearLayout idItemView03, @NonNull LinearLayout idLinearlayout01,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3) {
    this.rootView = rootView;
    this.idItemTextview01 = idItemTextview01;
    this.idItemTextview02 = idItemTextview02;
    this.idItemTextview03 = idItemTextview03;
    this.idItemTextview04 = idItemTextview04;
    this.idItemView01 = idItemView01;
    this.idItemView02 = idItemView02;
    this.idItemView03 = idItemView03;
    this.idLinearlayout01 = idLinearlayout01;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyshareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to any.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyshareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the item root itself and
    // not the parent; a given parent only supplies layout params. addView below does the
    // attaching. When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_myshare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyshareBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first null. For example, if both
    // id_item_textview_01 and iv2 are absent, only id_item_textview_01 is reported.
    missingId: {
      id = R.id.id_item_textview_01;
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

      id = R.id.id_item_view_01;
      View idItemView01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemView01 == null) {
        break missingId;
      }

      id = R.id.id_item_view_02;
      View idItemView02 = ViewBindings.findChildViewById(rootView, id);
      if (idItemView02 == null) {
        break missingId;
      }

      id = R.id.id_item_view_03;
      LinearLayout idItemView03 = ViewBindings.findChildViewById(rootView, id);
      if (idItemView03 == null) {
        break missingId;
      }

      id = R.id.id_linearlayout_01;
      LinearLayout idLinearlayout01 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearlayout01 == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all child lookups have passed.
      return new ItemMyshareBinding((LinearLayout) rootView, idItemTextview01, idItemTextview02,
          idItemTextview03, idItemTextview04, idItemView01, idItemView02, idItemView03,
          idLinearlayout01, iv1, iv2, iv3);
    }
    // id still holds the id assigned just before the failing lookup; getResourceName turns it into
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

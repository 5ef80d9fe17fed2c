/*
 * Wraps the item_type7 layout so callers reach its six named child views through typed fields
 * instead of repeated lookups. Both inflate overloads end in bind, and a caller can also pass an
 * already inflated root to bind directly. bind looks up each child by resource ID in a fixed order
 * and stops at the first absent one, throwing with that ID's resource name. Otherwise it builds an
 * instance whose six view fields are all non-null. The root is cast to LinearLayout, so the
 * layout's top element must be one.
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
import so.ttq.ui.imp.TouchHoldEditText;

public final class ItemType7Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final TouchHoldEditText idItemEdittext01;

  public final TextView idItemTextview01;

  public final TextView idItemTextview02;

  public final LinearLayout idItemView01;

  public final ImageView ivwAction;

  public final ImageView ivwIcon;

  private ItemType7Binding(LinearLayout rootView, TouchHoldEditText idItemEdittext01,
      TextView idItemTextview01, TextView idItemTextview02, LinearLayout idItemView01,
      ImageView ivwAction, ImageView ivwIcon) {
    this.rootView = rootView;
    this.idItemEdittext01 = idItemEdittext01;
    this.idItemTextview01 = idItemTextview01;
    this.idItemTextview02 = idItemTextview02;
    this.idItemView01 = idItemView01;
    this.ivwAction = ivwAction;
    this.ivwIcon = ivwIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemType7Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false yields a detached root; with no parent,
    // LayoutInflater cannot turn the root's layout_* attributes into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemType7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, and the root is then added by hand. Passing parent still lets it build fitting
    // layout params. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_type7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemType7Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared throw below while id still
    // holds the ID that failed. For example, if id_item_edittext_01 is found but
    // id_item_textview_01 is not, the message names id_item_textview_01.
    missingId: {
      id = R.id.id_item_edittext_01;
      TouchHoldEditText idItemEdittext01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemEdittext01 == null) {
        break missingId;
      }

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

      id = R.id.id_item_view_01;
      LinearLayout idItemView01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemView01 == null) {
        break missingId;
      }

      id = R.id.ivw_action;
      ImageView ivwAction = ViewBindings.findChildViewById(rootView, id);
      if (ivwAction == null) {
        break missingId;
      }

      id = R.id.ivw_icon;
      ImageView ivwIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivwIcon == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemType7Binding((LinearLayout) rootView, idItemEdittext01, idItemTextview01,
          idItemTextview02, idItemView01, ivwAction, ivwIcon);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name so the error
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of one item_multilingual_list row: a selection image, a language label and the
 * root layout. inflate builds the tree and hands it to bind, which resolves each child by id and
 * throws, naming the first one that is absent.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemMultilingualListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivSelect;

  public final LinearLayout rootLayout;

  public final TextView tvLanguage;

  private ItemMultilingualListBinding(LinearLayout rootView, ImageView ivSelect,
      LinearLayout rootLayout, TextView tvLanguage) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.rootLayout = rootLayout;
    this.tvLanguage = tvLanguage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMultilingualListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMultilingualListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // A given parent only lends its layout params here. A true attachToParent adds the root
    // afterwards and so needs a non-null parent.
    View root = inflater.inflate(R.layout.item_multilingual_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMultilingualListBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // rootLayout is the root view itself, cast rather than looked up, so it can never be the
      // reported missing id. The cast comes after the ivSelect check, so a root without iv_select
      // reports that id before any cast can fail.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      // rootView and rootLayout are the same object passed twice, so getRoot() and the rootLayout
      // field return one view.
      return new ItemMultilingualListBinding((LinearLayout) rootView, ivSelect, rootLayout,
          tvLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

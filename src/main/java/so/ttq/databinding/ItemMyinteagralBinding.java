/*
 * Binds the item_myinteagral row, whose root LinearLayout holds three text views found by the ids
 * id_textview_01 to id_textview_03. inflate builds the tree and passes its root to bind. bind
 * resolves the three views in that order and throws a NullPointerException naming the first id it
 * cannot find.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemMyinteagralBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView idTextview01;

  public final TextView idTextview02;

  public final TextView idTextview03;

  private ItemMyinteagralBinding(LinearLayout rootView, TextView idTextview01,
      TextView idTextview02, TextView idTextview03) {
    this.rootView = rootView;
    this.idTextview01 = idTextview01;
    this.idTextview02 = idTextview02;
    this.idTextview03 = idTextview03;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMyinteagralBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMyinteagralBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false lets a given parent supply layout params without adding the
    // view. Attaching then happens only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_myinteagral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMyinteagralBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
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

      // All three fields share one type and are passed by position, so reordering these arguments
      // compiles yet swaps which text each field points at.
      return new ItemMyinteagralBinding((LinearLayout) rootView, idTextview01, idTextview02,
          idTextview03);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

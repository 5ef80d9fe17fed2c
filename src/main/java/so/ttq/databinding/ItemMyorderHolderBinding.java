/*
 * Binds one item_myorder_holder row: two buttons, a NoScrollListView and six text views inside a
 * LinearLayout root. inflate creates the tree and passes the root to bind. bind resolves the nine
 * children in the order buttons, list, then texts, storing each id before its lookup so a labelled
 * break can report the first one that is null. The private constructor only stores what bind
 * found, and getRoot returns the root given to bind.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.NoScrollListView;

public final class ItemMyorderHolderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button idButton01;

  public final Button idButton02;

  public final NoScrollListView idListview01;

  public final TextView idTextview01;

  public final TextView idTextview02;

  public final TextView idTextview03;

  public final TextView idTextview04;

  public final TextView idTextview05;

  public final TextView idTextview06;

  /**
   * Parameters are positional and include two Buttons and six TextViews, so the call in bind must
   * list them in this same order. A swap within one type compiles and silently mislinks fields.
   */
  private ItemMyorderHolderBinding(LinearLayout rootView, Button idButton01, Button idButton02,
      NoScrollListView idListview01, TextView idTextview01, TextView idTextview02,
      TextView idTextview03, TextView idTextview04, TextView idTextview05, TextView idTextview06) {
    this.rootView = rootView;
    this.idButton01 = idButton01;
    this.idButton02 = idButton02;
    this.idListview01 = idListview01;
    this.idTextview01 = idTextview01;
    this.idTextview02 = idTextview02;
    this.idTextview03 = idTextview03;
    this.idTextview04 = idTextview04;
    this.idTextview05 = idTextview05;
    this.idTextview06 = idTextview06;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMyorderHolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMyorderHolderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attach is false, so a given parent only supplies layout params. When attachToParent is true
    // the root is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_myorder_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMyorderHolderBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.id_button_01;
      Button idButton01 = ViewBindings.findChildViewById(rootView, id);
      if (idButton01 == null) {
        break missingId;
      }

      id = R.id.id_button_02;
      Button idButton02 = ViewBindings.findChildViewById(rootView, id);
      if (idButton02 == null) {
        break missingId;
      }

      id = R.id.id_listview_01;
      // The lookup result is assigned to NoScrollListView, so the view under id_listview_01 must
      // be of that class or the assignment fails with a ClassCastException.
      NoScrollListView idListview01 = ViewBindings.findChildViewById(rootView, id);
      if (idListview01 == null) {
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

      // Reached only after all nine lookups returned non-null, so none of the stored fields is
      // null. The root cast still requires a LinearLayout.
      return new ItemMyorderHolderBinding((LinearLayout) rootView, idButton01, idButton02,
          idListview01, idTextview01, idTextview02, idTextview03, idTextview04, idTextview05,
          idTextview06);
    }
    // id holds whichever lookup failed. With id_button_02 missing, the message is the fixed prefix
    // followed by a resource name such as <package>:id/id_button_02.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

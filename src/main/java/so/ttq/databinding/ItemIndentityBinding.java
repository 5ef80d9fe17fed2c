/*
 * Gives typed access to a layout whose root is a LinearLayout with two TextViews found by id. The
 * inflate overloads inflate the layout, optionally add it to a parent, and hand the root to bind.
 * bind either returns a holder with all three views or throws a NullPointerException naming the
 * absent id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemIndentityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idLine;

  @NonNull
  public final TextView idTextview01;

  private ItemIndentityBinding(@NonNull LinearLayout rootView, @NonNull TextView idLine,
      @NonNull TextView idTextview01) {
    this.rootView = rootView;
    this.idLine = idLine;
    this.idTextview01 = idTextview01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the inflated root; attaching, if asked, happens explicitly
    // below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_indentity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndentityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in field order and stop at the first miss. If both children are absent, only
    // id_line is named in the exception.
    missingId: {
      id = R.id.id_line;
      TextView idLine = ViewBindings.findChildViewById(rootView, id);
      if (idLine == null) {
        break missingId;
      }

      id = R.id.id_textview_01;
      TextView idTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview01 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemIndentityBinding((LinearLayout) rootView, idLine, idTextview01);
    }
    // id holds whichever lookup broke out, converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

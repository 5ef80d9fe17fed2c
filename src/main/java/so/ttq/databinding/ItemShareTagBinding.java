/*
 * Binds the item_share_tag layout, a LinearLayout root with one required TextView. Both inflate
 * overloads inflate the layout unattached, optionally add it to the parent, and call bind. bind
 * finds the TextView by ID or throws an exception that names the missing ID.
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

public final class ItemShareTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idTextview;

  private ItemShareTagBinding(@NonNull LinearLayout rootView, @NonNull TextView idTextview) {
    this.rootView = rootView;
    this.idTextview = idTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false, so the layout root is returned. If attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_share_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareTagBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labelled block, skipping construction and reaching the
    // throw with id still set.
    missingId: {
      id = R.id.id_textview;
      TextView idTextview = ViewBindings.findChildViewById(rootView, id);
      if (idTextview == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout.
      return new ItemShareTagBinding((LinearLayout) rootView, idTextview);
    }
    // The numeric ID is turned into its resource name, so the message reads like id/id_textview
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

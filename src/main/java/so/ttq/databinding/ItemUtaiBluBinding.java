/*
 * Binds the item_utai_blu layout, a LinearLayout root with a single required text view. inflate
 * creates the tree and calls bind, which looks up id_textview_blu_name. bind either returns a
 * binding holding it or throws a NullPointerException naming the missing ID.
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

public final class ItemUtaiBluBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView idTextviewBluName;

  private ItemUtaiBluBinding(LinearLayout rootView, TextView idTextviewBluName) {
    this.rootView = rootView;
    this.idTextviewBluName = idTextviewBluName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUtaiBluBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUtaiBluBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root view itself is returned. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_utai_blu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUtaiBluBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means id_textview_blu_name was not found.
    missingId: {
      id = R.id.id_textview_blu_name;
      TextView idTextviewBluName = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewBluName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ItemUtaiBluBinding((LinearLayout) rootView, idTextviewBluName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

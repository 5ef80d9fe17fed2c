/*
 * Binds an item_sign_history_b row: a LinearLayout root with a nested LinearLayout and a TextView.
 * Inflation always goes through the three-argument inflate, which inflates the root unattached,
 * optionally adds it to a parent and then calls bind. bind looks up the two children by id.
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

public final class ItemSignHistoryBBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idLinearlayout01;

  @NonNull
  public final TextView idTextview01;

  private ItemSignHistoryBBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idLinearlayout01, @NonNull TextView idTextview01) {
    this.rootView = rootView;
    this.idLinearlayout01 = idLinearlayout01;
    this.idTextview01 = idTextview01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignHistoryBBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignHistoryBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sign_history_b, parent, false);
    if (attachToParent) {
      // Adding the root after inflation, instead of passing true to the inflater, keeps root
      // pointing at the item's own view rather than at parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignHistoryBBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block; id then names that view.
    int id;
    missingId: {
      id = R.id.id_linearlayout_01;
      LinearLayout idLinearlayout01 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearlayout01 == null) {
        break missingId;
      }

      id = R.id.id_textview_01;
      TextView idTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview01 == null) {
        break missingId;
      }

      // Reached only once both lookups succeed; casting rootView to LinearLayout fails with
      // ClassCastException for any other root type.
      return new ItemSignHistoryBBinding((LinearLayout) rootView, idLinearlayout01, idTextview01);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_edit_basis_rate_title layout, whose root is itself a single TextView. No child
 * lookup is needed, and the title field and the root are the same view object. inflate builds the
 * layout and forwards to bind, which only checks for null and casts.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;

public final class ItemEditBasisRateTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView idEditBasisRateItemTitle;

  private ItemEditBasisRateTitleBinding(@NonNull TextView rootView,
      @NonNull TextView idEditBasisRateItemTitle) {
    this.rootView = rootView;
    this.idEditBasisRateItemTitle = idEditBasisRateItemTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditBasisRateTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditBasisRateTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_edit_basis_rate_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditBasisRateTitleBinding bind(@NonNull View rootView) {
    // The explicit check gives a named NullPointerException even though the parameter is marked
    // @NonNull, since that annotation is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with ClassCastException.
    TextView idEditBasisRateItemTitle = (TextView) rootView;

    return new ItemEditBasisRateTitleBinding((TextView) rootView, idEditBasisRateItemTitle);
  }
}

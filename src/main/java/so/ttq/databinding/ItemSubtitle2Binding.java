/*
 * Binds a single-TextView item layout whose root is itself the text view. inflate inflates the
 * layout unattached, adds the root to parent only when attachToParent is true, and then calls
 * bind. bind needs no child lookups because the only field is the root.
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

public final class ItemSubtitle2Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView idItemTextview01;

  private ItemSubtitle2Binding(@NonNull TextView rootView, @NonNull TextView idItemTextview01) {
    this.rootView = rootView;
    this.idItemTextview01 = idItemTextview01;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubtitle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubtitle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subtitle2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubtitle2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // idItemTextview01 and rootView refer to the same object, and the cast throws
    // ClassCastException if the view passed in is not a TextView.
    TextView idItemTextview01 = (TextView) rootView;

    return new ItemSubtitle2Binding((TextView) rootView, idItemTextview01);
  }
}

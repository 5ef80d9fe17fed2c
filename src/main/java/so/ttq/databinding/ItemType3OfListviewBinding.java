/*
 * Binds the item_type3_of_listview layout, whose root is itself a single TextView, so no child
 * lookup is needed and the one public field refers to the root.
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

public final class ItemType3OfListviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView idItemTextview01;

  /**
   * Both arguments are the same TextView instance when built through bind.
   */
  private ItemType3OfListviewBinding(@NonNull TextView rootView, @NonNull TextView idItemTextview01) {
    this.rootView = rootView;
    this.idItemTextview01 = idItemTextview01;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemType3OfListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemType3OfListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_type3_of_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemType3OfListviewBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming the parameter rather than later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a TextView.
    TextView idItemTextview01 = (TextView) rootView;

    return new ItemType3OfListviewBinding((TextView) rootView, idItemTextview01);
  }
}

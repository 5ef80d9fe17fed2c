/*
 * Binds the item_bgsubtitle layout, whose root is itself a single TextView, so the binding
 * performs no child lookups: inflate creates that view, optionally adds it to a parent, and bind
 * wraps it.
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

public final class ItemBgsubtitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView idItemTextview01;

  private ItemBgsubtitleBinding(@NonNull TextView rootView, @NonNull TextView idItemTextview01) {
    this.rootView = rootView;
    this.idItemTextview01 = idItemTextview01;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBgsubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBgsubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bgsubtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBgsubtitleBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java; without this check, the binding would hold
    // null in both @NonNull fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // idItemTextview01 is the root view itself, so it and getRoot() return the same TextView; a
    // root of any other type fails this cast.
    TextView idItemTextview01 = (TextView) rootView;

    return new ItemBgsubtitleBinding((TextView) rootView, idItemTextview01);
  }
}

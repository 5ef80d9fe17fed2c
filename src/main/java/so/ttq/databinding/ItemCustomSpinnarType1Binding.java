/*
 * Wraps the item_custom_spinnar_type1 layout, whose root is itself a TextView, so the binding has
 * no child fields and getRoot returns that TextView.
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

public final class ItemCustomSpinnarType1Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemCustomSpinnarType1Binding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomSpinnarType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root; addView does so only when attachToParent is true, and
   * then parent must be non-null.
   */
  @NonNull
  public static ItemCustomSpinnarType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_custom_spinnar_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no child lookups. It only rejects a null root with a NullPointerException and casts any
   * other root to TextView, so a root of another type throws ClassCastException.
   */
  @NonNull
  public static ItemCustomSpinnarType1Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCustomSpinnarType1Binding((TextView) rootView);
  }
}

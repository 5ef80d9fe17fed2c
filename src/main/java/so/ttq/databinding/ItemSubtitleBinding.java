/*
 * Binds a layout consisting of one TextView, where the root view is the only field. inflate
 * creates it unattached, adds it to parent when attachToParent is true, and calls bind. bind skips
 * any lookup and wraps the root directly.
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

public final class ItemSubtitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView idItemTextview01;

  private ItemSubtitleBinding(@NonNull TextView rootView, @NonNull TextView idItemTextview01) {
    this.rootView = rootView;
    this.idItemTextview01 = idItemTextview01;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubtitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup happens, so both fields point at the same view. A root that is not a TextView
    // makes this cast throw ClassCastException instead of the missing-view error.
    TextView idItemTextview01 = (TextView) rootView;

    return new ItemSubtitleBinding((TextView) rootView, idItemTextview01);
  }
}

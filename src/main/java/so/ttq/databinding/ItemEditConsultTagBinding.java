/*
 * Wraps the item_edit_consult_tag layout, whose root is a lone TextView with no child ids, so the
 * binding holds only that root and exposes it through getRoot. Both inflate overloads end in bind,
 * which rejects null and casts.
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

public final class ItemEditConsultTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemEditConsultTagBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditConsultTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditConsultTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root pick up layout params from parent while still
    // returning the TextView itself for the cast in bind.
    View root = inflater.inflate(R.layout.item_edit_consult_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditConsultTagBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemEditConsultTagBinding((TextView) rootView);
  }
}

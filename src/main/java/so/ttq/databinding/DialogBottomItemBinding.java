/*
 * Binds a bottom-dialog layout holding a single RecyclerView called items. An inflate overload
 * creates the root and hands it to bind, or a caller passes an existing root to bind itself.
 * Either way, the RecyclerView must be present or a NullPointerException names its id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * {@link ViewBinding} for {@link R.layout#dialog_bottom_item}
 */
public final class DialogBottomItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView items;

  private DialogBottomItemBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView items) {
    this.rootView = rootView;
    this.items = items;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root; attachment, when asked for, is
    // done with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomItemBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup here, so a failure always reports R.id.items.
    missingId: {
      id = R.id.items;
      RecyclerView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      return new DialogBottomItemBinding((LinearLayout) rootView, items);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

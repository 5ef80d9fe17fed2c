/*
 * Gives typed access to the child_group_item layout: a LinearLayout root holding the TextView
 * childGroupTV and the ImageView idItemImageview01. inflate turns the layout into a view tree and
 * passes its root to bind. bind finds both views by ID, TextView first, and constructs the binding
 * only when both exist. A missing view ends bind with a NullPointerException naming the resource,
 * instead of returning null.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ChildGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView childGroupTV;

  /**
   * The field name follows the ID id_item_imageview_01, with underscores removed and the following
   * letters upper-cased.
   */
  @NonNull
  public final ImageView idItemImageview01;

  private ChildGroupItemBinding(@NonNull LinearLayout rootView, @NonNull TextView childGroupTV,
      @NonNull ImageView idItemImageview01) {
    this.rootView = rootView;
    this.childGroupTV = childGroupTV;
    this.idItemImageview01 = idItemImageview01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned unattached and without
    // LayoutParams from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.child_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildGroupItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.childGroupTV;
      TextView childGroupTV = ViewBindings.findChildViewById(rootView, id);
      if (childGroupTV == null) {
        break missingId;
      }

      id = R.id.id_item_imageview_01;
      ImageView idItemImageview01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemImageview01 == null) {
        break missingId;
      }

      // Both locals are non-null here, so the constructor never receives a null argument.
      return new ChildGroupItemBinding((LinearLayout) rootView, childGroupTV, idItemImageview01);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

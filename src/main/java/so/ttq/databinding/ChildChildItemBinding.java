/*
 * Wraps the child_child_item layout, a LinearLayout root with one TextView, parentGroupTV. bind
 * confirms that TextView exists beneath the root and builds the instance; inflate creates the tree
 * first and then calls bind. Calling bind again on an existing root yields a new instance
 * referring to the same view objects, not copies.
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

public final class ChildChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView parentGroupTV;

  private ChildChildItemBinding(@NonNull LinearLayout rootView, @NonNull TextView parentGroupTV) {
    this.rootView = rootView;
    this.parentGroupTV = parentGroupTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not parent, comes back here because attachToParent is not forwarded to the
    // inflater.
    View root = inflater.inflate(R.layout.child_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildChildItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.parentGroupTV;
      TextView parentGroupTV = ViewBindings.findChildViewById(rootView, id);
      if (parentGroupTV == null) {
        break missingId;
      }

      return new ChildChildItemBinding((LinearLayout) rootView, parentGroupTV);
    }
    // Reached only through the break above, with id still set to the parentGroupTV ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

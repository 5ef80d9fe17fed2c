/*
 * Wraps the parent_group_item layout, a RelativeLayout root with an ImageView and a TextView, and
 * exposes each one as a final field. inflate builds the tree and passes it to bind. bind looks up
 * the children one at a time in a fixed order and stops at the first one that is missing. It
 * returns a holder only when both children are present.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ParentGroupItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idItemImageview01;

  @NonNull
  public final TextView parentGroupTV;

  private ParentGroupItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idItemImageview01, @NonNull TextView parentGroupTV) {
    this.rootView = rootView;
    this.idItemImageview01 = idItemImageview01;
    this.parentGroupTV = parentGroupTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParentGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, and false leaves attaching to the check below,
    // so the root is added at most once.
    View root = inflater.inflate(R.layout.parent_group_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParentGroupItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.id_item_imageview_01;
      ImageView idItemImageview01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemImageview01 == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so on failure it still names the view that was
      // missing; if both are missing, the message names id_item_imageview_01 because the block
      // exits at the first failed lookup.
      id = R.id.parentGroupTV;
      TextView parentGroupTV = ViewBindings.findChildViewById(rootView, id);
      if (parentGroupTV == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ParentGroupItemBinding((RelativeLayout) rootView, idItemImageview01,
          parentGroupTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_baseload layout, a RelativeLayout root holding three required TextViews, to typed
 * fields. inflate creates the view tree from the layout resource, optionally adds it to a parent,
 * and passes the root to bind. bind looks up the three views by id in order and either constructs
 * the binding or throws, naming the first missing id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemBaseloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idItemView01;

  @NonNull
  public final TextView idItemView02;

  @NonNull
  public final TextView idItemView03;

  private ItemBaseloadBinding(@NonNull RelativeLayout rootView, @NonNull TextView idItemView01,
      @NonNull TextView idItemView02, @NonNull TextView idItemView03) {
    this.rootView = rootView;
    this.idItemView01 = idItemView01;
    this.idItemView02 = idItemView02;
    this.idItemView03 = idItemView03;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_baseload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseloadBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error below.
    int id;
    // A null lookup breaks out with id still set to that view's resource id. For example, if
    // id_item_view_02 is absent, id_item_view_03 is never searched and the error names
    // id_item_view_02.
    missingId: {
      id = R.id.id_item_view_01;
      TextView idItemView01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemView01 == null) {
        break missingId;
      }

      id = R.id.id_item_view_02;
      TextView idItemView02 = ViewBindings.findChildViewById(rootView, id);
      if (idItemView02 == null) {
        break missingId;
      }

      id = R.id.id_item_view_03;
      TextView idItemView03 = ViewBindings.findChildViewById(rootView, id);
      if (idItemView03 == null) {
        break missingId;
      }

      return new ItemBaseloadBinding((RelativeLayout) rootView, idItemView01, idItemView02,
          idItemView03);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

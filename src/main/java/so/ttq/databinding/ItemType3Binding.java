/*
 * Wraps the item_type3 layout, whose RelativeLayout root contains one image view and two text
 * views, in an object with a field per view. inflate produces the view tree and delegates to bind.
 * bind resolves the three children in a fixed order and throws on the first one it cannot find,
 * naming its resource ID.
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

public final class ItemType3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idItemImageview01;

  @NonNull
  public final TextView idItemTextview01;

  @NonNull
  public final TextView idItemTextview02;

  private ItemType3Binding(@NonNull RelativeLayout rootView, @NonNull ImageView idItemImageview01,
      @NonNull TextView idItemTextview01, @NonNull TextView idItemTextview02) {
    this.rootView = rootView;
    this.idItemImageview01 = idItemImageview01;
    this.idItemTextview01 = idItemTextview01;
    this.idItemTextview02 = idItemTextview02;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemType3Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached: null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is added to it separately when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.item_type3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemType3Binding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name.
    int id;
    // A break from any check skips the constructor. For example, with only id_item_textview_02
    // absent, the first two lookups succeed and the third breaks with id still holding that ID,
    // which the message below then names.
    missingId: {
      id = R.id.id_item_imageview_01;
      ImageView idItemImageview01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemImageview01 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_01;
      TextView idItemTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview01 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_02;
      TextView idItemTextview02 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview02 == null) {
        break missingId;
      }

      return new ItemType3Binding((RelativeLayout) rootView, idItemImageview01, idItemTextview01,
          idItemTextview02);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

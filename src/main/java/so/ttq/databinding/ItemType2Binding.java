/*
 * Binds the item_type2 layout, a RelativeLayout holding a circular image, a plain image and one
 * text view, to typed fields. Both inflate overloads end in bind, which checks the three IDs in
 * turn and throws on the first one missing, naming it by resource name.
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
import so.ttq.ui.CircleImageView;

public final class ItemType2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView idItemCircleimageview01;

  @NonNull
  public final ImageView idItemImageview01;

  @NonNull
  public final TextView idItemTextview01;

  private ItemType2Binding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView idItemCircleimageview01, @NonNull ImageView idItemImageview01,
      @NonNull TextView idItemTextview01) {
    this.rootView = rootView;
    this.idItemCircleimageview01 = idItemCircleimageview01;
    this.idItemImageview01 = idItemImageview01;
    this.idItemTextview01 = idItemTextview01;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false at inflate so the root is added only once, in the branch below. A
    // non-null parent still gives it matching layout params.
    View root = inflater.inflate(R.layout.item_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemType2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // If id_item_circleimageview_01 is missing, id stays at that value and neither later lookup
    // runs. The exception then reports id_item_circleimageview_01 even when the other two views
    // are also absent.
    missingId: {
      id = R.id.id_item_circleimageview_01;
      CircleImageView idItemCircleimageview01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemCircleimageview01 == null) {
        break missingId;
      }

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

      // All three lookups succeeded here; the cast requires a RelativeLayout root.
      return new ItemType2Binding((RelativeLayout) rootView, idItemCircleimageview01,
          idItemImageview01, idItemTextview01);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_type4_of_listview, a LinearLayout containing a CircleImageView and a TextView, to
 * fields of those exact types. inflate builds the tree and passes the root to bind. bind finds
 * each child by ID, stops at the first that is absent and raises an exception naming it.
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
import so.ttq.ui.CircleImageView;

public final class ItemType4OfListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView idItemCircleimageview01;

  @NonNull
  public final TextView idItemTextview01;

  private ItemType4OfListviewBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView idItemCircleimageview01, @NonNull TextView idItemTextview01) {
    this.rootView = rootView;
    this.idItemCircleimageview01 = idItemCircleimageview01;
    this.idItemTextview01 = idItemTextview01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemType4OfListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemType4OfListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; addView attaches afterwards when requested.
    View root = inflater.inflate(R.layout.item_type4_of_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemType4OfListviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.id_item_circleimageview_01;
      // The lookup is generic, so a view under this ID that is not a CircleImageView fails with
      // ClassCastException at this assignment.
      CircleImageView idItemCircleimageview01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemCircleimageview01 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_01;
      TextView idItemTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview01 == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ItemType4OfListviewBinding((LinearLayout) rootView, idItemCircleimageview01,
          idItemTextview01);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

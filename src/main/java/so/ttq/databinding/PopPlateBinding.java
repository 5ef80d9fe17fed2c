/*
 * Wraps the pop_plate layout, a LinearLayout root holding an ImageView and a RecyclerView, and
 * keeps both as final fields. inflate builds the tree and passes it to bind. bind finds id_img_arr
 * and then id_recyclerview, and builds the holder only when both are present. A missing child
 * raises an exception that names its ID.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class PopPlateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idImgArr;

  @NonNull
  public final RecyclerView idRecyclerview;

  private PopPlateBinding(@NonNull LinearLayout rootView, @NonNull ImageView idImgArr,
      @NonNull RecyclerView idRecyclerview) {
    this.rootView = rootView;
    this.idImgArr = idImgArr;
    this.idRecyclerview = idRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPlateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent resolves the root's layout params; false keeps the root detached so that only
    // attachToParent decides whether it is added.
    View root = inflater.inflate(R.layout.pop_plate, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPlateBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.id_img_arr;
      // The result is cast to ImageView when it is assigned, so a view with this ID but another
      // class throws ClassCastException instead of failing the null check.
      ImageView idImgArr = ViewBindings.findChildViewById(rootView, id);
      if (idImgArr == null) {
        break missingId;
      }

      // id is overwritten before this lookup, so a failure here names id_recyclerview; if both are
      // missing, the message names id_img_arr.
      id = R.id.id_recyclerview;
      RecyclerView idRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PopPlateBinding((LinearLayout) rootView, idImgArr, idRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

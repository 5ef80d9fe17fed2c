/*
 * Binds the fragment_atme layout. inflate creates the tree under a LinearLayout root and passes it
 * to bind, which finds the ListView and the ImageView by id and keeps them as final fields. Both
 * entry points end in bind, so either view missing ends in the same exception.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class FragmentAtmeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView idListview01;

  @NonNull
  public final ImageView nodataImg;

  private FragmentAtmeBinding(@NonNull LinearLayout rootView, @NonNull ListView idListview01,
      @NonNull ImageView nodataImg) {
    this.rootView = rootView;
    this.idListview01 = idListview01;
    this.nodataImg = nodataImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAtmeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-supplied layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAtmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_atme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAtmeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The list is looked up first, then the image. A missing view breaks out with id still holding
    // that view's id, and the code after the block turns it into a resource name for the message.
    missingId: {
      id = R.id.id_listview_01;
      ListView idListview01 = ViewBindings.findChildViewById(rootView, id);
      if (idListview01 == null) {
        break missingId;
      }

      id = R.id.nodata_img;
      ImageView nodataImg = ViewBindings.findChildViewById(rootView, id);
      if (nodataImg == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, which keeps the @NonNull promise on the
      // fields.
      return new FragmentAtmeBinding((LinearLayout) rootView, idListview01, nodataImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

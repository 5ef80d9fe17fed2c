/*
 * Binds a ListView and an ImageView under a LinearLayout root to typed fields. inflate builds the
 * tree and passes it to bind, which requires both children. The binding is returned only if both
 * are found; otherwise a NullPointerException names the first missing id, with id_listview_01
 * checked before nodata_img.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * A view binding class for the layout file {@code activity_sharelist.xml}.
 */
public final class ActivitySharelistBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ListView idListview01;

  public final ImageView nodataImg;

  private ActivitySharelistBinding(LinearLayout rootView, ListView idListview01,
      ImageView nodataImg) {
    this.rootView = rootView;
    this.idListview01 = idListview01;
    this.nodataImg = nodataImg;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySharelistBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySharelistBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false keeps the return value the new root rather than the parent; attachment happens by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sharelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySharelistBinding bind(View rootView) {
    // Looks up each required child view; the first missing one breaks out and is reported by id.
    int id;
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

      // Reached only when both lookups succeeded; the root is cast after the children are found.
      return new ActivitySharelistBinding((LinearLayout) rootView, idListview01, nodataImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

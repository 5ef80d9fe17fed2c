/*
 * Wraps the fragment_ttqfm layout, giving typed access to a ListView and an ImageView under a
 * LinearLayout root. inflate creates the tree and always ends in bind, which looks up id_listview
 * and then nodata_img. bind builds the holder only when both are found and otherwise throws naming
 * the missing one.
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

public final class FragmentTtqfmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView idListview;

  @NonNull
  public final ImageView nodataImg;

  private FragmentTtqfmBinding(@NonNull LinearLayout rootView, @NonNull ListView idListview,
      @NonNull ImageView nodataImg) {
    this.rootView = rootView;
    this.idListview = idListview;
    this.nodataImg = nodataImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTtqfmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTtqfmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned; with attachToParent true the root is added
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ttqfm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTtqfmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first; if it is missing, nodata_img is never searched and the message names
      // id_listview.
      id = R.id.id_listview;
      ListView idListview = ViewBindings.findChildViewById(rootView, id);
      if (idListview == null) {
        break missingId;
      }

      // Reached only after id_listview was found, so a failure here names nodata_img.
      id = R.id.nodata_img;
      ImageView nodataImg = ViewBindings.findChildViewById(rootView, id);
      if (nodataImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentTtqfmBinding((LinearLayout) rootView, idListview, nodataImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

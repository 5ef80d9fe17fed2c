/*
 * Binds the fragment_foodlib_list layout to its FrameLayout root, an ImageView and a ListView.
 * inflate builds the tree and calls bind, which looks up id_img_no_data, then id_listview_01, and
 * builds the binding only when both exist; otherwise it throws NullPointerException with the first
 * missing id's resource name.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class FragmentFoodlibListBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts its argument to that type; getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView idImgNoData;

  @NonNull
  public final ListView idListview01;

  private FragmentFoodlibListBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView idImgNoData, @NonNull ListView idListview01) {
    this.rootView = rootView;
    this.idImgNoData = idImgNoData;
    this.idListview01 = idListview01;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoodlibListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoodlibListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, so root is always the layout's top view and
    // never parent.
    View root = inflater.inflate(R.layout.fragment_foodlib_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoodlibListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.id_img_no_data;
      ImageView idImgNoData = ViewBindings.findChildViewById(rootView, id);
      if (idImgNoData == null) {
        break missingId;
      }

      id = R.id.id_listview_01;
      ListView idListview01 = ViewBindings.findChildViewById(rootView, id);
      if (idListview01 == null) {
        break missingId;
      }

      // Reached only when both views were found; a top view of another type fails this FrameLayout
      // cast with ClassCastException.
      return new FragmentFoodlibListBinding((FrameLayout) rootView, idImgNoData, idListview01);
    }
    // Example: if only id_listview_01 is missing, id holds R.id.id_listview_01 here and the
    // message ends in id/id_listview_01.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

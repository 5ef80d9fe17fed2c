/*
 * Binds the fragment_basicsinfo layout, whose LinearLayout root holds two
 * LinearLayoutHasLineOfVertical groups. inflate makes the tree, optionally attaches it, and passes
 * the root to bind. bind checks both groups and keeps them in final fields.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.layout.LinearLayoutHasLineOfVertical;

public final class FragmentBasicsinfoBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to LinearLayout. getRoot hands it out unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutHasLineOfVertical idItemGroup01;

  @NonNull
  public final LinearLayoutHasLineOfVertical idItemGroup02;

  private FragmentBasicsinfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutHasLineOfVertical idItemGroup01,
      @NonNull LinearLayoutHasLineOfVertical idItemGroup02) {
    this.rootView = rootView;
    this.idItemGroup01 = idItemGroup01;
    this.idItemGroup02 = idItemGroup02;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasicsinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasicsinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Adding the root to it is left
    // to the attachToParent check.
    View root = inflater.inflate(R.layout.fragment_basicsinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasicsinfoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Group 01 is checked before group 02, so when both are missing the exception names only
    // id_item_group01.
    missingId: {
      id = R.id.id_item_group01;
      LinearLayoutHasLineOfVertical idItemGroup01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemGroup01 == null) {
        break missingId;
      }

      id = R.id.id_item_group02;
      LinearLayoutHasLineOfVertical idItemGroup02 = ViewBindings.findChildViewById(rootView, id);
      if (idItemGroup02 == null) {
        break missingId;
      }

      return new FragmentBasicsinfoBinding((LinearLayout) rootView, idItemGroup01, idItemGroup02);
    }
    // id is the last value assigned before the break, so the exception names exactly the lookup
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_bg_list layout, whose LinearLayout root must contain one
 * FloatingGroupExpandableListView with ID elvw_bgs. The inflate overloads create the tree and hand
 * it to bind. bind looks that view up and either wraps the root and the list in a new holder or
 * throws NullPointerException naming the missing ID.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;
import so.ttq.ui.weiget.FloatingGroupExpandableListView.FloatingGroupExpandableListView;

public final class FragmentBgListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingGroupExpandableListView elvwBgs;

  private FragmentBgListBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingGroupExpandableListView elvwBgs) {
    this.rootView = rootView;
    this.elvwBgs = elvwBgs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; the attachToParent flag is applied by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fragment_bg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBgListBinding bind(@NonNull View rootView) {
    // Look up the required view; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.elvw_bgs;
      FloatingGroupExpandableListView elvwBgs =
          (FloatingGroupExpandableListView) rootView.findViewById(id);
      if (elvwBgs == null) {
        break missingId;
      }

      // Reached only when the list view was found. rootView must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new FragmentBgListBinding((LinearLayout) rootView, elvwBgs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

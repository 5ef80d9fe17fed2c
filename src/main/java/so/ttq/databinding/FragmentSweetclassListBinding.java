/*
 * Wraps the fragment_sweetclass_list layout, whose NestedScrollView root holds one
 * NestedScrollingListView. inflate creates the tree and passes it to bind, which looks up that
 * single child. bind throws naming the id if the child is absent.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.NestedScrollingListView;

public final class FragmentSweetclassListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollingListView idListview;

  private FragmentSweetclassListBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollingListView idListview) {
    this.rootView = rootView;
    this.idListview = idListview;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSweetclassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSweetclassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached; it is added to parent only when attachToParent is
    // true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_sweetclass_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSweetclassListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child. If it is missing, the block exits and the throw below reports
      // id_listview.
      id = R.id.id_listview;
      NestedScrollingListView idListview = ViewBindings.findChildViewById(rootView, id);
      if (idListview == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a NestedScrollView.
      return new FragmentSweetclassListBinding((NestedScrollView) rootView, idListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_fromdata layout to its LinearLayout root, a ListView and a
 * ScrollListenerHorizontalscrollView. inflate creates the tree and hands it to bind, which finds
 * id_listview_01 and then id_scrollview_01, returning a binding only when both are present and
 * otherwise throwing NullPointerException that names the first missing id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.ScrollListenerHorizontalscrollView;

public final class FragmentFromdataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView idListview01;

  /**
   * Non-null once constructed, because the constructor is reached only after both lookups succeed.
   */
  @NonNull
  public final ScrollListenerHorizontalscrollView idScrollview01;

  private FragmentFromdataBinding(@NonNull LinearLayout rootView, @NonNull ListView idListview01,
      @NonNull ScrollListenerHorizontalscrollView idScrollview01) {
    this.rootView = rootView;
    this.idListview01 = idListview01;
    this.idScrollview01 = idScrollview01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFromdataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so the result is not attached and its top
    // view has no parent for its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFromdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fromdata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFromdataBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.id_listview_01;
      ListView idListview01 = ViewBindings.findChildViewById(rootView, id);
      if (idListview01 == null) {
        break missingId;
      }

      id = R.id.id_scrollview_01;
      // The lookup result is cast to ScrollListenerHorizontalscrollView at this assignment, so a
      // view of another type under this id throws ClassCastException rather than breaking out.
      ScrollListenerHorizontalscrollView idScrollview01 = ViewBindings.findChildViewById(rootView, id);
      if (idScrollview01 == null) {
        break missingId;
      }

      return new FragmentFromdataBinding((LinearLayout) rootView, idListview01, idScrollview01);
    }
    // Example: with the ListView present and id_scrollview_01 absent, id equals
    // R.id.id_scrollview_01 at the break, and the message ends in id/id_scrollview_01.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

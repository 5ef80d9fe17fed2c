/*
 * Binds the fragment_articlemutuallylist layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which finds the SwipeRefreshLayout and the ListView by id and stores
 * them with the FrameLayout root. Both entry points end in bind, so a layout missing either view
 * fails the same way.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class FragmentArticlemutuallylistBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to FrameLayout, so a layout whose top element is
   * another type fails with a cast error.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout articlemutuallylistRefresh;

  @NonNull
  public final ListView idListview01;

  private FragmentArticlemutuallylistBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout articlemutuallylistRefresh, @NonNull ListView idListview01) {
    this.rootView = rootView;
    this.articlemutuallylistRefresh = articlemutuallylistRefresh;
    this.idListview01 = idListview01;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticlemutuallylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticlemutuallylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply only layout parameters. Attaching happens in the
    // next step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_articlemutuallylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticlemutuallylistBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each lookup writes its id into id first, so a break leaves id naming the view that was not
    // found. For example, if the refresh layout is found but the list is not, the message names
    // id_listview_01.
    missingId: {
      id = R.id.articlemutuallylist_refresh;
      SwipeRefreshLayout articlemutuallylistRefresh = ViewBindings.findChildViewById(rootView, id);
      if (articlemutuallylistRefresh == null) {
        break missingId;
      }

      id = R.id.id_listview_01;
      ListView idListview01 = ViewBindings.findChildViewById(rootView, id);
      if (idListview01 == null) {
        break missingId;
      }

      return new FragmentArticlemutuallylistBinding((FrameLayout) rootView,
          articlemutuallylistRefresh, idListview01);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the FrameLayout root of the v3_fragment_chatroomlist2 layout to three views inside it: a
 * TextView, a RecyclerView and a SwipeRefreshLayout. inflate builds the tree and calls bind, which
 * finds the three ids in order and either builds the binding or throws, naming the first missing
 * id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class V3FragmentChatroomlist2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView idTvwHint;

  @NonNull
  public final RecyclerView v3ChatroomlistList;

  @NonNull
  public final SwipeRefreshLayout v3ChatroomlistRefresh;

  /**
   * Private; bind reaches it only once all three lookups have returned views.
   */
  private V3FragmentChatroomlist2Binding(@NonNull FrameLayout rootView,
      @NonNull TextView idTvwHint, @NonNull RecyclerView v3ChatroomlistList,
      @NonNull SwipeRefreshLayout v3ChatroomlistRefresh) {
    this.rootView = rootView;
    this.idTvwHint = idTvwHint;
    this.v3ChatroomlistList = v3ChatroomlistList;
    this.v3ChatroomlistRefresh = v3ChatroomlistRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3FragmentChatroomlist2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3FragmentChatroomlist2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout's own root; parent only provides
    // layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.v3_fragment_chatroomlist2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3FragmentChatroomlist2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.id_tvw_hint;
      TextView idTvwHint = ViewBindings.findChildViewById(rootView, id);
      if (idTvwHint == null) {
        break missingId;
      }

      id = R.id.v3_chatroomlist_list;
      RecyclerView v3ChatroomlistList = ViewBindings.findChildViewById(rootView, id);
      if (v3ChatroomlistList == null) {
        break missingId;
      }

      // Example: if id_tvw_hint and the list are found but this lookup is null, id stays
      // R.id.v3_chatroomlist_refresh and the exception names it.
      id = R.id.v3_chatroomlist_refresh;
      SwipeRefreshLayout v3ChatroomlistRefresh = ViewBindings.findChildViewById(rootView, id);
      if (v3ChatroomlistRefresh == null) {
        break missingId;
      }

      // The given root must be a FrameLayout or this cast throws ClassCastException.
      return new V3FragmentChatroomlist2Binding((FrameLayout) rootView, idTvwHint,
          v3ChatroomlistList, v3ChatroomlistRefresh);
    }
    // id holds the failed lookup's id here, because each lookup reassigns it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

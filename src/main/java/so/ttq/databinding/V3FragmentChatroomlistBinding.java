/*
 * Wraps the v3_fragment_chatroomlist layout, whose root is a FrameLayout, and keeps typed
 * references to its RecyclerView and its SwipeRefreshLayout. inflate builds the view tree and
 * passes it to bind. bind looks up both children by id and creates the object only when both
 * exist, so the public fields are non-null once it returns. If either child is absent, bind throws
 * NullPointerException instead.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class V3FragmentChatroomlistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView v3ChatroomlistList;

  @NonNull
  public final SwipeRefreshLayout v3ChatroomlistRefresh;

  private V3FragmentChatroomlistBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView v3ChatroomlistList,
      @NonNull SwipeRefreshLayout v3ChatroomlistRefresh) {
    this.rootView = rootView;
    this.v3ChatroomlistList = v3ChatroomlistList;
    this.v3ChatroomlistRefresh = v3ChatroomlistRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3FragmentChatroomlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3FragmentChatroomlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root LayoutParams from that
    // container, with attachToRoot false. Attaching is done by the addView call below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.v3_fragment_chatroomlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3FragmentChatroomlistBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.v3_chatroomlist_list;
      RecyclerView v3ChatroomlistList = ViewBindings.findChildViewById(rootView, id);
      if (v3ChatroomlistList == null) {
        break missingId;
      }

      id = R.id.v3_chatroomlist_refresh;
      SwipeRefreshLayout v3ChatroomlistRefresh = ViewBindings.findChildViewById(rootView, id);
      if (v3ChatroomlistRefresh == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout. Any other root type throws
      // ClassCastException here, even after both children were found.
      return new V3FragmentChatroomlistBinding((FrameLayout) rootView, v3ChatroomlistList,
          v3ChatroomlistRefresh);
    }
    // id still holds the first id whose lookup failed. getResourceName returns package:type/entry,
    // so a missing refresh view is reported as ...:id/v3_chatroomlist_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

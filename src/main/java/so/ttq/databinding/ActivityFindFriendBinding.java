/*
 * Binds the activity_find_friend layout: a LinearLayout root holding a RecyclerView, a
 * BaseSwipeRefreshLaout and a PtrClassicFrameLayout. inflate builds the tree and calls bind. bind
 * looks up id_recyclerview, id_refreshlayout_02 and test_recycler_view_frame in that order. The
 * binding is built only when all three are found; otherwise bind throws NullPointerException with
 * the first missing id's resource name.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.loadmore.PtrClassicFrameLayout;
import so.ttq.ui.layout.BaseSwipeRefreshLaout;

public final class ActivityFindFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView idRecyclerview;

  @NonNull
  public final BaseSwipeRefreshLaout idRefreshlayout02;

  @NonNull
  public final PtrClassicFrameLayout testRecyclerViewFrame;

  /**
   * Private, so the only caller is bind, after all three null checks.
   */
  private ActivityFindFriendBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView idRecyclerview, @NonNull BaseSwipeRefreshLaout idRefreshlayout02,
      @NonNull PtrClassicFrameLayout testRecyclerViewFrame) {
    this.rootView = rootView;
    this.idRecyclerview = idRecyclerview;
    this.idRefreshlayout02 = idRefreshlayout02;
    this.testRecyclerViewFrame = testRecyclerViewFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here defers attachment to the addView call below, which runs only when attachToParent
    // is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_find_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindFriendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookup order decides the error. If id_recyclerview and test_recycler_view_frame are both
    // missing, only id_recyclerview is named.
    missingId: {
      id = R.id.id_recyclerview;
      RecyclerView idRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerview == null) {
        break missingId;
      }

      id = R.id.id_refreshlayout_02;
      // The result is assigned to the BaseSwipeRefreshLaout type, so a view with this id but of
      // another class throws ClassCastException here.
      BaseSwipeRefreshLaout idRefreshlayout02 = ViewBindings.findChildViewById(rootView, id);
      if (idRefreshlayout02 == null) {
        break missingId;
      }

      id = R.id.test_recycler_view_frame;
      PtrClassicFrameLayout testRecyclerViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (testRecyclerViewFrame == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityFindFriendBinding((LinearLayout) rootView, idRecyclerview,
          idRefreshlayout02, testRecyclerViewFrame);
    }
    // Converts the failed id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the aty_vl_reply layout. bind finds a FrameLayout, a status ImageView, a RecyclerView and
 * a SwipeRefreshLayout by id and stores them in public final fields next to the LinearLayout root.
 * The two inflate overloads build the tree and delegate to bind, so every path yields either a
 * fully populated binding or a NullPointerException naming the first missing id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * A view binding for the {@link android.widget.LinearLayout} class
 */
public final class AtyVlReplyBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout fragmentEdit;

  public final ImageView idImageviewStatus;

  public final RecyclerView recyclerview;

  /**
   * Holds the SwipeRefreshLayout found by id; the binding does not connect it to recyclerview, so
   * any refresh wiring is left to the caller.
   */
  public final SwipeRefreshLayout swipeRefreshLayout;

  private AtyVlReplyBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentEdit,
      @NonNull ImageView idImageviewStatus, @NonNull RecyclerView recyclerview,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.fragmentEdit = fragmentEdit;
    this.idImageviewStatus = idImageviewStatus;
    this.recyclerview = recyclerview;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyVlReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyVlReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the layout's own top view, not parent, because attachToRoot is false.
    View root = inflater.inflate(R.layout.aty_vl_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyVlReplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.fragment_edit;
      FrameLayout fragmentEdit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEdit == null) {
        break missingId;
      }

      id = R.id.id_imageview_status;
      ImageView idImageviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (idImageviewStatus == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // Lookups go in declaration order; if recyclerview is absent, id holds R.id.recyclerview
      // when the block is left, and swipeRefreshLayout is never checked.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Only reached when all four views were found; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new AtyVlReplyBinding((LinearLayout) rootView, fragmentEdit, idImageviewStatus,
          recyclerview, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

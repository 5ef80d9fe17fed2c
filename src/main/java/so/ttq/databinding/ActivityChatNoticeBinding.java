/*
 * Binds the activity_chat_notice layout, a LinearLayout root with five required children, to typed
 * fields. The inflate overloads build the tree and pass its root to bind. bind looks up each child
 * by id in order, then either constructs the binding or throws, naming the first id it could not
 * find.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import so.ttq.R;
import so.ttq.v4.custom.title.TitleView;

public final class ActivityChatNoticeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llLoadMore;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final SmartRefreshLayout srlView;

  @NonNull
  public final TitleView titleView;

  /**
   * Private, so instances exist only through bind, after all five lookups were checked for null.
   */
  private ActivityChatNoticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout llLoadMore, @NonNull RecyclerView rvView,
      @NonNull SmartRefreshLayout srlView, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.llLoadMore = llLoadMore;
    this.rvView = rvView;
    this.srlView = srlView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a standalone tree with no parent, so nothing is attached and no container layout
    // params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root that bind needs. Attaching
    // happens by hand below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id being searched when a check fails. For example, with iv_empty and
    // ll_load_more found but rv_view absent, the message names rv_view, and srl_view and
    // title_view are never looked up.
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ll_load_more;
      LinearLayout llLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (llLoadMore == null) {
        break missingId;
      }

      id = R.id.rv_view;
      RecyclerView rvView = ViewBindings.findChildViewById(rootView, id);
      if (rvView == null) {
        break missingId;
      }

      id = R.id.srl_view;
      // The assignment casts the lookup result, so a view of a different type under srl_view
      // throws ClassCastException instead of being treated as missing.
      SmartRefreshLayout srlView = ViewBindings.findChildViewById(rootView, id);
      if (srlView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout means bind fails with ClassCastException if the given
      // root is any other view type.
      return new ActivityChatNoticeBinding((LinearLayout) rootView, ivEmpty, llLoadMore, rvView,
          srlView, titleView);
    }
    // Reached only through a break; builds the message from the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the short_video_fragment layout, whose root is a ConstraintLayout, to six typed children:
 * four views whose ids start with empty, a SmartRefreshLayout and a RecyclerView. inflate creates
 * the tree and forwards it to bind, which searches for the six children by id in field order and
 * builds the holder only if every one is found. Any absent id ends the bind with a
 * NullPointerException, so callers never get a binding with a null field.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import so.ttq.R;

/**
 * 这个类实现了要求的接口{@link androidx.viewbinding.ViewBinding}.
 */
public final class ShortVideoFragmentBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return it without a cast at the call site.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyIp;

  @NonNull
  public final LinearLayout emptyNetLayout;

  @NonNull
  public final TextView emptyRefresh;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView shortVideoList;

  private ShortVideoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyIp, @NonNull LinearLayout emptyNetLayout,
      @NonNull TextView emptyRefresh, @NonNull TextView emptyText,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView shortVideoList) {
    this.rootView = rootView;
    this.emptyIp = emptyIp;
    this.emptyNetLayout = emptyNetLayout;
    this.emptyRefresh = emptyRefresh;
    this.emptyText = emptyText;
    this.refreshLayout = refreshLayout;
    this.shortVideoList = shortVideoList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the inflater does not attach the root itself, and parent, if given, only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.short_video_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortVideoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is empty_ip, empty_net_layout, empty_refresh, empty_text, refresh_layout,
    // short_video_list; the first one missing stops the search and is the one named, since id was
    // set just before its lookup.
    missingId: {
      id = R.id.empty_ip;
      ImageView emptyIp = ViewBindings.findChildViewById(rootView, id);
      if (emptyIp == null) {
        break missingId;
      }

      id = R.id.empty_net_layout;
      LinearLayout emptyNetLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyNetLayout == null) {
        break missingId;
      }

      id = R.id.empty_refresh;
      TextView emptyRefresh = ViewBindings.findChildViewById(rootView, id);
      if (emptyRefresh == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.short_video_list;
      RecyclerView shortVideoList = ViewBindings.findChildViewById(rootView, id);
      if (shortVideoList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ShortVideoFragmentBinding((ConstraintLayout) rootView, emptyIp, emptyNetLayout,
          emptyRefresh, emptyText, refreshLayout, shortVideoList);
    }
    // Resolves the int id to its resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

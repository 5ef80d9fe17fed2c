/*
 * Gives typed access to the seven views of the activity_bgsearch layout under a LinearLayout root:
 * a toolbar, a RecyclerView, a BgSearchKeysLayout, a MySearchView, two TextViews and an ImageView.
 * inflate builds the tree and passes the root to bind. bind searches for each child in declaration
 * order and either wraps them all in a new binding or throws naming the first absent id. Callers
 * reach the views through the public final fields and the root through getRoot.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.layout.BgSearchKeysLayout;
import so.ttq.ui.weiget.MySearchView;

public final class ActivityBgsearchBinding implements ViewBinding {
  /**
   * Returned unchanged by every getRoot call; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar idToolbar;

  @NonNull
  public final RecyclerView rcvBgs;

  @NonNull
  public final BgSearchKeysLayout searchKeys;

  @NonNull
  public final MySearchView searchView;

  @NonNull
  public final TextView tvwCancel;

  /**
   * Declared as an ImageView, unlike the TextView fields around it; bind requires the tvw_empty
   * view to have that type.
   */
  @NonNull
  public final ImageView tvwEmpty;

  @NonNull
  public final TextView tvwSearchDescribe;

  private ActivityBgsearchBinding(@NonNull LinearLayout rootView, @NonNull Toolbar idToolbar,
      @NonNull RecyclerView rcvBgs, @NonNull BgSearchKeysLayout searchKeys,
      @NonNull MySearchView searchView, @NonNull TextView tvwCancel, @NonNull ImageView tvwEmpty,
      @NonNull TextView tvwSearchDescribe) {
    this.rootView = rootView;
    this.idToolbar = idToolbar;
    this.rcvBgs = rcvBgs;
    this.searchKeys = searchKeys;
    this.searchView = searchView;
    this.tvwCancel = tvwCancel;
    this.tvwEmpty = tvwEmpty;
    this.tvwSearchDescribe = tvwSearchDescribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBgsearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBgsearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself rather than the
    // parent. If attaching is asked for, it follows through addView.
    View root = inflater.inflate(R.layout.activity_bgsearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBgsearchBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.id_toolbar;
      Toolbar idToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idToolbar == null) {
        break missingId;
      }

      id = R.id.rcv_bgs;
      RecyclerView rcvBgs = ViewBindings.findChildViewById(rootView, id);
      if (rcvBgs == null) {
        break missingId;
      }

      id = R.id.search_keys;
      // findChildViewById is generic, so the cast to BgSearchKeysLayout happens at this
      // assignment. A search_keys view of another class throws ClassCastException here rather than
      // breaking to the missing-id path.
      BgSearchKeysLayout searchKeys = ViewBindings.findChildViewById(rootView, id);
      if (searchKeys == null) {
        break missingId;
      }

      id = R.id.search_view;
      MySearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tvw_cancel;
      TextView tvwCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvwCancel == null) {
        break missingId;
      }

      id = R.id.tvw_empty;
      ImageView tvwEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvwEmpty == null) {
        break missingId;
      }

      id = R.id.tvw_search_describe;
      TextView tvwSearchDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvwSearchDescribe == null) {
        break missingId;
      }

      return new ActivityBgsearchBinding((LinearLayout) rootView, idToolbar, rcvBgs, searchKeys,
          searchView, tvwCancel, tvwEmpty, tvwSearchDescribe);
    }
    // Reached only through a break, where id is the first of the seven ids not found. For example,
    // with id_toolbar and rcv_bgs present but search_keys absent, the message names search_keys.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

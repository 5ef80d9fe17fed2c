/*
 * Provides typed references into the activity_add_food layout: a LinearLayout root and ten
 * required views, among them an AppBarLayout, a Toolbar, a RecyclerView and the custom SearchView
 * and NotifyCountTextView. inflate produces the view tree and passes it to bind. bind resolves the
 * ten ids one after another and either returns a binding holding all of them or throws,
 * identifying the first id it could not find. Fields are final and set once, so holders of a
 * binding see a fixed set of views.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import so.ttq.R;
import so.ttq.ui.weiget.NotifyCountTextView;
import so.ttq.ui.weiget.SearchView;

/**
 * {@link ViewBinding} for {@link R.layout#activity_add_food}
 */
public final class ActivityAddFoodBinding implements ViewBinding {
  /**
   * Returned by getRoot; comes from casting bind's argument, so the layout root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final SearchView etSearch;

  @NonNull
  public final ImageView ivwDelete;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvwAdd;

  @NonNull
  public final NotifyCountTextView tvwCount;

  @NonNull
  public final TextView tvwMycollect;

  @NonNull
  public final TextView tvwSearch;

  /**
   * Stores views only; bind has already verified that none is null.
   */
  private ActivityAddFoodBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarlayout, @NonNull SearchView etSearch,
      @NonNull ImageView ivwDelete, @NonNull RecyclerView rcv, @NonNull AppCompatTextView titleTv,
      @NonNull Toolbar toolbar, @NonNull TextView tvwAdd, @NonNull NotifyCountTextView tvwCount,
      @NonNull TextView tvwMycollect, @NonNull TextView tvwSearch) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.etSearch = etSearch;
    this.ivwDelete = ivwDelete;
    this.rcv = rcv;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.tvwAdd = tvwAdd;
    this.tvwCount = tvwCount;
    this.tvwMycollect = tvwMycollect;
    this.tvwSearch = tvwSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not resolved against a container and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; since attachToRoot is false the returned
    // view is the layout root, which bind expects.
    View root = inflater.inflate(R.layout.activity_add_food, parent, false);
    // If attachToParent is true, parent must be non-null because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFoodBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a null result breaks out of this block, id
    // names the view that was missing.
    missingId: {
      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.et_search;
      // The custom SearchView and NotifyCountTextView are looked up like the platform widgets; a
      // view of another class under the same id fails the assignment with a ClassCastException.
      SearchView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivw_delete;
      ImageView ivwDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivwDelete == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvw_add;
      TextView tvwAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvwAdd == null) {
        break missingId;
      }

      id = R.id.tvw_count;
      NotifyCountTextView tvwCount = ViewBindings.findChildViewById(rootView, id);
      if (tvwCount == null) {
        break missingId;
      }

      id = R.id.tvw_mycollect;
      TextView tvwMycollect = ViewBindings.findChildViewById(rootView, id);
      if (tvwMycollect == null) {
        break missingId;
      }

      id = R.id.tvw_search;
      TextView tvwSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvwSearch == null) {
        break missingId;
      }

      // Only reached when all ten views were found.
      return new ActivityAddFoodBinding((LinearLayout) rootView, appbarlayout, etSearch, ivwDelete,
          rcv, titleTv, toolbar, tvwAdd, tvwCount, tvwMycollect, tvwSearch);
    }
    // For example, a layout without tvw_count but with the six earlier ids fails at the eighth
    // check, and the message names tvw_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_foodlib_foodlist layout as a LinearLayout root and five required children,
 * among them an ExpandableStickyListHeadersListView from the sticky-list-headers library. Both
 * inflate overloads end in bind. bind resolves the ids in field order and either returns a fully
 * populated binding or throws a NullPointerException naming the first id it could not find.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;

import so.ttq.R;

public final class ActivityFoodlibFoodlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final ExpandableStickyListHeadersListView idListview01;

  @NonNull
  public final TextView idTextviewHint;

  @NonNull
  public final TextView tvCommonlyUsed;

  @NonNull
  public final TextView tvNoCommonlyUsed;

  /**
   * Reached only from bind, once all five lookups have returned non-null views.
   */
  private ActivityFoodlibFoodlistBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarlayout,
      @NonNull ExpandableStickyListHeadersListView idListview01,
      @NonNull TextView idTextviewHint, @NonNull TextView tvCommonlyUsed,
      @NonNull TextView tvNoCommonlyUsed) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.idListview01 = idListview01;
    this.idTextviewHint = idTextviewHint;
    this.tvCommonlyUsed = tvCommonlyUsed;
    this.tvNoCommonlyUsed = tvNoCommonlyUsed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoodlibFoodlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoodlibFoodlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params suited to
    // that parent; attachToParent set to true then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_foodlib_foodlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoodlibFoodlistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break here skips the constructor call and lands on the throw, so a binding is never built
    // with a missing view.
    missingId: {
      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.id_listview_01;
      // The generic lookup casts on assignment, so an id that belongs to a view of some other
      // class fails with ClassCastException rather than at a null check.
      ExpandableStickyListHeadersListView idListview01 = ViewBindings.findChildViewById(rootView, id);
      if (idListview01 == null) {
        break missingId;
      }

      id = R.id.id_textview_hint;
      TextView idTextviewHint = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewHint == null) {
        break missingId;
      }

      id = R.id.tv_commonly_used;
      TextView tvCommonlyUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonlyUsed == null) {
        break missingId;
      }

      id = R.id.tv_no_commonly_used;
      TextView tvNoCommonlyUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCommonlyUsed == null) {
        break missingId;
      }

      // bind requires its argument to be a LinearLayout, since this cast would otherwise throw.
      return new ActivityFoodlibFoodlistBinding((LinearLayout) rootView, appbarlayout, idListview01,
          idTextviewHint, tvCommonlyUsed, tvNoCommonlyUsed);
    }
    // getResourceName turns the numeric id into a package:id/name string. For example, a layout
    // without tv_no_commonly_used passes the four earlier lookups and yields a message ending in
    // id/tv_no_commonly_used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

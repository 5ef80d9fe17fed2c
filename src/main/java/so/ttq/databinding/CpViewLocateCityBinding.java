/*
 * Wraps the cp_view_locate_city layout, a LinearLayout root holding an inner LinearLayout and a
 * TextView. The inflate overloads build the tree and hand its root to bind. bind looks up
 * layout_locate and then tv_located_city in that order, stops at the first one absent, and
 * otherwise constructs the binding with final references to all three views.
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

import so.ttq.R;

/**
 * A view binding implementation for {@link so.ttq.R.layout#cp_view_locate_city cp_view_locate_city.xml}.
 */
public final class CpViewLocateCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested LinearLayout distinct from the root; it is found by ID under rootView rather than
   * being rootView itself.
   */
  @NonNull
  public final LinearLayout layoutLocate;

  @NonNull
  public final TextView tvLocatedCity;

  private CpViewLocateCityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutLocate, @NonNull TextView tvLocatedCity) {
    this.rootView = rootView;
    this.layoutLocate = layoutLocate;
    this.tvLocatedCity = tvLocatedCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpViewLocateCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpViewLocateCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is this layout's root; addView then
    // attaches it, requiring a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cp_view_locate_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpViewLocateCityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookup order decides which ID is reported: if both children are absent, only layout_locate
    // appears in the message, because the block breaks on the first failure.
    missingId: {
      id = R.id.layout_locate;
      LinearLayout layoutLocate = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocate == null) {
        break missingId;
      }

      id = R.id.tv_located_city;
      TextView tvLocatedCity = ViewBindings.findChildViewById(rootView, id);
      if (tvLocatedCity == null) {
        break missingId;
      }

      // Succeeds only when the root is a LinearLayout; another root type throws ClassCastException
      // here.
      return new CpViewLocateCityBinding((LinearLayout) rootView, layoutLocate, tvLocatedCity);
    }
    // The stored ID is converted to its package:type/entry name so the exception identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

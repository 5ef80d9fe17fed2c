/*
 * Binds the item_bottom_filter layout, whose LinearLayout root holds a TextView, a nested
 * LinearLayout and an ImageView, to typed fields. inflate builds the tree, optionally attaches it
 * to a parent, and hands the root to bind. bind searches for filter_name, id_linearlayout_01 and
 * small_filter in that order, stopping at the first absent one and throwing with its resource
 * name. Otherwise it wraps the root and the three views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemBottomFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterName;

  @NonNull
  public final LinearLayout idLinearlayout01;

  @NonNull
  public final ImageView smallFilter;

  private ItemBottomFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView filterName,
      @NonNull LinearLayout idLinearlayout01, @NonNull ImageView smallFilter) {
    this.rootView = rootView;
    this.filterName = filterName;
    this.idLinearlayout01 = idLinearlayout01;
    this.smallFilter = smallFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bottom_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomFilterBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error below.
    int id;
    // id is reassigned before each search, so after a break it holds exactly the failed id. For
    // example, a missing small_filter yields a message ending in id/small_filter.
    missingId: {
      id = R.id.filter_name;
      TextView filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      id = R.id.id_linearlayout_01;
      LinearLayout idLinearlayout01 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearlayout01 == null) {
        break missingId;
      }

      id = R.id.small_filter;
      ImageView smallFilter = ViewBindings.findChildViewById(rootView, id);
      if (smallFilter == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ItemBottomFilterBinding((LinearLayout) rootView, filterName, idLinearlayout01,
          smallFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

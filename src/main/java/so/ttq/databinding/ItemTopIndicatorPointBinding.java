/*
 * Binds the top indicator point layout, a FrameLayout root with two required ImageViews under ids
 * tv and tv1. Both inflate overloads inflate the layout and delegate to bind. bind searches tv
 * first, then tv1, and throws NullPointerException with the resource name of the first one
 * missing. The resulting object holds only these references.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemTopIndicatorPointBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView tv;

  @NonNull
  public final ImageView tv1;

  private ItemTopIndicatorPointBinding(@NonNull FrameLayout rootView, @NonNull ImageView tv,
      @NonNull ImageView tv1) {
    this.rootView = rootView;
    this.tv = tv;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopIndicatorPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent shapes the root's layout params even without attaching. With attachToParent
   * true, the parent must be non-null for addView to succeed.
   */
  @NonNull
  public static ItemTopIndicatorPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_top_indicator_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopIndicatorPointBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      // Order matters for the report: if both tv and tv1 are absent, the exception names tv,
      // because the block breaks before tv1 is searched.
      id = R.id.tv;
      ImageView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv1;
      ImageView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Any other class fails on this cast with ClassCastException
      // after both lookups have passed.
      return new ItemTopIndicatorPointBinding((FrameLayout) rootView, tv, tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_foodlib_search layout to typed fields, so callers reach two
 * LinearLayouts and two RecyclerViews without looking them up. Both inflate overloads end in bind.
 * Bind checks each required id under the root and builds the instance only when all four are
 * found; otherwise it throws, naming the first id it could not find. Every instance therefore
 * holds non-null references into one inflated tree, and getRoot returns that tree's top view for
 * setContentView or for adding to a container.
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

/**
 * A view binding for resource layout file {@code res/layout/activity_foodlib_search.xml}.
 */
public final class ActivityFoodlibSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idLinearlayout01;

  @NonNull
  public final LinearLayout idLinearlayout02;

  @NonNull
  public final RecyclerView idRecyclerview1;

  @NonNull
  public final RecyclerView idRecyclerview2;

  /**
   * Private, so bind is the only way to build one; that is what lets every field be non-null.
   */
  private ActivityFoodlibSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idLinearlayout01, @NonNull LinearLayout idLinearlayout02,
      @NonNull RecyclerView idRecyclerview1, @NonNull RecyclerView idRecyclerview2) {
    this.rootView = rootView;
    this.idLinearlayout01 = idLinearlayout01;
    this.idLinearlayout02 = idLinearlayout02;
    this.idRecyclerview1 = idRecyclerview1;
    this.idRecyclerview2 = idRecyclerview2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoodlibSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoodlibSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params, and
    // attaching is done by hand below. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_foodlib_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoodlibSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a break leaves the block, id still names
    // the view that was not found. Checks run in field order and stop at the first miss.
    missingId: {
      id = R.id.id_linearlayout_01;
      LinearLayout idLinearlayout01 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearlayout01 == null) {
        break missingId;
      }

      id = R.id.id_linearlayout_02;
      LinearLayout idLinearlayout02 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearlayout02 == null) {
        break missingId;
      }

      id = R.id.id_recyclerview_1;
      RecyclerView idRecyclerview1 = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerview1 == null) {
        break missingId;
      }

      id = R.id.id_recyclerview_2;
      RecyclerView idRecyclerview2 = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerview2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityFoodlibSearchBinding((LinearLayout) rootView, idLinearlayout01,
          idLinearlayout02, idRecyclerview1, idRecyclerview2);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, for
    // example ending in id_recyclerview_2 when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

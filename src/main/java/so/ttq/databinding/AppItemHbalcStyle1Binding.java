/*
 * Wraps one inflated item layout whose root is a LinearLayoutCompat and hands out typed references
 * to seven of its descendant views. Callers either inflate through one of the two inflate methods,
 * which both end in bind, or pass an existing root straight to bind. bind resolves each child by
 * id once, in a fixed order. The references then stay in final fields for the life of the binding,
 * so later code reads fields instead of searching the tree again.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;

import so.ttq.R;
import so.ttq.ui.layout.RectVariableFrameLayout;

public final class AppItemHbalcStyle1Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RectVariableFrameLayout appItemDel;

  @NonNull
  public final AppCompatImageView appItemImv;

  @NonNull
  public final SwipeLayout appItemSwipeLayout;

  @NonNull
  public final AppCompatTextView appItemTv1;

  @NonNull
  public final AppCompatTextView appItemTv2;

  @NonNull
  public final AppCompatTextView appItemTv3;

  @NonNull
  public final RectVariableFrameLayout appItemUpdate;

  /**
   * Private so that instances only come from bind, which has already checked that none of the view
   * arguments is null.
   */
  private AppItemHbalcStyle1Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull RectVariableFrameLayout appItemDel, @NonNull AppCompatImageView appItemImv,
      @NonNull SwipeLayout appItemSwipeLayout, @NonNull AppCompatTextView appItemTv1,
      @NonNull AppCompatTextView appItemTv2, @NonNull AppCompatTextView appItemTv3,
      @NonNull RectVariableFrameLayout appItemUpdate) {
    this.rootView = rootView;
    this.appItemDel = appItemDel;
    this.appItemImv = appItemImv;
    this.appItemSwipeLayout = appItemSwipeLayout;
    this.appItemTv1 = appItemTv1;
    this.appItemTv2 = appItemTv2;
    this.appItemTv3 = appItemTv3;
    this.appItemUpdate = appItemUpdate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemHbalcStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false, so the root gets no
    // layout params from a parent and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemHbalcStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so a given parent only supplies layout params
    // and attaching is done separately below. With attachToParent true the parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.app_item_hbalc_style_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemHbalcStyle1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id on the first missing view in
    // this order. For example, if app_item_del is found but app_item_imv is not, the checks stop
    // there and the exception names app_item_imv.
    missingId: {
      id = R.id.app_item_del;
      RectVariableFrameLayout appItemDel = ViewBindings.findChildViewById(rootView, id);
      if (appItemDel == null) {
        break missingId;
      }

      id = R.id.app_item_imv;
      AppCompatImageView appItemImv = ViewBindings.findChildViewById(rootView, id);
      if (appItemImv == null) {
        break missingId;
      }

      id = R.id.app_item_swipe_layout;
      SwipeLayout appItemSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (appItemSwipeLayout == null) {
        break missingId;
      }

      id = R.id.app_item_tv_1;
      AppCompatTextView appItemTv1 = ViewBindings.findChildViewById(rootView, id);
      if (appItemTv1 == null) {
        break missingId;
      }

      id = R.id.app_item_tv_2;
      AppCompatTextView appItemTv2 = ViewBindings.findChildViewById(rootView, id);
      if (appItemTv2 == null) {
        break missingId;
      }

      id = R.id.app_item_tv_3;
      AppCompatTextView appItemTv3 = ViewBindings.findChildViewById(rootView, id);
      if (appItemTv3 == null) {
        break missingId;
      }

      id = R.id.app_item_update;
      RectVariableFrameLayout appItemUpdate = ViewBindings.findChildViewById(rootView, id);
      if (appItemUpdate == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast still throws ClassCastException if
      // the root is not a LinearLayoutCompat.
      return new AppItemHbalcStyle1Binding((LinearLayoutCompat) rootView, appItemDel, appItemImv,
          appItemSwipeLayout, appItemTv1, appItemTv2, appItemTv3, appItemUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_child_dy_bg layout, keeping its LinearLayout root and three required TextViews:
 * tvw_bg_time, tvw_bg_value and tvw_current. Both inflate overloads funnel into bind, which can
 * also be called on an already inflated view. All references are final, so the binding reflects
 * only the tree it was given at creation.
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

public final class ItemChildDyBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvwBgTime;

  @NonNull
  public final TextView tvwBgValue;

  @NonNull
  public final TextView tvwCurrent;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private ItemChildDyBgBinding(@NonNull LinearLayout rootView, @NonNull TextView tvwBgTime,
      @NonNull TextView tvwBgValue, @NonNull TextView tvwCurrent) {
    this.rootView = rootView;
    this.tvwBgTime = tvwBgTime;
    this.tvwBgValue = tvwBgValue;
    this.tvwCurrent = tvwCurrent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildDyBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. The inflater is told not to attach, so bind
   * receives the layout root.
   */
  @NonNull
  public static ItemChildDyBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_child_dy_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildDyBgBinding bind(@NonNull View rootView) {
    // Lookups run in the order time, value, current. If, for example, both tvw_bg_value and
    // tvw_current are missing, only tvw_bg_value is reported, because the first failed lookup
    // breaks out.
    int id;
    missingId: {
      id = R.id.tvw_bg_time;
      TextView tvwBgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvwBgTime == null) {
        break missingId;
      }

      id = R.id.tvw_bg_value;
      TextView tvwBgValue = ViewBindings.findChildViewById(rootView, id);
      if (tvwBgValue == null) {
        break missingId;
      }

      id = R.id.tvw_current;
      TextView tvwCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvwCurrent == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a LinearLayout.
      return new ItemChildDyBgBinding((LinearLayout) rootView, tvwBgTime, tvwBgValue, tvwCurrent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

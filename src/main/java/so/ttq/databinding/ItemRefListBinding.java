/*
 * Gives typed access to the views of the item_ref_list layout, a LinearLayout root that holds two
 * TextViews. Both inflate overloads end in bind, which looks up each child by id in a fixed order
 * and throws if one is absent, so a binding is never built with a null field.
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

public final class ItemRefListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvwBgTime;

  @NonNull
  public final TextView tvwBgValue;

  private ItemRefListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvwBgTime,
      @NonNull TextView tvwBgValue) {
    this.rootView = rootView;
    this.tvwBgTime = tvwBgTime;
    this.tvwBgValue = tvwBgValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters;
    // attaching happens below, and attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_ref_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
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

      // Reached only when both lookups succeed; the cast throws ClassCastException if the layout's
      // root is not a LinearLayout.
      return new ItemRefListBinding((LinearLayout) rootView, tvwBgTime, tvwBgValue);
    }
    // id still holds the lookup that failed: if tvw_bg_time is found but tvw_bg_value is not, the
    // message names tvw_bg_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_color_list2 layout, whose root is a RelativeLayout. It holds a CheckBox, a
 * TextView and a plain View found at v_indicator. inflate builds the tree, and bind resolves the
 * three children, throwing a NullPointerException that names the first missing id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemColorList2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbx;

  @NonNull
  public final TextView tvwDay;

  /**
   * Typed as plain View, so a view of any class with the id v_indicator satisfies the lookup.
   */
  @NonNull
  public final View vIndicator;

  private ItemColorList2Binding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbx,
      @NonNull TextView tvwDay, @NonNull View vIndicator) {
    this.rootView = rootView;
    this.cbx = cbx;
    this.tvwDay = tvwDay;
    this.vIndicator = vIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. The inflater does not attach, so bind gets the
   * layout root.
   */
  @NonNull
  public static ItemColorList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_color_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorList2Binding bind(@NonNull View rootView) {
    // Lookups run in the order cbx, tvw_day, v_indicator. If cbx is missing, the message names cbx
    // and the other two ids are never looked up.
    int id;
    missingId: {
      id = R.id.cbx;
      CheckBox cbx = ViewBindings.findChildViewById(rootView, id);
      if (cbx == null) {
        break missingId;
      }

      id = R.id.tvw_day;
      TextView tvwDay = ViewBindings.findChildViewById(rootView, id);
      if (tvwDay == null) {
        break missingId;
      }

      id = R.id.v_indicator;
      View vIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root. A LinearLayout root here throws ClassCastException.
      return new ItemColorList2Binding((RelativeLayout) rootView, cbx, tvwDay, vIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_color_list_horizontal layout, whose root is a RelativeLayout, to typed fields for
 * its check box, day text and indicator view. Both inflate overloads funnel into bind, which finds
 * the three children in a fixed order and throws on the first one that is absent.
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

import so.ttq.R;

public final class ItemColorListHorizontalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbx;

  @NonNull
  public final TextView tvwDay;

  /**
   * Declared as plain View, so any view type under v_indicator binds; callers must cast it to use
   * anything beyond View methods.
   */
  @NonNull
  public final View vIndicator;

  private ItemColorListHorizontalBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbx,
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
  public static ItemColorListHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorListHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's own root; when attachToParent is true the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_color_list_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorListHorizontalBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cbx;
      CheckBox cbx = rootView.findViewById(id);
      if (cbx == null) {
        break missingId;
      }

      id = R.id.tvw_day;
      TextView tvwDay = rootView.findViewById(id);
      if (tvwDay == null) {
        break missingId;
      }

      id = R.id.v_indicator;
      View vIndicator = rootView.findViewById(id);
      if (vIndicator == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, otherwise ClassCastException.
      return new ItemColorListHorizontalBinding((RelativeLayout) rootView, cbx, tvwDay, vIndicator);
    }
    // With cbx present but tvw_day absent, the break leaves id at R.id.tvw_day, and the exception
    // carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

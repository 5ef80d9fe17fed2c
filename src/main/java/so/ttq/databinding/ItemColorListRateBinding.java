/*
 * Binds the item_color_list_rate layout, a RelativeLayout root holding a day text view and an
 * indicator, to typed fields. inflate routes to bind, which resolves both children or throws
 * naming the first one not found.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;

public final class ItemColorListRateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvwDay;

  /**
   * Uses the same v_indicator id as the horizontal colour item, but here the view must be an
   * ImageView; the generic findViewById result is cast on assignment.
   */
  @NonNull
  public final ImageView vIndicator;

  private ItemColorListRateBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvwDay,
      @NonNull ImageView vIndicator) {
    this.rootView = rootView;
    this.tvwDay = tvwDay;
    this.vIndicator = vIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorListRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorListRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; the parent, if any, only shapes layout
    // params and must be non-null when attaching.
    View root = inflater.inflate(R.layout.item_color_list_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorListRateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tvw_day;
      TextView tvwDay = rootView.findViewById(id);
      if (tvwDay == null) {
        break missingId;
      }

      id = R.id.v_indicator;
      ImageView vIndicator = rootView.findViewById(id);
      if (vIndicator == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new ItemColorListRateBinding((RelativeLayout) rootView, tvwDay, vIndicator);
    }
    // If tvw_day is missing, the break happens before v_indicator is searched, so only tvw_day is
    // reported even when both views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the chart_pop2 layout: a LinearLayout root with three TextViews held in tvBloodSugar,
 * tvStatus and tvTime. inflate builds the tree and passes the root to bind. bind resolves the
 * three IDs in that order and either constructs the binding or throws, naming the first ID it
 * could not find.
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

public final class ChartPop2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBloodSugar;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ChartPop2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvBloodSugar,
      @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvBloodSugar = tvBloodSugar;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartPop2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartPop2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get LayoutParams. Attaching is left to the addView below, so
    // that root stays the layout's own top view.
    View root = inflater.inflate(R.layout.chart_pop2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartPop2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // If tv_blood_sugar is present but tv_status is absent, the break leaves id at tv_status and
    // the lookup of tv_time never runs.
    missingId: {
      id = R.id.tv_blood_sugar;
      TextView tvBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodSugar == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other type throws
      // ClassCastException.
      return new ChartPop2Binding((LinearLayout) rootView, tvBloodSugar, tvStatus, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

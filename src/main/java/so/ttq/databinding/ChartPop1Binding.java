/*
 * Holds four TextViews of the chart_pop1 layout (tvwBgTitle, tvwTime, tvwTimeTitle and tvwValue)
 * under a LinearLayout root. inflate produces the tree and defers to bind. bind looks up each
 * TextView by ID and builds the instance only after all four are found; otherwise it throws with
 * the first missing resource name. The view references are fixed at construction, so changing the
 * displayed text means setting it on these fields rather than rebinding.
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

public final class ChartPop1Binding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view a caller adds to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvwBgTitle;

  @NonNull
  public final TextView tvwTime;

  @NonNull
  public final TextView tvwTimeTitle;

  @NonNull
  public final TextView tvwValue;

  private ChartPop1Binding(@NonNull LinearLayout rootView, @NonNull TextView tvwBgTitle,
      @NonNull TextView tvwTime, @NonNull TextView tvwTimeTitle, @NonNull TextView tvwValue) {
    this.rootView = rootView;
    this.tvwBgTitle = tvwBgTitle;
    this.tvwTime = tvwTime;
    this.tvwTimeTitle = tvwTimeTitle;
    this.tvwValue = tvwValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartPop1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartPop1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chart_pop1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root was inflated detached, so bind sees the same view whether or not it was then added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ChartPop1Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.tvw_bg_title;
      TextView tvwBgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwBgTitle == null) {
        break missingId;
      }

      id = R.id.tvw_time;
      TextView tvwTime = ViewBindings.findChildViewById(rootView, id);
      if (tvwTime == null) {
        break missingId;
      }

      id = R.id.tvw_time_title;
      TextView tvwTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvw_value;
      TextView tvwValue = ViewBindings.findChildViewById(rootView, id);
      if (tvwValue == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, which is what lets every field carry
      // @NonNull.
      return new ChartPop1Binding((LinearLayout) rootView, tvwBgTitle, tvwTime, tvwTimeTitle,
          tvwValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

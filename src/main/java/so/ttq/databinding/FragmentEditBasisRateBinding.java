/*
 * Binds the fragment_edit_basis_rate layout to its LinearLayout root and three views: an
 * EditBasisRateChartView, a RecyclerView and a TextView. inflate creates the tree and passes it to
 * bind, which finds the three ids in order and constructs the binding only if all are present;
 * otherwise it throws NullPointerException naming the first absent id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.v3.ui.widget.chart.EditBasisRateChartView;

public final class FragmentEditBasisRateBinding implements ViewBinding {
  /**
   * Holds the view given to bind after its cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditBasisRateChartView idEditBasisRateChart;

  @NonNull
  public final RecyclerView idEditBasisRateRecyclerview;

  @NonNull
  public final TextView idEditBasisRateTotalRate;

  /**
   * Private and called only from bind, so all three view arguments are known to be non-null.
   */
  private FragmentEditBasisRateBinding(@NonNull LinearLayout rootView,
      @NonNull EditBasisRateChartView idEditBasisRateChart,
      @NonNull RecyclerView idEditBasisRateRecyclerview,
      @NonNull TextView idEditBasisRateTotalRate) {
    this.rootView = rootView;
    this.idEditBasisRateChart = idEditBasisRateChart;
    this.idEditBasisRateRecyclerview = idEditBasisRateRecyclerview;
    this.idEditBasisRateTotalRate = idEditBasisRateTotalRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditBasisRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditBasisRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the top view's layout parameters can be built for it; attaching
    // is left to the explicit addView, which keeps root pointing at the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_edit_basis_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditBasisRateBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.id_edit_basis_rate_chart;
      // The chart is checked first, so if it and the total-rate text are both missing, the error
      // names id_edit_basis_rate_chart.
      EditBasisRateChartView idEditBasisRateChart = ViewBindings.findChildViewById(rootView, id);
      if (idEditBasisRateChart == null) {
        break missingId;
      }

      id = R.id.id_edit_basis_rate_recyclerview;
      RecyclerView idEditBasisRateRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (idEditBasisRateRecyclerview == null) {
        break missingId;
      }

      id = R.id.id_edit_basis_rate_total_rate;
      TextView idEditBasisRateTotalRate = ViewBindings.findChildViewById(rootView, id);
      if (idEditBasisRateTotalRate == null) {
        break missingId;
      }

      // Even with all three views found, a top view of any type other than LinearLayout makes this
      // cast throw ClassCastException.
      return new FragmentEditBasisRateBinding((LinearLayout) rootView, idEditBasisRateChart,
          idEditBasisRateRecyclerview, idEditBasisRateTotalRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the fifteen children of the fragment_chartdata_ble layout, fourteen
 * views and one nested binding, each checked once so callers can use them without null tests. The
 * inflate methods build the layout and pass its root to bind. bind looks up every id in turn,
 * wraps the included loading layout in its own binding, and hands all references to the private
 * constructor. If any view is absent, bind instead throws a NullPointerException naming the first
 * missing id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;
import so.ttq.ui.weiget.FixRationWidth2ScreenLLT;
import so.ttq.ui.weiget.bsecurve.ChartView;

public final class FragmentChartdataBleBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to RelativeLayout, so a root of
   * another type fails with ClassCastException after every lookup has passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChartView chart;

  @NonNull
  public final GridView gvwColors;

  @NonNull
  public final ImageButton ibnDeviceState;

  @NonNull
  public final ImageButton ibnShare;

  @NonNull
  public final LinearLayout lltBtns;

  /**
   * Holds the binding of the included loading layout rather than the bare view, so callers reach
   * the views inside it through that binding.
   */
  @NonNull
  public final DialogLoadDataBinding lltDataLoading;

  @NonNull
  public final FixRationWidth2ScreenLLT lltLoadDataFail;

  @NonNull
  public final RelativeLayout rltLoadData;

  @NonNull
  public final TextView tvwAdjust;

  @NonNull
  public final TextView tvwCancel;

  @NonNull
  public final TextView tvwConfirm;

  @NonNull
  public final TextView tvwHistory;

  @NonNull
  public final TextView tvwLastBg;

  @NonNull
  public final TextView tvwLastBgTime;

  @NonNull
  public final TextView tvwMonitor;

  /**
   * Private, so every instance comes from bind and each field has already passed its null check
   * there.
   */
  private FragmentChartdataBleBinding(@NonNull RelativeLayout rootView, @NonNull ChartView chart,
      @NonNull GridView gvwColors, @NonNull ImageButton ibnDeviceState,
      @NonNull ImageButton ibnShare, @NonNull LinearLayout lltBtns,
      @NonNull DialogLoadDataBinding lltDataLoading,
      @NonNull FixRationWidth2ScreenLLT lltLoadDataFail, @NonNull RelativeLayout rltLoadData,
      @NonNull TextView tvwAdjust, @NonNull TextView tvwCancel, @NonNull TextView tvwConfirm,
      @NonNull TextView tvwHistory, @NonNull TextView tvwLastBg, @NonNull TextView tvwLastBgTime,
      @NonNull TextView tvwMonitor) {
    this.rootView = rootView;
    this.chart = chart;
    this.gvwColors = gvwColors;
    this.ibnDeviceState = ibnDeviceState;
    this.ibnShare = ibnShare;
    this.lltBtns = lltBtns;
    this.lltDataLoading = lltDataLoading;
    this.lltLoadDataFail = lltLoadDataFail;
    this.rltLoadData = rltLoadData;
    this.tvwAdjust = tvwAdjust;
    this.tvwCancel = tvwCancel;
    this.tvwConfirm = tvwConfirm;
    this.tvwHistory = tvwHistory;
    this.tvwLastBg = tvwLastBg;
    this.tvwLastBgTime = tvwLastBgTime;
    this.tvwMonitor = tvwMonitor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartdataBleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no parent to build layout params
    // from, so the caller supplies them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartdataBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. A given parent only supplies layout params for the root, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_chartdata_ble, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartdataBleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    missingId: {
      // Ids are tried in alphabetical order of their names, so when several are absent only the
      // first in that order is reported. For example, with gvw_colors and tvw_cancel both missing,
      // the message names gvw_colors.
      id = R.id.chart;
      // findViewById searches rootView and its descendants and infers the target type from the
      // assignment. A view that has this id but another class therefore throws ClassCastException
      // here rather than yielding null.
      ChartView chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.gvw_colors;
      GridView gvwColors = rootView.findViewById(id);
      if (gvwColors == null) {
        break missingId;
      }

      id = R.id.ibn_device_state;
      ImageButton ibnDeviceState = rootView.findViewById(id);
      if (ibnDeviceState == null) {
        break missingId;
      }

      id = R.id.ibn_share;
      ImageButton ibnShare = rootView.findViewById(id);
      if (ibnShare == null) {
        break missingId;
      }

      id = R.id.llt_btns;
      LinearLayout lltBtns = rootView.findViewById(id);
      if (lltBtns == null) {
        break missingId;
      }

      id = R.id.llt_data_loading;
      // Fetched as a plain View because it is only used to build the nested binding below.
      View lltDataLoading = rootView.findViewById(id);
      if (lltDataLoading == null) {
        break missingId;
      }
      // Built before the remaining lookups. If a later view is missing, this binding is dropped
      // along with the exception.
      DialogLoadDataBinding binding_lltDataLoading = DialogLoadDataBinding.bind(lltDataLoading);

      id = R.id.llt_load_data_fail;
      FixRationWidth2ScreenLLT lltLoadDataFail = rootView.findViewById(id);
      if (lltLoadDataFail == null) {
        break missingId;
      }

      id = R.id.rlt_load_data;
      RelativeLayout rltLoadData = rootView.findViewById(id);
      if (rltLoadData == null) {
        break missingId;
      }

      id = R.id.tvw_adjust;
      TextView tvwAdjust = rootView.findViewById(id);
      if (tvwAdjust == null) {
        break missingId;
      }

      id = R.id.tvw_cancel;
      TextView tvwCancel = rootView.findViewById(id);
      if (tvwCancel == null) {
        break missingId;
      }

      id = R.id.tvw_confirm;
      TextView tvwConfirm = rootView.findViewById(id);
      if (tvwConfirm == null) {
        break missingId;
      }

      id = R.id.tvw_history;
      TextView tvwHistory = rootView.findViewById(id);
      if (tvwHistory == null) {
        break missingId;
      }

      id = R.id.tvw_last_bg;
      TextView tvwLastBg = rootView.findViewById(id);
      if (tvwLastBg == null) {
        break missingId;
      }

      id = R.id.tvw_last_bg_time;
      TextView tvwLastBgTime = rootView.findViewById(id);
      if (tvwLastBgTime == null) {
        break missingId;
      }

      id = R.id.tvw_monitor;
      TextView tvwMonitor = rootView.findViewById(id);
      if (tvwMonitor == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast is the one check on the root's own
      // type.
      return new FragmentChartdataBleBinding((RelativeLayout) rootView, chart, gvwColors,
          ibnDeviceState, ibnShare, lltBtns, binding_lltDataLoading, lltLoadDataFail, rltLoadData,
          tvwAdjust, tvwCancel, tvwConfirm, tvwHistory, tvwLastBg, tvwLastBgTime, tvwMonitor);
    }
    // Turns the last tried id into its full package:type/entry resource name, ending in
    // id/tvw_monitor when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so bind never yields a binding with a null field and the caller
    // gets no partial result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

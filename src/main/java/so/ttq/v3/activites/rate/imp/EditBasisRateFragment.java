/*
 * Shows the rate editor: a total label, a chart and the slot list driven by EditBasisRateAdapter.
 * Values start from the presenter's stored data and history. After that, each event from the list
 * or the header arrives in onCallback, which either redraws the chart and total here or forwards a
 * request to the hosting activity. showMode swaps in a new adapter when the slot mode changes, and
 * getData exposes the adapter's live slots to the presenter.
 */
package so.ttq.v3.activites.rate.imp;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.android.tools.utils.ThreadUtil;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import java.text.DecimalFormat;
import java.util.List;

import so.ttq.R;
import so.ttq.manager.WrapContentLinearLayoutManager;
import so.ttq.utils.DataFormatUtils;
import so.ttq.v3.activites.rate.EditBasisRateContarct;
import so.ttq.v3.base.fragment.V3BasisFragment;
import so.ttq.v3.ui.widget.chart.EditBasisRateChartView;

public class EditBasisRateFragment extends V3BasisFragment implements EditBasisRateContarct.View {

    private EditBasisRateContarct.Presenter mPresenter;
    private EditBasisRateContarct.OnCallback mCallback;
    private TextView mTotalRate;
    private EditBasisRateAdapter mAdapter;
    private EditBasisRateChartView mChart;
    private RecyclerView mRecyclervView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the activity does not implement OnCallback, mCallback stays null and callback() drops
        // every forwarded event.
        try {
            this.mCallback = (EditBasisRateContarct.OnCallback) activity;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public EditBasisRateContarct.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setPresenter(EditBasisRateContarct.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_edit_basis_rate, null);
        mTotalRate = (TextView) v.findViewById(R.id.id_edit_basis_rate_total_rate);
        mChart = (EditBasisRateChartView) v.findViewById(R.id.id_edit_basis_rate_chart);
        mRecyclervView = (RecyclerView) v.findViewById(R.id.id_edit_basis_rate_recyclerview);
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(mRecyclervView.getContext());
        mRecyclervView.setLayoutManager(manager);
        //添加分割线
        DividerItemDecoration dividerItem  = new DividerItemDecoration(mRecyclervView.getContext(), DividerItemDecoration.VERTICAL);
        dividerItem.setDrawable(getResources().getDrawable(R.drawable.shape_item_divider_color_white));
        mRecyclervView.addItemDecoration(dividerItem);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // The adapter is created only when arguments exist, yet the lines after this block use it,
        // so the fragment expects arguments holding DATA_MODE.
        if (null != bundle) {
            showTotalRate(bundle.getDouble(DATA_TOTAL_RATE));
            int mode = bundle.getInt(DATA_MODE);
            // The application context serves the adapter's string lookups. Passing false starts
            // the header's first switch off.
            mAdapter = new EditBasisRateAdapter(getContext().getApplicationContext(), this, mode, false);
            mRecyclervView.setAdapter(mAdapter);
        }
        double[] values = mPresenter.getValues();
        double[] history = mPresenter.getHistoryValues();
        mAdapter.setValues(values);
        mChart.setBarValues(values);
        mChart.setPointValues(history);
    }

    @Override
    public void onCallback(int action, Bundle data) {
        boolean isShowLine;
        switch (action) {
            // Action 1 comes from the first header switch and shows or hides the chart's history
            // line.
            case 1:
                isShowLine = data.getBoolean(MARK_BUTTON_01);
                mChart.setPointShowLine(isShowLine);
                break;
            // Action 2 asks for a mode change, which is not applied here. It is passed to the
            // activity as action 1 with DATA_MODE, where checked means 48 slots.
            case 2:
                boolean isCheck = data.getBoolean(MARK_BUTTON_02);
                int mode = (isCheck) ? EditBasisRateAdapter.MODE_48 : EditBasisRateAdapter.MODE_24;
                Bundle bundle = new Bundle();
                bundle.putInt(DATA_MODE, mode);
                callback(1, bundle);
                break;
            // Action 3 means one slot changed: only that bar is redrawn, then the total, and then
            // the activity is sent action 2.
            case 3: {
                int index = data.getInt(MARK_DATA_INDEX);
                double value = data.getDouble(MARK_DATA_VALUE);
                mChart.setBarValue(index, value);
                updateTotalRate();
                callback(2, null);
                break;
            }
            // Action 4 can mean many changed values, so the whole chart is rebuilt from the
            // adapter before the total is recomputed.
            case 4:
                updateListAndChart();
                updateTotalRate();
                callback(2, null);
                break;
        }
    }

    /**
     * Sums total() over every slot and rounds with three fraction digits. The label update is
     * posted to the UI thread when this runs on another thread.
     */
    void updateTotalRate() {
        double sums = 0;
        List<EditBasisRateContarct.Moled> moleds = mAdapter.getData();
        for (int i = 0; i < moleds.size(); i++) {
            sums += moleds.get(i).total();
        }
        final double totals = DataFormatUtils.saveGiveFraction(sums, 3);
        if (ThreadUtil.isMainThread()) {
            showTotalRate(totals);
        } else {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showTotalRate(totals);
                }
            });
        }
    }

    /**
     * Bars come from the adapter's current values and points from the presenter's history, which
     * is null when no history JSON was given.
     */
    void updateListAndChart() {
        double[] values = moledsTransitionDoubleArray(mAdapter.getData());
        double[] history = mPresenter.getHistoryValues();
        mChart.setBarValues(values);
        mChart.setPointValues(history);
    }

    private double[] moledsTransitionDoubleArray(List<EditBasisRateContarct.Moled> moleds) {
        double[] values = new double[moleds.size()];
        for (int i = 0, ii = moleds.size(); i < ii; i++) {
            values[i] = moleds.get(i).getValue();
        }
        return values;
    }

    void callback(int action, Bundle data) {
        if (null != mCallback) {
            mCallback.onCallback(action, data);
        }
    }

    @Override
    public List<EditBasisRateContarct.Moled> getData() {
        return mAdapter.getData();
    }

    /**
     * The null check covers calls made before onCreateView has run. Example: 1.5 is shown as
     * "1.500" followed by the units string.
     */
    @Override
    public void showTotalRate(double v) {
        if (null != mTotalRate) {
            mTotalRate.setText(new DecimalFormat("0.000").format(v) + " " + getString(R.string.edit_basis_rate_total_units));
        }
    }

    /**
     * Keeps the chart's line state for the new header switch. Values are reloaded from the
     * presenter, so edits held only in the old adapter are dropped before the chart is refreshed
     * from the new list.
     */
    @Override
    public void showMode(int mode) {
        boolean isShowLine = mChart.getIsShowLine();
        mAdapter = new EditBasisRateAdapter(getContext().getApplicationContext(), this, mode, isShowLine);
        double[] values = mPresenter.getValues();
        mAdapter.setValues(values);
        RecyclerView vlv = (RecyclerView) ViewUtil.$(getView(), R.id.id_edit_basis_rate_recyclerview);
        vlv.setAdapter(mAdapter);
        updateListAndChart();
    }
}

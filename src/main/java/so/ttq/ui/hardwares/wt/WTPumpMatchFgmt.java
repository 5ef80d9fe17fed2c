/*
 * Shows a comparison of several days for the bound pump. The first list row is a line chart that
 * overlays each day's rate line on the left axis and its filled big-value segments on the right
 * axis. Each following row describes one day with its color dot, date and totals. The fragment
 * shares WTPumpViewModel, for the repository and the bound pump, and WTPumpMatchViewModel, for the
 * candidate days, with the rest of the activity. The add button opens WTHistoryChooseFgmtDlg with
 * all candidate days and the current selection, and the chosen days replace the adapter's items. A
 * new matchItems emission also replaces them.
 */
package so.ttq.ui.hardwares.wt;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.data.hardwares.wtpump.model.WTChartModel;
import so.ttq.v3.app.fragment.AppFragment;
import so.ttqv2.analysis.ActionEntryHelper;
import so.ttqv2.repository.entity.analysis.ActionCode;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.PageCode;

public class WTPumpMatchFgmt extends AppFragment {

    /**
     * Both view models are scoped to the activity, so their state is shared with the other
     * fragments of the same activity.
     */
    private WTPumpViewModel wtPumpViewModel;
    private WTPumpMatchViewModel wtPumpMatchViewModel;
    private RecyclerView recyclerView;
    private InnerAdapter adapter;
    private View addBtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hardware_fgmt_wt_pump_match, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        wtPumpViewModel = ViewModelProviders.of(getActivity()).get(WTPumpViewModel.class);
        wtPumpMatchViewModel = ViewModelProviders.of(getActivity()).get(WTPumpMatchViewModel.class);
        // The repository has to be handed over before onActivityCreated, because a non-null bind
        // pump there makes loadMatchItems use it at once.
        wtPumpMatchViewModel.setWtPumpRepository(wtPumpViewModel.getWtPumpRepository());
        recyclerView = view.findViewById(R.id.hardware_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new InnerAdapter();
        recyclerView.setAdapter(adapter);
        addBtn = view.findViewById(R.id.hardware_add_match_btn);
        // The button stays hidden until the bound pump is non-null.
        addBtn.setVisibility(View.GONE);
        addBtn.setOnClickListener(v -> {
            // Records a click analytics event before the dialog opens.
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.WEITAI_PATCH_PUMP_PAGE, ActionCode.WEITAI_PATCH_PUMP_PAGE_CLICK_DAILY_COMPARISON_CLICK_DAILY_COMPARISON);
            //点击添加匹配
            WTHistoryChooseFgmtDlg fgmtDlg = new WTHistoryChooseFgmtDlg();
            // Both lists are passed as new copies, so the dialog works on its own lists rather
            // than the view model's list or the adapter's list.
            fgmtDlg.setItems(new ArrayList<>(wtPumpMatchViewModel.getMatchItems().getValue()));
            fgmtDlg.setChooses(new ArrayList<>(adapter.items));
            // The dialog's result goes straight into the adapter and replaces the rows shown.
            fgmtDlg.setListener(adapter::setItems);
            fgmtDlg.show(getChildFragmentManager(), null);
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed, even
        // though the view models outlive it.
        wtPumpViewModel.getBindPump().observe(getViewLifecycleOwner(), bindPump -> {
            wtPumpMatchViewModel.setBindPump(bindPump);
            if (bindPump != null) {
                addBtn.setVisibility(View.VISIBLE);
            }
        });
        wtPumpMatchViewModel.getMatchItems().observe(getViewLifecycleOwner(), adapter::setItems);
    }

    /**
     * Sets up the chart once per holder; onBindViewHolder only swaps its data.
     */
    private class InnerChartHolder extends RecyclerView.ViewHolder {
        public final LineChart chart;

        public InnerChartHolder(View itemView) {
            super(itemView);
            chart = itemView.findViewById(R.id.hardware_chart);
            chart.getDescription().setEnabled(false);
            chart.getLegend().setEnabled(false);
            //触摸
            chart.setDragEnabled(true);
            //缩放
            chart.setScaleEnabled(true);
            chart.setScaleXEnabled(true);
            // Only horizontal zoom is allowed, so the time axis can be stretched while value
            // heights stay fixed.
            chart.setScaleYEnabled(false);
            XAxis xAxis = chart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            xAxis.setAxisMinimum(0);
            // The X range 0 to 1440 covers the minutes of one day.
            xAxis.setAxisMaximum(1440);
            // Five forced labels land at 0, 360, 720, 1080 and 1440, shown as 00:00, 06:00, 12:00,
            // 18:00 and 24:00.
            xAxis.setLabelCount(5, true);
            xAxis.setTextColor(chart.getResources().getColor(R.color.fout_color_gray));
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getAxisLabel(float value, AxisBase axis) {
                    // Turns minutes into hours and minutes, for example 750 becomes 12 and 30,
                    // giving "12:30".
                    int v = (int) value;
                    int t = v / 60;
                    int m = v % 60;
                    return String.format("%02d", t) + ":" + String.format("%02d", m);
                }
            });

            YAxis leftAxis = chart.getAxisLeft();
            leftAxis.setEnabled(true);
            leftAxis.setAxisMinimum(0);
            // Nine forced labels split the left axis into eight equal steps from 0.
            leftAxis.setLabelCount(9, true);
            leftAxis.setDrawGridLines(true);
            leftAxis.setDrawZeroLine(false);
            leftAxis.enableGridDashedLine(10, 10, 0);
            leftAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // The label value is rounded half-up to three decimals before the default
                    // formatting, for example 0.12345 becomes 0.123.
                    return super.getFormattedValue(BigDecimal.valueOf(value).setScale(3, RoundingMode.HALF_UP).floatValue());
                }
            });

            YAxis rightAxis = chart.getAxisRight();
            rightAxis.setEnabled(true);
            rightAxis.setDrawGridLines(false);
            rightAxis.setAxisMinimum(0);
            rightAxis.setLabelCount(9, true);
            rightAxis.setDrawGridLines(false);
            rightAxis.setDrawZeroLine(false);
            rightAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // The right axis uses the same three-decimal rounding for big values.
                    return super.getFormattedValue(BigDecimal.valueOf(value).setScale(3, RoundingMode.HALF_UP).floatValue());
                }
            });
            // The chart starts with an empty LineData until the first bind supplies day data.
            chart.setData(new LineData());
            chart.invalidate();
        }
    }

    private class InnerItemHolder extends RecyclerView.ViewHolder {
        public final CircleImageView circleImv;
        public final AppCompatTextView dateTv;
        public final AppCompatTextView bigTotalTv;
        public final AppCompatTextView baseTotalTv;
        public final View line;

        public InnerItemHolder(@NonNull View itemView) {
            super(itemView);
            circleImv = itemView.findViewById(R.id.hardware_imv);
            dateTv = itemView.findViewById(R.id.hardware_date_tv);
            bigTotalTv = itemView.findViewById(R.id.hardware_big_total_tv);
            baseTotalTv = itemView.findViewById(R.id.hardware_base_total_tv);
            line = itemView.findViewById(R.id.hardware_line);
        }
    }


    private class InnerAdapter extends RecyclerView.Adapter {
        /**
         * Formats day dates as year.month.day, in the default locale.
         */
        private final SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        private final List<WTChartModel> items = new ArrayList<>();
        /**
         * A day's color is colors[i] both in the chart and in its row dot, which links each row to
         * its lines. There are seven entries, one per item position.
         */
        private final int[] colors = new int[]{
                Color.parseColor("#f63600"),
                Color.parseColor("#f1946d"),
                Color.parseColor("#84b5e5"),
                Color.parseColor("#b4e16c"),
                Color.parseColor("#f89241"),
                Color.parseColor("#f4b4cd"),
                Color.parseColor("#1195da"),
        };

        @Override
        public int getItemViewType(int position) {
            // The layout id doubles as the view type, and position 0 is the chart row.
            if (position == 0) {
                return R.layout.hardware_item_wt_chart2;
            }
            return R.layout.hardware_item_wt_day;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(viewType, parent, false);
            if (R.layout.hardware_item_wt_chart2 == viewType) {
                return new InnerChartHolder(view);
            }
            return new InnerItemHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof InnerChartHolder) {

                InnerChartHolder chartHolder = (InnerChartHolder) holder;
                // With no days, an empty LineData clears any lines left from earlier items.
                if (items.size() > 0) {
                    LineData lineData = new LineData();
                    lineData.setDrawValues(false);
                    for (int i = 0; i < items.size(); i++) {
                        WTChartModel chartModel = items.get(i);
                        int color = colors[i];
                        //处理使用值
                        LineDataSet rateDataSet = new LineDataSet(new ArrayList<>(), null);
                        rateDataSet.setColor(color);
                        rateDataSet.setDrawCircleHole(false);
                        rateDataSet.setDrawValues(false);
                        rateDataSet.setDrawCircles(false);
                        rateDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
                        rateDataSet.setValues(chartModel.getRateEntres());
                        lineData.addDataSet(rateDataSet);
                        //处理big值曲线
                        for (int j = 0; j < chartModel.getBigsEntres().size(); j++) {
                            List<Entry> bigEntities = (List<Entry>) chartModel.getBigsEntres().get(j);
                            LineDataSet bigDataSet = new LineDataSet(bigEntities, null);
                            bigDataSet.setColor(color);
                            bigDataSet.setDrawCircleHole(false);
                            bigDataSet.setDrawValues(false);
                            bigDataSet.setDrawCircles(false);
                            bigDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
                            bigDataSet.setDrawFilled(true);
                            bigDataSet.setFillColor(bigDataSet.getColor());
                            // The fill alpha is 65 out of 255, which keeps overlapping days
                            // visible through each other.
                            bigDataSet.setFillAlpha(65);
                            bigDataSet.setLineWidth(0.2f);
                            lineData.addDataSet(bigDataSet);
                        }
                    }
                    chartHolder.chart.setData(lineData);
                } else {
                    chartHolder.chart.setData(new LineData());
                }
                chartHolder.chart.invalidate();
            } else {
                InnerItemHolder innerItemHolder = (InnerItemHolder) holder;
                // Day rows are offset by one because the chart takes position 0: position 1 shows
                // item 0.
                int i = position - 1;
                WTChartModel chartModel = items.get(i);
                innerItemHolder.circleImv.setImageDrawable(new ColorDrawable(colors[i]));
                innerItemHolder.dateTv.setText(format.format(chartModel.getDate().getTimeInMillis()));
                innerItemHolder.bigTotalTv.setText(getString(R.string.hardware_format_bigvalue_total, "" + chartModel.getTotalBigValue().floatValue()));
                innerItemHolder.baseTotalTv.setText(getString(R.string.hardware_format_baserate_total, "" + chartModel.getTotalRateValue().floatValue()));
                // The last row hides its divider; INVISIBLE keeps the space it takes.
                if (i == items.size() - 1) {
                    innerItemHolder.line.setVisibility(View.INVISIBLE);
                } else {
                    innerItemHolder.line.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public int getItemCount() {
            // The extra row is the chart, so the count is at least 1 even when there are no days.
            return items.size() + 1;
        }

        /**
         * Replaces all days and redraws every row, the chart included.
         */
        public void setItems(List<WTChartModel> result) {
            this.items.clear();
            this.items.addAll(result);
            this.notifyDataSetChanged();
        }
    }

}

/*
 * Shows a member's current rate line next to chosen history lines, both as a horizontal row of
 * cards and as overlaid curves on one line chart covering a 24-hour day. onCreate wires the views
 * and subscribes to the view model's current line and chart-line list; each change refills the
 * card adapter and, if a current line exists, rebuilds every chart data set. Card position i and
 * chart data set i take the same color index. Index 0 is the current line and history line i uses
 * index i + 1. The add button opens a chooser dialog.
 */
package so.ttq.ui.historyrate;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.android.libs.util.ContextUtil;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.base.BaseActivity;
import so.ttq.v4.ui.widgets.ScrollableLinearLayoutManager;

public class HistoryRateListAty extends BaseActivity {

    private HistoryRateListViewModel mHistoryRateListViewModel;

    private InnerDisplayChartAdapter displayChartAdapter;
    private RecyclerView recyclerView;

    private LineChart chart;

    private View addBtn;

    /**
     * Color resource ids, not color values; createChartLine resolves them. Seven entries, so
     * indexes from 7 on fall back to black in internalGetLineColor.
     */
    private int[] lineColors = {
            R.color.chart_line_01, R.color.chart_line_02, R.color.chart_line_03,
            R.color.chart_line_04, R.color.chart_line_05, R.color.chart_line_06,
            R.color.chart_line_07
    };

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtained before the observers below subscribe to its LiveData.
        mHistoryRateListViewModel =
                ViewModelProviders.of(HistoryRateListAty.this).get(HistoryRateListViewModel.class);
        setContentView(R.layout.app_aty_history_rate_list);
        final Toolbar toolbar = findViewById(R.id.app_toolbar);
        setSupportActionBar(toolbar);
        // Blank title and subtitle leave the toolbar showing only the up arrow enabled on the next
        // line.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setSubtitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        addBtn = findViewById(R.id.app_add_btn);
        addBtn.setOnClickListener(view -> HistoryRateListAty.this.internalShowInsulinHistoryListDlg());

        recyclerView = findViewById(R.id.app_recyclerview);
        // Cards scroll side by side; their widths are set in
        // InnerDisplayChartAdapter.onViewAttachedToWindow.
        recyclerView.setLayoutManager(new LinearLayoutManager(HistoryRateListAty.this, RecyclerView.HORIZONTAL, false));
        displayChartAdapter = new InnerDisplayChartAdapter();
        recyclerView.setAdapter(displayChartAdapter);

        chart = findViewById(R.id.app_chart);
        initChart();

        // Either observer can fire first, so each handler checks for a current line before drawing
        // the chart.
        mHistoryRateListViewModel
                .getChartLines()
                .observe(HistoryRateListAty.this, HistoryRateListAty.this::internalChartLinesChanged);
        mHistoryRateListViewModel
                .getCurrentLine()
                .observe(HistoryRateListAty.this, HistoryRateListAty.this::internalCurrentChanged);

        // Starts the load for the logged-in member; results reach the handlers only through the
        // LiveData observed above.
        mHistoryRateListViewModel.doLoadHistoryRateList(Config.User.memberID());
    }

    /**
     * Sets fixed axis ranges and labels once; internalResetChartData later changes only the left
     * axis maximum and the data.
     */
    private void initChart() {
        chart.setBackgroundColor(Color.WHITE);
        chart.getDescription().setText("");
        chart.getLegend().setEnabled(false);
        chart.getAxisRight().setEnabled(false);

        chart.setPinchZoom(false);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setDrawGridBackground(false);

        YAxis leftAxis = chart.getAxisLeft();
        // The left axis starts at 0 with 10 as a placeholder top that internalResetChartData
        // replaces with the data maximum plus 2.
        leftAxis.setSpaceBottom(1f);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawLabels(true);
        leftAxis.setAxisMinimum(-0f);
        leftAxis.setAxisMaximum(10f);
        // Hides the label at 0 and prints others with one decimal, so 2.5 shows as "2.5".
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override public String getAxisLabel(float value, AxisBase axis) {
                if (0f == value) return "";
                return String.format("%.1f", value);
            }
        });

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Forcing 4 labels over 0..1440 minutes places them at 0, 480, 960 and 1440, which print
        // as 0:00, 8:00, 16:00 and 24:00.
        xAxis.setLabelCount(4, true);

        xAxis.setAxisMinimum(0f);
        // X values are minutes from midnight, matching the node start times RateLineModel uses as
        // entry x values.
        xAxis.setAxisMaximum(24f * 60);
        // Values that are not multiples of 30 minutes get an empty label; others print the whole
        // hour followed by ":00".
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override public String getAxisLabel(float value, AxisBase axis) {
                if (0 == value % 60 || 0 == value % 30) {
                    return (int) (value / 60f) + ":" + "00";
                }
                return "";
            }
        });

        chart.postInvalidate();
    }

    /**
     * This redraws the current line together with the chart lines already listed on the cards.
     * With no current line (a member who set none) the chart is not drawn, as in
     * internalChartLinesChanged.
     */
    private void internalCurrentChanged(RateLineModel baseRateLine) {
        // The adapter is updated before the null check so the cards disappear (item count 0) when
        // the current line is cleared.
        displayChartAdapter.current = baseRateLine;
        displayChartAdapter.notifyDataSetChanged();
        // internalResetChartData reads the current line as its first data set and needs it
        // non-null.
        if (null == baseRateLine) return;
        internalResetChartData(displayChartAdapter.mItems);
    }

    private void internalChartLinesChanged(List<RateLineModel> rateLineModels) {
        // Replaces the card list in place because the adapter keeps its own list instance.
        displayChartAdapter.mItems.clear();
        displayChartAdapter.mItems.addAll(rateLineModels);
        displayChartAdapter.notifyDataSetChanged();

        // Without a current line the chart is left as it was, even though the cards were
        // refreshed.
        final RateLineModel currentValue = mHistoryRateListViewModel.getCurrentLine().getValue();
        if (null == currentValue) return;
        internalResetChartData(rateLineModels);
    }

    /**
     * Builds a fresh LineData with the current line first and then one set per listed line, and
     * fits the y range to the highest rate. Callers must ensure the current line is non-null.
     */
    private void internalResetChartData(List<RateLineModel> rateLineModels) {
        LineData chartData = new LineData();

        final RateLineModel currentRate = mHistoryRateListViewModel.getCurrentLine().getValue();
        // maxRate starts at the current line's peak and rises to any higher peak in the list.
        float maxRate = currentRate.getMaxValue();
        int colorId = 0;
        LineDataSet chartSet = createChartLine("当前", currentRate, lineColors[colorId]);
        chartData.addDataSet(chartSet);

        // A null list still draws the current line by itself.
        if (null != rateLineModels) {
            for (int i = 0; i < rateLineModels.size(); i++) {
                final RateLineModel rateLineModel = rateLineModels.get(i);
                if (maxRate < rateLineModel.getMaxValue()) {
                    maxRate = rateLineModel.getMaxValue();
                }
                final String date = rateLineModel.getDate();
                // Offset by one because color index 0 belongs to the current line, matching card
                // position i + 1 in the adapter.
                LineDataSet chartSetTmp = createChartLine(date, rateLineModel, internalGetLineColor(i + 1));
                chartData.addDataSet(chartSetTmp);
            }
        }

        // Leaves 2 units of headroom, e.g. peaks of 1.5 and 3.0 give an axis top of 5.0.
        chart.getAxisLeft().setAxisMaximum(maxRate + 2f);
        chart.setData(chartData);
        chart.invalidate();
    }

    /**
     * Array indexing past the end throws ArrayIndexOutOfBoundsException, a subclass of the caught
     * type. Index 7 and above therefore return the black color resource.
     */
    private int internalGetLineColor(int i) {
        try {
            return lineColors[i];
        } catch (IndexOutOfBoundsException e) {
            return R.color.black;
        }
    }

    /**
     * Plots the line's hourly entries from getLine60, which stays empty until RateLineModel.format
     * has filled it. The name is the set label, which is not shown because the legend is disabled.
     */
    private LineDataSet createChartLine(String name, RateLineModel rateLineModel, int colorId) {
        LineDataSet lineDataSet = new LineDataSet(rateLineModel.getLine60(), name);
        lineDataSet.setColor(getResources().getColor(colorId));
        lineDataSet.setCircleColor(getResources().getColor(colorId));
        lineDataSet.setCircleRadius(2.5f);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircleHole(false);
        return lineDataSet;
    }


    /**
     * Action of the add button. The dialog is shown with no fragment tag.
     */
    private void internalShowInsulinHistoryListDlg() {
        new HistoryRateChooseDlg().show(getSupportFragmentManager(), null);
    }

    /**
     * One card: date title, a marker shown only on the current line, a color stripe matching the
     * chart curve, and a nested list of the line's nodes.
     */
    private class InnerDisplayViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleTv;

        public final TextView currentTv;

        public final View colorLine;

        public final RecyclerView recyclerView;

        public final InnerRateNodeAdapter innerRateNodeAdapter;

        public InnerDisplayViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.app_item_title_tv);
            currentTv = itemView.findViewById(R.id.app_item_subtitle_tv);
            colorLine = itemView.findViewById(R.id.app_item_color_line);

            recyclerView = itemView.findViewById(R.id.app_item_recyclerview);
            // The nested list's layout manager gets false for both scroll directions.
            recyclerView.setLayoutManager(
                    new ScrollableLinearLayoutManager(recyclerView.getContext())
                    .setCanScrollVertically(false)
                    .setCanScrollHorizontally(false));
            innerRateNodeAdapter = new InnerRateNodeAdapter();
            recyclerView.setAdapter(innerRateNodeAdapter);
        }
    }

    private class InnerRateNodeViewHolder extends RecyclerView.ViewHolder {
        public final TextView timeTv;
        public final TextView rateTv;

        public InnerRateNodeViewHolder(View itemView) {
            super(itemView);
            timeTv = itemView.findViewById(R.id.app_item_time_tv);
            rateTv = itemView.findViewById(R.id.app_item_value_tv);
        }
    }

    /**
     * Lists one row per rate node with its time span and value.
     */
    private class InnerRateNodeAdapter extends RecyclerView.Adapter<InnerRateNodeViewHolder> {
        private final List<BaseRateNode> mItems = new ArrayList<>();

        @NonNull @Override public InnerRateNodeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View v = getLayoutInflater().inflate(R.layout.app_item_history_rate_node, viewGroup, false);
            return new InnerRateNodeViewHolder(v);
        }

        @Override public void onBindViewHolder(@NonNull InnerRateNodeViewHolder viewHolder, int i) {
            final BaseRateNode rate = mItems.get(i);
            // Start and end are minute counts, so start 0 and end 90 print as "00:00 - 01:30".
            viewHolder.timeTv.setText(TimeKit.format(rate.getStart(), rate.getEnd()));
            // Appends the unit text directly to the value with no space.
            viewHolder.rateTv.setText(rate.getValue() + "U/H");
        }

        @Override public int getItemCount() {
            return mItems.size();
        }

        /**
         * Replaces the whole node list and redraws every row.
         */
        public void setItems(List<BaseRateNode> items) {
            mItems.clear();
            mItems.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Card adapter: position 0 is the current line and positions 1..n map to mItems[0..n-1].
     */
    private class InnerDisplayChartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<RateLineModel> mItems = new ArrayList<>();

        /**
         * Set by internalCurrentChanged; while null the adapter reports no items, even if mItems
         * is filled.
         */
        private RateLineModel current;

        /**
         * One extra slot for the current line, e.g. 3 history lines give 4 cards.
         */
        @Override public int getItemCount() {
            if (null == current) return 0;
            return mItems.size() + 1;
        }

        /**
         * A lone card, the current line only, fills the row. With two or more cards each takes
         * half the screen width, so two are visible at once.
         */
        @Override public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            if (1 == getItemCount()) {
                holder.itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                holder.itemView.requestLayout();
            } else {
                holder.itemView.getLayoutParams().width = ContextUtil.getScreenWidth(getApplicationContext()) / 2;
                holder.itemView.requestLayout();
            }
        }

        @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View v = getLayoutInflater().inflate(R.layout.app_item_history_rate_full, viewGroup, false);
            return new InnerDisplayViewHolder(v);
        }

        /**
         * Every view holder comes from onCreateViewHolder, so the cast always holds.
         */
        @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            InnerDisplayViewHolder irv = (InnerDisplayViewHolder) viewHolder;
            if (0 == i) {
                final String title = current.getDate();
                irv.titleTv.setText(title);
                irv.innerRateNodeAdapter.setItems(current.getNodes());
                irv.currentTv.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE instead of GONE keeps the marker's space so titles line up across
                // cards.
                irv.currentTv.setVisibility(View.INVISIBLE);
                final RateLineModel rateLine = mItems.get(i - 1);
                final String title = rateLine.getDate();
                irv.titleTv.setText(title);
                irv.innerRateNodeAdapter.setItems(rateLine.getNodes());
            }

            // Uses the same index as the chart, so card i's stripe matches chart data set i.
            irv.colorLine.setBackgroundColor(getResources().getColor(internalGetLineColor(i)));
        }
    }

    /**
     * The up arrow acts like back, and returning true marks the navigation as handled.
     */
    @Override public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}

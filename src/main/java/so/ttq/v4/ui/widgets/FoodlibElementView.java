/*
 * A vertical LinearLayout that summarises nutrition data. It shows formatted totals for weight,
 * carbohydrates, protein, fat and energy, a pie chart of the three macronutrient totals, and a
 * horizontal list of further elements with their values and units. Data arrives only through
 * setElementStatistics, as objects implementing the nested ExtElementsStatistics and ExtElement
 * interfaces. A null argument hides the whole view, and anything else fills the texts, the list
 * and the chart. A toggle button expands or collapses the elements group. It also switches the
 * three macronutrient labels between the chart's slice colours and a neutral colour, so the
 * coloured labels stand in for the disabled chart legend.
 */
package so.ttq.v4.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;

/**
 *
 * <!--食物营养-元素 View-->
 * <so.ttq.v4.ui.widgets.FoodlibElementView
 * android:id="@+id/widget_element_view"
 * android:layout_width="match_parent"
 * />
 *
 * */
public class FoodlibElementView extends LinearLayout {
    private TextView totalWeightTv;
    private TextView totalCarbohydratesTv;
    private TextView totalProteinTv;
    private TextView totalFatTv;
    private TextView totalEnergyTv;
    private View elementGroup;
    private PieChart piechart;
    private RecyclerView elementRecyclerView;
    private InnerElementAdapter elementAdapter;
    private ToggleButton toggleBtn;
    /**
     * Holds the statistics last passed in. The two show methods read it and only run while it is
     * non-null.
     */
    private ExtElementsStatistics elementStatistics;

    public FoodlibElementView(Context context) {
        super(context);
        init(context);
    }

    public FoodlibElementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FoodlibElementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FoodlibElementView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Forces the height to WRAP_CONTENT whatever the caller or the layout XML asks for. A null
     * params argument would throw here.
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        super.setLayoutParams(params);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        LayoutParams params = super.generateDefaultLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return params;
    }

    private void init(Context context) {
        this.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.widget_foodlib_elements, this, true);
        // In the layout editor only the inflated layout is shown. Every field below stays null
        // there, so setToggle and setElementStatistics must not run in edit mode.
        if (isInEditMode()) {
            return;
        }
        totalWeightTv = findViewById(R.id.widget_total_weight_tv);
        totalCarbohydratesTv = findViewById(R.id.widget_total_carbohydrates_tv);
        totalProteinTv = findViewById(R.id.widget_total_protein_tv);
        totalFatTv = findViewById(R.id.widget_total_fat_tv);
        totalEnergyTv = findViewById(R.id.widget_total_energy_tv);
        elementGroup = findViewById(R.id.widgets_elements_group);
        toggleBtn = findViewById(R.id.widget_toggle_btn);
        // User toggles and programmatic calls both go through setToggle, so the visibility and
        // label colours always change together.
        toggleBtn.setOnCheckedChangeListener((buttonView, isChecked) -> setToggle(isChecked));
        piechart = findViewById(R.id.widget_element_piechart);
        Description description =piechart.getDescription();
        description.setEnabled(false);
        piechart.setDrawEntryLabels(false);
        // Without percent values, each slice is sized by its share of the three raw totals.
        piechart.setUsePercentValues(false);
        Legend legend = piechart.getLegend();
        // The legend is off because the coloured totals labels play that role once the view is
        // expanded.
        legend.setEnabled(false);
        elementRecyclerView = findViewById(R.id.widget_recyclerview);
        elementRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        elementAdapter = new InnerElementAdapter();
        elementRecyclerView.setAdapter(elementAdapter);
        // Starts collapsed with neutral label colours. The toggle button's checked state is not
        // changed here.
        setToggle(false);
    }
    /**
     * The "on" colours are the same three resources used for the pie slices, so each label matches
     * its slice. Calling this directly does not update the toggle button's checked state.
     */
    public void setToggle(boolean on) {
        if (on) {
            elementGroup.setVisibility(View.VISIBLE);
            totalCarbohydratesTv.setTextColor(getResources().getColor(R.color.widget_foodlib_elementview_carbohydrates));
            totalProteinTv.setTextColor(getResources().getColor(R.color.widget_foodlib_elementview_protein));
            totalFatTv.setTextColor(getResources().getColor(R.color.widget_foodlib_elementview_fat));
        } else {
            elementGroup.setVisibility(View.GONE);
            totalCarbohydratesTv.setTextColor(getResources().getColor(R.color.fout_color_normall));
            totalProteinTv.setTextColor(getResources().getColor(R.color.fout_color_normall));
            totalFatTv.setTextColor(getResources().getColor(R.color.fout_color_normall));
        }
    }
    /**
     * On non-null input, the texts and element list are filled first and then the chart is
     * rebuilt.
     */
    public void setElementStatistics(ExtElementsStatistics statistics) {
        this.elementStatistics = statistics;
        if (elementStatistics == null) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            interanlShowElements();
            internalShowPieChart();
        }
    }
    private void internalShowPieChart() {
        List<PieEntry> entries = new ArrayList<>();
        // The three entries are added in the order carbohydrates, protein, fat, and setColors
        // below uses the same order, so index pairs entry with colour. Example: totals of 30, 10
        // and 10 give carbohydrates 60% of the circle (216°) and 20% (72°) each to the other two.
        entries.add(new PieEntry(elementStatistics.getTotalCarbohydrates()));
        entries.add(new PieEntry(elementStatistics.getTotalProtein()));
        entries.add(new PieEntry(elementStatistics.getTotalFat()));
        // No label is given because the legend that would display it is disabled.
        PieDataSet dataSet = new PieDataSet(entries, null);
        dataSet.setDrawValues(false);
        dataSet.setDrawIcons(false);
        dataSet.setUsingSliceColorAsValueLineColor(false);
        dataSet.setColors(getResources().getColor(R.color.widget_foodlib_elementview_carbohydrates)
                , getResources().getColor(R.color.widget_foodlib_elementview_protein)
                , getResources().getColor(R.color.widget_foodlib_elementview_fat));
        // The chart's existing PieData is reused when present, with its current set emptied before
        // the new set replaces it. On the first call, a fresh PieData is created.
        PieData data = piechart.getData();
        if (data == null) {
            data = new PieData();
        } else {
            data.getDataSet().clear();
        }
        data.setDrawValues(false);
        data.setDataSet(dataSet);
        piechart.setData(data);
        // Schedules a redraw so the new slices appear.
        piechart.postInvalidate();
    }
    private void interanlShowElements() {
        // Each total is passed as a float into its own format string resource. The weight text
        // takes getTotalWidget.
        totalWeightTv.setText(getResources().getString(R.string.widget_foodlib_total_weight_format, elementStatistics.getTotalWidget()));
        totalCarbohydratesTv.setText(getResources().getString(R.string.widget_foodlib_total_carbohydrates_format, elementStatistics.getTotalCarbohydrates()));
        totalProteinTv.setText(getResources().getString(R.string.widget_foodlib_total_protein_format, elementStatistics.getTotalProtein()));
        totalFatTv.setText(getResources().getString(R.string.widget_foodlib_total_fat_format, elementStatistics.getTotalFat()));
        totalEnergyTv.setText(getResources().getString(R.string.widget_foodlib_total_energy_format, elementStatistics.getTotalEnergy()));
        // Replaces the element list shown in the horizontal recycler.
        elementAdapter.setList(elementStatistics.getElements());
    }

    /**
     * BaseQuickAdapter inflates foodlib_widgets_item_element for each row and calls convert to
     * fill it.
     */
    private class InnerElementAdapter extends BaseQuickAdapter<ExtElement, BaseViewHolder> {
        public InnerElementAdapter() {
            super(R.layout.foodlib_widgets_item_element);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, ExtElement elementJoin) {
            // The value and unit go into one formatted string, and the name fills a separate text.
            baseViewHolder
                    .setText(R.id.widget_item_value_tv, getResources().getString(R.string.widget_foodlib_element_format, elementJoin.getValue(), elementJoin.getUnit()))
                    .setText(R.id.widget_item_name_tv, elementJoin.getName())
            ;
        }
    }

    /**
     * Implemented by callers to supply the totals and element list shown by this view.
     */
    public interface ExtElementsStatistics {
        float getTotalWidget();

        float getTotalCarbohydrates();

        float getTotalProtein();

        float getTotalFat();

        float getTotalEnergy();

        List<? extends ExtElement> getElements();
    }

    /**
     * One row of the horizontal element list.
     */
    public interface ExtElement {
        String getName();

        float getValue();

        String getUnit();
    }

}

/*
 * Shows up to seven selectable day labels. Each row gets a checkbox drawable fixed by its
 * position, a label text, a colored line and a checked state. Holders toggle their item's isCheck
 * on click and report the change through a relay listener, which forwards to whichever listener
 * was set last.
 */
package so.ttq.v3.activites.chart;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;

//颜色选择列表适配器
class ChartLableAdapter extends RecyclerView.Adapter<ChartLableHolder> {
    private final List<ChartLableItem> items;


    /**
     * Indexed by row position, so the list must hold no more than seven items or binding throws.
     */
    private final int[] checkboxs = new int[]{
            R.drawable.cbx_indicator_chart_01,
            R.drawable.cbx_indicator_chart_02,
            R.drawable.cbx_indicator_chart_03,
            R.drawable.cbx_indicator_chart_04,
            R.drawable.cbx_indicator_chart_05,
            R.drawable.cbx_indicator_chart_06,
            R.drawable.cbx_indicator_chart_07};

    ChartLableAdapter(List<ChartLableItem> items) {

        this.items = items;
    }


    @NonNull
    @Override
    public ChartLableHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_list3, parent, false);
        ChartLableHolder chartLableHolder = new ChartLableHolder(view, this);
        chartLableHolder.bindListener(bindListener);
        return chartLableHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ChartLableHolder holder, int position) {
        ChartLableItem chartLableItem = items.get(position);
        holder.showCheckBox(checkboxs[position]);
        holder.setDayText(chartLableItem.lable);
        holder.showDayLine(chartLableItem.color);
        holder.showDayView(chartLableItem.isCheck);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    public ChartLableItem getItem(int index) {
        return items.get(index);
    }

    private OnChangeListener listener;

    /**
     * Every holder receives this relay, so a listener set after holders exist still hears their
     * changes; with no listener set, a click only toggles the item.
     */
    private OnChangeListener bindListener = new OnChangeListener() {
        @Override
        public void onChange() {
            if (listener != null) listener.onChange();
        }
    };

    public void setOnChangeListener(OnChangeListener listener) {
        this.listener = listener;
    }


    /**
     * Returns a new list holding the same item objects, so later changes to an item also show in
     * the adapter.
     */
    public ArrayList<? extends Parcelable> getItems() {
        return new ArrayList<>(items);

    }


}

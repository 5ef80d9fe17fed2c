/*
 * Holds the views for one label row: it finds the three views once, toggles the item's checked
 * flag on click, and exposes the setters the adapter calls while binding.
 */
package so.ttq.v3.activites.chart;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import so.ttq.R;

//颜色选择列表项
class ChartLableHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final View dayView;
    final TextView dayTv;
    final View dayLine;
    private ChartLableAdapter adapter;

    ChartLableHolder(View itemView, ChartLableAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        dayView = itemView.findViewById(R.id.chart_day_view);
        dayTv = itemView.findViewById(R.id.chart_day_tv);
        dayLine = itemView.findViewById(R.id.chart_day_line);
        itemView.setOnClickListener(this);
    }

    private OnChangeListener listener;

    @Override
    public void onClick(View v) {
        // Reads the item back from the adapter at the current position and redraws that row before
        // notifying the listener. The listener must be bound first, as onCreateViewHolder does.
        ChartLableItem item = adapter.getItem(getAdapterPosition());
        item.isCheck = !item.isCheck;
        adapter.notifyItemChanged(getAdapterPosition());
        listener.onChange();
    }


    public void showDayLine(int color) {

        // color is a color resource id resolved through the view's resources, not a raw color
        // value.
        dayLine.setBackgroundColor(dayLine.getResources().getColor(color));
    }

    public void setDayText(String text) {
        dayTv.setText(text);
    }

    public void showDayView(boolean isCheck) {
        dayView.setSelected(isCheck);
    }

    public void bindListener(OnChangeListener listener) {

        this.listener = listener;
    }

    public void showCheckBox(int resId) {

        dayView.setBackgroundResource(resId);
    }

}

/*
 * Shows an insulin type's title in one list row. setData keeps the bean, and refresh copies its
 * getTitle result into the TextView.
 */
package so.ttq.v3.activites.chooseinsulintypes;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.pelnovia.talnelor.android.libs.util.V;

import so.ttq.R;

class ChooseInsulinTypesRecyclerViewHolder extends RecyclerView.ViewHolder {

    private InsulinTypeBean type;
    private TextView title;
    private View checkBox;

    public ChooseInsulinTypesRecyclerViewHolder(View itemView) {
        super(itemView);
        title = (TextView) V.$(itemView, R.id.v3_item_title);
    }

    public void setData(InsulinTypeBean type) {
        this.type = type;
        refresh();
    }

    private void refresh() {
        title.setText(type.getTitle());
    }
}

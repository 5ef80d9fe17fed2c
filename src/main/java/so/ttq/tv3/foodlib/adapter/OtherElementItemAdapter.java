/*
 * Lists nutrient elements in a RecyclerView, one row per OtherElementBean, with the value on one
 * line and its unit under it, plus the element's name.
 */
package so.ttq.tv3.foodlib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.List;

import so.ttq.R;
import so.ttq.domain.bean.record.FoodCalcBean;
import so.ttq.tv3.foodlib.bean.OtherElementBean;

public class OtherElementItemAdapter extends RecyclerView.Adapter<OtherElementItemAdapter.ElementHolder> {
    private List<OtherElementBean> otherElements;
    private List<FoodCalcBean> foodAddList;
    private Context mContext;
    private TextView tv_cho;

    /**
     * The list is kept by reference and must not be null, because getItemCount reads its size
     * directly.
     */
    public OtherElementItemAdapter(Context mContext, List<OtherElementBean> list) {
        this.mContext = mContext;
        this.otherElements = list;
    }

    @Override
    public ElementHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foodlib_other_element, parent, false);
        return new ElementHolder(view);
    }

    @Override
    public void onBindViewHolder(final ElementHolder holder, int position) {
        final OtherElementBean bean = otherElements.get(position);
        // The value is printed with one decimal and then a CR LF break before the unit. For
        // example, value 5 with unit "mg" shows "5.0" above "mg".
        holder.tv_element_value.setText(new DecimalFormat("######0.0").format(bean.value) + "\r\n" + bean.unit);
        holder.tv_element_name.setText(bean.name);
    }


    @Override
    public int getItemCount() {
        // The row count always equals the size of the stored list.
        return otherElements.size();
    }

    class ElementHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_element_value;
        private TextView tv_element_name;

        /**
         * The holder looks up both text views once, so binding does not search the layout again.
         */
        public ElementHolder(View itemView) {
            super(itemView);
            tv_element_value = (TextView) itemView.findViewById(R.id.id_tv_element_value);
            tv_element_name = (TextView) itemView.findViewById(R.id.id_tv_element_name);
        }

        @Override
        public void onClick(View v) {

        }
    }

}

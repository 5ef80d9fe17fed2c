/*
 * Binds a list of FoodDetailsItemBean rows into RecyclerView item views, each showing a name, a
 * formatted value with its unit and a note. The adapter keeps the caller's list by reference and
 * reads it on every bind, so the list must not shrink without the adapter being notified. Rows
 * named as carbohydrate get a highlight color, and a missing value is shown as placeholder text
 * instead of a number.
 */
package so.ttq.tv3.foodlib.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.List;

import so.ttq.R;
import so.ttq.tv3.foodlib.bean.FoodDetailsItemBean;

public class FoodLibDetailsAdapter extends RecyclerView.Adapter<FoodLibDetailsAdapter.FoodLibDetailsHolder> {
    private List<FoodDetailsItemBean> foodLibDetailsItemBeanList;

    public FoodLibDetailsAdapter(List<FoodDetailsItemBean> foodLibDetailsItemBeanList) {
        this.foodLibDetailsItemBeanList = foodLibDetailsItemBeanList;
    }


    @Override
    public FoodLibDetailsHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_fooddetails, viewGroup, false);
        return new FoodLibDetailsHolder(view);
    }

    @Override
    public void onBindViewHolder(FoodLibDetailsHolder foodLibDetailsHolder, int i) {
        FoodDetailsItemBean foodDetailsItemBean = foodLibDetailsItemBeanList.get(i);
        foodLibDetailsHolder.tv_name.setText(foodDetailsItemBean.name);
        // Both branches set the color because holders are recycled; coloring only the matching row
        // would leave the highlight on rows later reused for other names. The name must be
        // non-null here, and trim() lets a name with surrounding spaces still match.
        if (foodDetailsItemBean.name.trim().equals("碳水化合物")) {
            foodLibDetailsHolder.tv_name.setTextColor(Color.parseColor("#faaf2b"));
            foodLibDetailsHolder.tv_Value.setTextColor(Color.parseColor("#faaf2b"));
        } else {
            foodLibDetailsHolder.tv_name.setTextColor(Color.parseColor("#262626"));
            foodLibDetailsHolder.tv_Value.setTextColor(Color.parseColor("#262626"));
        }
        // Null or empty shows placeholder text; any other value must parse as a float. For
        // example, value "12.5" with unit "g" gives "12.50g", and "0.5" gives "0.50" plus the
        // unit, because the pattern keeps two decimals and at least one integer digit.
        if (foodDetailsItemBean.value == null || foodDetailsItemBean.value.equals("")) {
            foodLibDetailsHolder.tv_Value.setText("无");
        } else {
            foodLibDetailsHolder.tv_Value.setText(new DecimalFormat("######0.00").format(Float.valueOf(foodDetailsItemBean.value)) + foodDetailsItemBean.unit);
        }
        foodLibDetailsHolder.tv_note.setText(foodDetailsItemBean.note);
    }

    @Override
    public int getItemCount() {
        return foodLibDetailsItemBeanList.size();
    }

    class FoodLibDetailsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tv_name, tv_Value, tv_note;

        public FoodLibDetailsHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.id_textview_01);
            tv_Value = (TextView) itemView.findViewById(R.id.id_textview_02);
            tv_note = (TextView) itemView.findViewById(R.id.id_textview_03);
        }

        @Override
        public void onClick(View v) {

        }
    }
}

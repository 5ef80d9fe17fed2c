/*
 * Adapts a list of SubCategory into rows of the item_foodlib_type layout, one title per row, in
 * list order.
 */
package so.ttq.tv3.foodlib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import so.ttq.R;
import so.ttq.tv3.foodlib.bean.SubCategory;

/**
 * Rows of FoodLibTypeDialog: one subcategory title each, in list order.
 */
public class FoodLibTypeDialogAdapter extends BaseAdapter {
    private List<SubCategory> subCategories;
    private Context mContext;

    public FoodLibTypeDialogAdapter(List<SubCategory> subCategories, Context mContext) {
        this.subCategories = subCategories;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested; getItem and getView read the list
        // directly.
        return subCategories == null ? 0 : subCategories.size();
    }

    @Override
    public Object getItem(int position) {
        return subCategories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are recycled: a view is inflated only when none is offered, and its text is
            // reset on every call.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_foodlib_type, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.id_textview_01);
        textView.setText(subCategories.get(position).title);
        return convertView;
    }
}

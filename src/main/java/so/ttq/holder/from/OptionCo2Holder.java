/*
 * Carbohydrate row of the record form, edited inline as text in the field provided by
 * ItemHolderOfType7_2. Typed text is parsed into mData.foodEntry.carbohydrate, refresh writes it
 * back, and the action icon opens the food library list.
 */
package so.ttq.holder.from;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import so.ttq.R;
import so.ttq.helper.EditHelper;
import so.ttq.holder.ItemHolderOfType7_2;
import so.ttq.tv3.foodlib.activity.FoodLibFoodListActivity;

public class OptionCo2Holder extends ItemHolderOfType7_2 {
    /**
     * 1 << 9 equals 512, which the constructor copies into sortFlag.
     */
    public static final int HOLDER_TYPE = 1 << 9;

    public OptionCo2Holder(Context context, RecordEditSelectableManager selectableManager, RecyclerView recyclerView) {
        super(context, selectableManager, R.string.item_message_co2, R.string.unit_2, R.drawable.record_icon_cho, recyclerView);
        setActionIcon(R.drawable.record_icon_plate);
        sortFlag = HOLDER_TYPE;
        EditHelper.recordEditFoodCO2InputType(edit);
        edit.setTextColor(mContext.getResources().getColor(R.color.record_item_green));
    }

    @Override
    protected void refresh() {
        if (mData.foodEntry.carbohydrateIsEmpty()) {
            edit.setText("");
        } else {
            // Concatenating the double means a value of 30 displays as 30.0.
            edit.setText("" + mData.foodEntry.carbohydrate);
        }
    }

    @Override
    public boolean isEmpty() {
        // Emptiness is judged by foodEntry.isEmpty rather than by the carbohydrateIsEmpty check
        // that refresh uses.
        return mData == null || mData.foodEntry == null || mData.foodEntry.isEmpty();
    }

    @Override
    public void onValueChange(String content) {
        super.onValueChange(content);
        // Blank text stores 0. Text that Double.valueOf cannot parse, such as a lone minus sign,
        // leaves the previous value in place, while 12.5 stores 12.5.
        if (TextUtils.isEmpty(content)) {
            mData.foodEntry.carbohydrate = 0d;
        } else {
            try {
                double i = Double.valueOf(content);
                mData.foodEntry.carbohydrate = i;
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onActionClick(View view) {
        super.onActionClick(view);
        FoodLibFoodListActivity.intoBack(mContext);
    }

    public interface ShowCallback {
        void ClickedGuideView();
    }
}

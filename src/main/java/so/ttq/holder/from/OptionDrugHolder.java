/*
 * Oral drug row of the record form, edited inline as text. Typed text is parsed into
 * mData.insulinEntry.drugCount, and refresh writes it back. Both refresh and isEmpty decide
 * emptiness with drugIsEmpty.
 */
package so.ttq.holder.from;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import so.ttq.R;
import so.ttq.helper.EditHelper;
import so.ttq.holder.ItemHolderOfType7_2;

public class OptionDrugHolder extends ItemHolderOfType7_2 {
    /**
     * 1 << 8 equals 256, which the constructor copies into sortFlag.
     */
    public static final int HOLDER_TYPE = 1 << 8;

    public OptionDrugHolder(Context context, RecordEditSelectableManager selectableManager, RecyclerView recyclerView) {
        super(context, selectableManager, R.string.item_message_oraldrug, R.string.unit_pian, R.drawable.record_icon_drug, recyclerView);
        sortFlag = HOLDER_TYPE;
        EditHelper.recordDrugInputType(edit);
        edit.setTextColor(mContext.getResources().getColor(R.color.record_item_blue));
    }

    @Override
    protected void refresh() {
        if (mData.insulinEntry.drugIsEmpty()) {
            edit.setText("");
        } else {
            // Concatenating the numeric count means a count of 2 displays as 2.0.
            edit.setText("" + mData.insulinEntry.drugCount);
        }
    }

    @Override
    public boolean isEmpty() {
        return mData == null || mData.insulinEntry == null || mData.insulinEntry.drugIsEmpty();
    }

    @Override
    public void onValueChange(String content) {
        super.onValueChange(content);
        // Blank text stores 0. Text that Float.valueOf rejects, such as a lone decimal point,
        // leaves the previous count, while 1.5 stores 1.5.
        if (TextUtils.isEmpty(content)) {
            mData.insulinEntry.drugCount = 0;
        } else {
            try {
                float i = Float.valueOf(content);
                mData.insulinEntry.drugCount = i;
            } catch (Exception e) {

            }


        }
    }
}

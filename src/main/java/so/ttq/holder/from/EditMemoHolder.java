/*
 * Binds the record's memo to an editable text row: refresh copies memoEntry.desc into the field,
 * leaving it blank when the memo is empty, and each edit writes back to memoEntry.desc.
 */
package so.ttq.holder.from;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import so.ttq.R;
import so.ttq.domain.entry.RecordEntry;
import so.ttq.helper.EditHelper;
import so.ttq.holder.ItemHolderOfType8_2;

public class EditMemoHolder extends ItemHolderOfType8_2{
    public static final int HOLDER_TYPE = 8192 ;

    public EditMemoHolder(Context context,RecyclerView rcv) {
        super(context,R.string.item_message_memo,R.string.edit_memo, R.drawable.record_icon_memo,rcv);

        EditHelper.recordEditMomeInputType(edit);
        edit.setTextColor(mContext.getResources().getColor(R.color.record_item_orange));
        // 8192 is even and not one of the excluded values, so skipNext and skipPrev can move focus
        // onto this row.
        sortFlag = HOLDER_TYPE;
    }

    @Override
    protected void refresh() {
        if(mData.memoEntry.isEmpty()){
            edit.setText("");
        }else{
            edit.setText(mData.memoEntry.desc);
        }
    }

    @Override
    public boolean isEmpty() {
        return mData == null
                || mData.memoEntry == null
                || mData.memoEntry.isEmpty();
    }

    @Override
    public void onValueChnange(String value) {
        super.onValueChnange(value);
        mData.memoEntry.desc = value;
    }
}

/*
 * Binds the record's sport description to an editable text row. It is shown on refresh, left blank
 * when descIsEmpty, and each edit is written back to sportEntry.desc.
 */
package so.ttq.holder.from;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import so.ttq.R;
import so.ttq.domain.entry.RecordEntry;
import so.ttq.helper.EditHelper;
import so.ttq.holder.ItemHolderOfType8_2;

public class EditSportDescHolder extends ItemHolderOfType8_2{


    public EditSportDescHolder(Context context,RecyclerView rcv) {
        super(context,R.string.item_message_sportdesc,R.string.edit_sportdesc, R.drawable.record_icon_sport,rcv);
        EditHelper.recordEditSportDecsInputType(edit);
    }

    @Override
    protected void refresh() {

        // Precondition: mData and sportEntry must be non-null, since neither is checked here.
        if(mData.sportEntry.descIsEmpty()){
            edit.setText("");
        }else{
            edit.setText(mData.sportEntry.desc);
        }
    }


    @Override
    public void onValueChnange(String value) {
        super.onValueChnange(value);
        mData.sportEntry.desc = value;
    }


}

/*
 * Edits exercise minutes in a plain text field: refresh copies the sport entry's time into it, and
 * onCancal, run when the manager deselects the row, parses the text back into the entry.
 */
package so.ttq.holder.from;

import android.content.Context;

import so.ttq.R;
import so.ttq.domain.entry.RecordEntry;
import so.ttq.helper.EditHelper;
import so.ttq.holder.ItemHolderOfType7;

public class OptionSportTimeHolder extends ItemHolderOfType7 {

    public OptionSportTimeHolder(Context context, RecordEditSelectableManager manager) {
        super(context, manager, R.string.item_message_sporttime, R.string.unit_3);
        EditHelper.recordEditSportTimeInputType(edit);
    }

    @Override
    protected void refresh() {
        if (((RecordEntry) mData).sportEntry.timeIsEmpty()) {
            edit.setText("");
        } else {
            edit.setText("" + ((RecordEntry) mData).sportEntry.time);
        }
    }

    @Override
    public void onCancal() {
        super.onCancal();
        String text = edit.getText().toString().trim();
        // Blank text leaves the stored time unchanged; non-integer text makes Integer.valueOf
        // throw NumberFormatException.
        if ("".equals(text) || text == null) {
        } else {
            ((RecordEntry) mData).sportEntry.time = Integer.valueOf(text.trim());
        }
    }
}

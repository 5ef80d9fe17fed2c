/*
 * Fasting insulin row of the record form, edited through a FastingInsulinDialog built with the
 * plan passed to the constructor. Selecting the row seeds the dialog with the stored insulin type
 * and value. The dialog's Callback writes them back to mData.insulinEntry and redraws the row,
 * which stays blank when fastingInsulinIsEmpty holds.
 */
package so.ttq.holder.from;

import android.content.Context;

import so.ttq.R;
import so.ttq.dialog.imp.record.FastingInsulinDialog;
import so.ttq.domain.entry.InsulinEntry;
import so.ttq.holder.ItemHolderOfType6;

public class OptionFastingInsulinHolder extends ItemHolderOfType6 {

    /**
     * This is passed unchanged to every FastingInsulinDialog this holder creates.
     */
    private final int plan;

    public OptionFastingInsulinHolder(Context context, RecordEditSelectableManager selectableManager,int plan) {
        super(context, selectableManager, R.string.editrecord_title_01, R.string.editrecord_unit_03);
        this.plan = plan;
    }

    @Override
    protected void refresh() {
        if (mData.insulinEntry.fastingInsulinIsEmpty()) {
            content.setText("");
        } else {
            content.setText("" + mData.insulinEntry.fastingInsulinValue);
        }
    }

    private Selector createSelector() {
        return new FastingInsulinDialog(mContext,plan);
    }

    @Override
    public void onSelected() {
        super.onSelected();
        Selector selector = createSelector();
        selector.setDefualt(mData.insulinEntry.fastingInsulinType, mData.insulinEntry.fastingInsulinValue);
        selector.setCallback(new Callback() {
            @Override
            public void onCallback(int type, double value) {
                // An empty pick zeroes only the value and keeps the previous type, so reopening
                // the dialog still defaults to that type.
                if (InsulinEntry.isEmptyFastingInsulin(type, value)) {
                    mData.insulinEntry.fastingInsulinValue = 0d;
                } else {
                    mData.insulinEntry.fastingInsulinType = type;
                    mData.insulinEntry.fastingInsulinValue = value;
                }
                // The row is only redrawn here; observers of mData are not notified.
                refresh();
            }
        });
        selector.show();
    }

    public interface Selector{
        void show();

        void setDefualt(int type, double value);

        void setCallback(Callback callback);
    }

    public interface Callback {
        /***
         * @param type
         *      类型
         * @param value
         *      数值
         */
        void onCallback(int type, double value);
    }
}

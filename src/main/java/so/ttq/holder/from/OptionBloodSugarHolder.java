/*
 * Binds the blood sugar row of a record edit form to a modal picker dialog. Selecting the row
 * opens a BloodSugarDialog seeded from mData.bloodSugarEntry, and the dialog reports back through
 * Callback. The callback writes measure point and value into the shared entry, notifies mData's
 * observers and redraws the row text. For a new record, an unset measure point is seeded from the
 * record time, and a hint appears when the chosen point differs from it.
 */
package so.ttq.holder.from;

import android.content.Context;

import so.ttq.R;
import so.ttq.dialog.imp.record.BloodSugarDialog;
import so.ttq.domain.entry.BloodSugarEntry;
import so.ttq.holder.ItemHolderOfType6;
import so.ttq.pool.BloodSugarMeasurePointPool;
import so.ttq.utils.THintUtil;

public class OptionBloodSugarHolder extends ItemHolderOfType6 {
    /**
     * 1 << 3 equals 8, which the constructor copies into sortFlag; OptionBloodSugarHolder2 uses
     * the same value.
     */
    public static final int HOLDER_TYPE = 1 << 3;
    private final boolean isInsert;

    public OptionBloodSugarHolder(Context context, RecordEditSelectableManager selectableManager, boolean isInsert) {
        super(context, selectableManager, R.string.item_message_bloodsugar, R.string.unit_1, R.drawable.record_icon_bg);
        sortFlag = HOLDER_TYPE;
        this.isInsert = isInsert;
    }


    @Override
    protected void refresh() {
        if (mData.bloodSugarEntry.isEmpty()) {
            content.setText("");
        } else {
            // A tab separates the measure point label from the raw double, so a reading of 5.6
            // shows as the label, a tab and 5.6.
            content.setText(BloodSugarMeasurePointPool.value2String(mData.bloodSugarEntry.measurePoint) + "\t" + mData.bloodSugarEntry.value);
        }
    }

    @Override
    public boolean isEmpty() {
        return mData == null || mData.bloodSugarEntry == null || mData.bloodSugarEntry.isEmpty();
    }

    @Override
    public void onSelected() {
        super.onSelected();
        Selector selector = createSelector();
        // A measure point of 0 means none was chosen yet. Only for a new record is it replaced by
        // the point BloodSugarMeasurePointPool derives from mDateLine, and the stored entry stays
        // unchanged until the callback runs.
        if (isInsert && mData.bloodSugarEntry.measurePoint == 0) {
            selector.setDefualt(BloodSugarMeasurePointPool.defualtPoint(mData.mDateLine), mData.bloodSugarEntry.value);
        } else {
            selector.setDefualt(mData.bloodSugarEntry.measurePoint, mData.bloodSugarEntry.value);
        }
        selector.setCallback(new Callback() {
            @Override
            public void onCallback(int measurePoint, double value) {
                // An empty pick clears both fields to 0, so the entry reads as empty again.
                if (BloodSugarEntry.isEmpty(measurePoint, value)) {
                    mData.bloodSugarEntry.measurePoint = 0;
                    mData.bloodSugarEntry.value = 0d;
                } else {
                    mData.bloodSugarEntry.measurePoint = measurePoint;
                    mData.bloodSugarEntry.value = value;
                    // Only new records get the hint, which names the point expected for the
                    // record's time when the pick differs from it.
                    if (isInsert) {
                        int defualtPoint = BloodSugarMeasurePointPool.defualtPoint(mData.mDateLine);
                        if (defualtPoint != measurePoint) {
                            THintUtil.t(mContext.getString(R.string.toast_measurepoint_message) + BloodSugarMeasurePointPool.value2String(defualtPoint));
                        }
                    }
                }
                // Observers are notified on every callback, including clears, before the row text
                // is redrawn.
                mData.notifyAllObserver(OptionBloodSugarHolder.this);
                refresh();
            }
        });
        selector.show();
    }

    private Selector createSelector() {
        return new BloodSugarDialog(mContext,isInsert);
    }

    @Override
    public void onCancal() {
        super.onCancal();
    }

    public interface Selector {
        void show();

        void setDefualt(int measurePoint, double value);

        void setCallback(Callback callback);
    }

    public interface Callback {
        /***
         * @param measurePoint
         *      测量点
         * @param value
         *      数值
         */
        void onCallback(int measurePoint, double value);
    }
}

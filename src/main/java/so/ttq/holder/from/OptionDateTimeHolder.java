/*
 * Date-and-time row of the record form, edited through a modal dialog. refresh splits
 * mData.mDateLine, a millisecond timestamp, into a bold date in content and a bold time in unit.
 * Selecting the row opens one of two dialogs seeded with that timestamp, and its Callback writes
 * the chosen time back and redraws the row.
 */
package so.ttq.holder.from;

import android.content.Context;
import android.graphics.Typeface;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import java.text.SimpleDateFormat;

import so.ttq.R;
import so.ttq.dialog.imp.record.DateTImeDialogV2;
import so.ttq.dialog.imp.record.DateTimeDialog;
import so.ttq.holder.ItemHolderOfType6;

public class OptionDateTimeHolder extends ItemHolderOfType6 {
    public static final int HOLDER_TYPE = 1 << 2;
    /**
     * The pattern puts literal year, month and day characters after each field. DateFormat.format
     * accepts the long timestamp as a Number of milliseconds.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    /**
     * The leading tab separates the 24-hour HH:mm time from the date shown beside it.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("\tHH:mm");
    private boolean canChangeDate;

    public OptionDateTimeHolder(Context context, RecordEditSelectableManager selectableManager, boolean canChange) {
        super(context, selectableManager, R.string.item_message_datetime, R.string.unit_2);
        sortFlag = HOLDER_TYPE;
        unit.setTextColor(ResourcesUtil.getColor(R.color.fout_color_black));
        canChangeDate = canChange;
        content.setTypeface(Typeface.DEFAULT_BOLD);
        unit.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    protected void refresh() {
        content.setText(dateFormat.format(mData.mDateLine));
        unit.setText(timeFormat.format(mData.mDateLine));
    }

    @Override
    public boolean isEmpty() {
        // A timestamp of 0 counts as no time set.
        return mData == null || mData.mDateLine == 0;
    }

    @Override
    public void onSelected() {
        super.onSelected();
        Selector selector = createSelector();
        selector.setDefuatDate(mData.mDateLine);
        selector.setCallBack(new Callback() {
            @Override
            public void onCallback(long time) {
                // The chosen time replaces mDateLine directly, and no observers are notified,
                // unlike in the blood sugar row.
                mData.mDateLine = time;
                refresh();
            }
        });
        selector.show();
    }

    private Selector createSelector() {
        // When canChangeDate is true this picks DateTimeDialog, otherwise DateTImeDialogV2; both
        // must implement Selector.
        return canChangeDate?new DateTimeDialog(mContext):new DateTImeDialogV2(mContext);
    }

    @Override
    public void onCancal() {
        super.onCancal();

    }

    public interface Selector {
        void setDefuatDate(long time);

        void setCallBack(Callback callback);

        void show();
    }

    public interface Callback {
        void onCallback(long time);
    }
}

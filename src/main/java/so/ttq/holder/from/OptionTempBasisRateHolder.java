/*
 * Shows a temporary basal rate row as value, unit and duration, and edits it through a
 * TempBasisInsulinDialog. On selection the dialog is seeded with the entry's unit, value and time.
 * Its callback then either zeroes all three fields or stores them, and the row text is rebuilt.
 */
package so.ttq.holder.from;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import so.ttq.R;
import so.ttq.dialog.imp.record.TempBasisInsulinDialog;
import so.ttq.domain.entry.InsulinEntry;
import so.ttq.domain.entry.RecordEntry;
import so.ttq.holder.ItemHolderOfType6;
import so.ttq.text.SpanColor;
import so.ttq.utils.TDateUtil;

public class OptionTempBasisRateHolder extends ItemHolderOfType6 {

    public static final String UNIT_1 = "%";
    public static final String UNIT_2 = "单位";

    public OptionTempBasisRateHolder(Context context, RecordEditSelectableManager manager) {
        super(context, manager,R.string.editrecord_title_02, R.string.editrecord_unit_02);
    }

    @Override
    protected void refresh() {
        CharSequence text = createContent();
        content.setText(text, TextView.BufferType.SPANNABLE);
    }

    private CharSequence createContent() {
        boolean isEmpty = ((RecordEntry) mData).insulinEntry.insulinIsEmpty();
        String str = "";
        String unit = UNIT_1;
        int index = 0;
        // There are three display cases. An empty entry gives "- % 持续 -". Unit 1 shows the value
        // as a truncated integer with %, so 120.7 becomes "120 %". Any other unit shows the full
        // double with 单位, e.g. "1.5 单位".
        if (isEmpty) {
            str = "- " + UNIT_1 + " 持续 -";
        } else {
            // The duration is held in minutes and formatted by TDateUtil.minuteToTime.
            String time = TDateUtil.minuteToTime(((RecordEntry) mData).insulinEntry.insulinTime);
            if (((RecordEntry) mData).insulinEntry.insulinUnit == 1) {
                str = (int)((RecordEntry) mData).insulinEntry.insulinValue + " " + UNIT_1 + " 持续 " + time;
                unit = UNIT_1;
            } else {
                str = ((RecordEntry) mData).insulinEntry.insulinValue + " " + UNIT_2 + " 持续 " + time;
                unit = UNIT_2;
            }
        }

        int blue = mContext.getResources().getColor(R.color.fout_color_blue);
        SpannableStringBuilder log = new SpannableStringBuilder();
        log.append(str);
        // Only the unit label is coloured blue: in "120 % 持续 ..." the % is found at index 4, so
        // the span covers 4 to 5.
        index = str.indexOf(unit);

        log.setSpan(new SpanColor(blue), index, index + unit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return log;
    }

    @Override
    public void onSelected() {
        super.onSelected();
        Selector selector = createSelector();
        selector.setDefualt(((RecordEntry) mData).insulinEntry.insulinUnit, ((RecordEntry) mData).insulinEntry.insulinValue, ((RecordEntry) mData).insulinEntry.insulinTime);
        selector.setCallback(new Callback() {
            @Override
            public void onCallback(int mold, double value, double time) {
                // A combination that InsulinEntry classes as empty is stored as all zeros, rather
                // than as the partial values chosen.
                if (InsulinEntry.isEmptyTempBasisRate(mold, value, time)) {//空的
                    ((RecordEntry) mData).insulinEntry.insulinUnit = 0;
                    ((RecordEntry) mData).insulinEntry.insulinValue = 0;
                    ((RecordEntry) mData).insulinEntry.insulinTime = 0;
                } else {//非空
                    ((RecordEntry) mData).insulinEntry.insulinUnit = mold;
                    ((RecordEntry) mData).insulinEntry.insulinValue = value;
                    ((RecordEntry) mData).insulinEntry.insulinTime = time;
                }
                refresh();
            }
        });
        selector.show();
    }

    /**
     * The dialog is returned through the Selector interface, which it must implement; the
     * callback's mold is what gets stored as insulinUnit.
     */
    private Selector createSelector(){
        return new TempBasisInsulinDialog(mContext);
    }

    public interface Selector{
        public void setCallback(Callback callback);
        public void setDefualt(int mold,double value,double time);
        public void show();
    }


    public interface Callback {
        public void onCallback(int mold,double value,double time);
    }
}

/*
 * Inline-editing variant of the temporary basal rate row: instead of a dialog, taking focus puts a
 * TempBasisSelectView and the custom keyboard into the activity's shared keyboard container. The
 * row text shows value, unit and duration, with the value and the duration coloured. Edits from
 * the select view store the unit, value and minutes into the shared RecordEntry's insulin entry,
 * or zero them when the combination is empty. Each refresh then notifies all observers of the
 * record. The navigation callbacks step to neighbouring rows, and closing hides the container.
 */
package so.ttq.holder.from;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import keyboard.custom.KeyboardUtil;

import so.ttq.R;
import so.ttq.domain.entry.InsulinEntry;
import so.ttq.domain.entry.RecordEntry;
import so.ttq.holder.ItemHolderOfType6_2;
import so.ttq.text.SpanColor;
import so.ttq.utils.TDateUtil;
import so.ttq.v3.activites.Record.EditRecordv3;
import so.ttq.v3.activites.Record.TempBasisSelectView;

public class OptionTempBasisRateHolder2  extends ItemHolderOfType6_2 {

    public static final String UNIT_1 = "%";
    public static final String UNIT_2 = "单位";
    TempBasisSelectView mSelectView;
    public static final int HOLDER_TYPE = 0x20;

    public OptionTempBasisRateHolder2(Context context, RecordEditSelectableManager manager, final RecyclerView rcv) {
        super(context, manager,R.string.editrecord_title_02, R.string.editrecord_unit_02 ,R.drawable.record_icon_tempbasis,rcv);
        sortFlag = HOLDER_TYPE;
    }

    @Override
    protected void refresh() {
        CharSequence text = createContent();
        content.setText(text, TextView.BufferType.SPANNABLE);
        content.setTextColor(mContext.getResources().getColor(R.color.record_font_gray));
        ((RecordEntry) mData).notifyAllObserver(this);
    }

    @Override
    public boolean isEmpty() {
        // A missing record, a missing insulin entry or an empty one each make the row empty.
        return mData == null || ((RecordEntry) mData).insulinEntry==null || ((RecordEntry) mData).insulinEntry.insulinIsEmpty();
    }

    private CharSequence createContent() {
        boolean isEmpty = ((RecordEntry) mData).insulinEntry.insulinIsEmpty();
        String str = "";
        String unit = UNIT_1;
        int index = 0;
        String time = null;
        // The text follows the same three cases as the dialog row: "- % 持续 -" when empty, an
        // integer percentage for unit 1, and otherwise the double with 单位.
        if (isEmpty) {
            str = "- " + UNIT_1 + " 持续 -";
        } else {
            time = TDateUtil.minuteToTime(((RecordEntry) mData).insulinEntry.insulinTime);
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
        index = str.indexOf(unit);

        // valStr repeats the value exactly as it opens str, so its length marks where the value
        // ends; for unit 1, a value of 120.7 gives "120".
        String valStr = ((RecordEntry) mData).insulinEntry.insulinUnit == 1
                ? String.valueOf((int) ((RecordEntry) mData).insulinEntry.insulinValue)
                : String.valueOf(((RecordEntry) mData).insulinEntry.insulinValue);
        // Both spans are skipped for an empty entry, which leaves the placeholder grey. With unit
        // 2, value 1.5 and a formatted duration T, str is "1.5 单位 持续 T": the value span covers 0
        // to 3, and the time span covers the last T.length() characters.
        if(str!=null && !((RecordEntry) mData).insulinEntry.insulinIsEmpty()) {
            if (!TextUtils.isEmpty(valStr)) {
                log.setSpan(new SpanColor(blue), 0, valStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (!TextUtils.isEmpty(time)) {
                log.setSpan(new SpanColor(blue), str.length() - time.length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return log;
    }

    @Override
    public void onSelected() {
        super.onSelected();
        getFocus();
    }

    @Override
    public void getFocus() {
        super.getFocus();
        // mContext must be the EditRecordv3 activity; the focused holder, possibly this one, is
        // released before this row registers itself.
        BasePostionHolder curHolder = ((EditRecordv3) mContext).getCurHolder();
        if(curHolder!=null){
            curHolder.clearFocus(true);
        }
        ((EditRecordv3) mContext).setCurHolder(this);

        // A new select view is created on each focus and seeded with the stored unit, value and
        // minutes.
        mSelectView = new TempBasisSelectView(mContext);
        mSelectView.setData(((RecordEntry) mData).insulinEntry.insulinUnit, ((RecordEntry) mData).insulinEntry.insulinValue, ((RecordEntry) mData).insulinEntry.insulinTime);

        mSelectView.setCallback(new Callback() {
            @Override
            public void onCallback(int mold, double value, double time) {
                boolean oldIsEmpty = ((RecordEntry) mData).insulinEntry.insulinTime == 0;
                // A combination that InsulinEntry classes as empty is saved as all zeros;
                // otherwise the three chosen values are saved as given.
                if (InsulinEntry.isEmptyTempBasisRate(mold, value, time)) {//空的
                    ((RecordEntry) mData).insulinEntry.insulinUnit = 0;
                    ((RecordEntry) mData).insulinEntry.insulinValue = 0;
                    ((RecordEntry) mData).insulinEntry.insulinTime = 0;
                } else {//非空
                    ((RecordEntry) mData).insulinEntry.insulinUnit = mold;
                    ((RecordEntry) mData).insulinEntry.insulinValue = value;
                    ((RecordEntry) mData).insulinEntry.insulinTime = time;
                }
                if (!((RecordEntry) mData).insulinEntry.insulinIsEmpty() || oldIsEmpty) {
                    ((RecordEntry) mData).insulinEntry.insulinIsEmpty();
                }
                // refresh rebuilds the text and notifies observers after every edit.
                refresh();
            }

            @Override
            public void onNext() {
                skipNext();
            }

            @Override
            public void onPrev() {
                skipPrev();
            }

            @Override
            public void onClose() {
                clearFocus(true);
            }
        });

        // 展示键盘
        Activity activity = (Activity) mContext;
        View view = activity.getWindow().getDecorView();
        LinearLayout llt_keyboard = (LinearLayout) view.findViewById(R.id.llt_keyboard_container);

        if (llt_keyboard != null) {
            llt_keyboard.setVisibility(View.VISIBLE);
            FrameLayout container = (FrameLayout) llt_keyboard.findViewById(R.id.flt_holder_select_container);
            KeyboardView keyboardView = (KeyboardView) llt_keyboard.findViewById(R.id.keyboard_view);
            keyboardView.setVisibility(View.VISIBLE);

            // The container is shared by every row, so any previous select view is removed first.
            container.removeAllViews();
            container.addView(mSelectView);
            // The custom keyboard types into the select view's edit field.
            KeyboardUtil keyboardUtil = new KeyboardUtil(activity, mSelectView.edit);
            keyboardUtil.showKeyboard();

        }

    }

    /**
     * 释放焦点
     * @param closeSoftInput
     */
    @Override
    public void clearFocus(boolean closeSoftInput) {
        super.clearFocus(closeSoftInput);

        Activity activity = (Activity) mContext;
        View view = activity.getWindow().getDecorView();
        LinearLayout llt_keyboard = (LinearLayout) view.findViewById(R.id.llt_keyboard_container);
        if (llt_keyboard != null) {
            // Hiding the container is enough here, because the next row that takes focus clears
            // it.
            llt_keyboard.setVisibility(View.GONE);
        }
    }

    /**
     * This is the callback for TempBasisSelectView, distinct from OptionTempBasisRateHolder's
     * single-method one. It carries the selected mold, value and minutes, plus row navigation and
     * close.
     */
    public interface Callback {
        public void onCallback(int mold,double value,double time);
        public void onNext();
        public void onPrev();
        public void onClose();
    }
}

/*
 * Inline variant of the blood sugar row. Taking focus puts a BloodSugarSelectView into a keyboard
 * container of the hosting EditRecordv3 activity and shows a custom keyboard tied to its text
 * field. The view's CallBack writes point, value and after-meal time into mData.bloodSugarEntry
 * and redraws the row. Its onNext, onPre and onClose move focus to the neighbouring rows or close
 * the panel. Focus is exclusive: the activity tracks one current holder, and getFocus clears the
 * previous one before claiming it.
 */
package so.ttq.holder.from;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import keyboard.custom.KeyboardUtil;

import so.ttq.R;
import so.ttq.domain.bean.record.RecordBloodSugarBean;
import so.ttq.holder.ItemHolderOfType6_2;
import so.ttq.pool.BloodSugarMeasurePointPool;
import so.ttq.v3.activites.Record.BloodSugarSelectView;
import so.ttq.v3.activites.Record.EditRecordv3;

public class OptionBloodSugarHolder2 extends ItemHolderOfType6_2 {
    public static final int HOLDER_TYPE = 1 << 3;
    private final boolean isInsert;
    private BloodSugarSelectView mSelectView;

    public OptionBloodSugarHolder2(Context context, RecordEditSelectableManager selectableManager, boolean isInsert, RecyclerView recyclerView) {
        super(context, selectableManager, R.string.item_message_bloodsugar, R.string.unit_1, R.drawable.record_icon_bg, recyclerView);
        sortFlag = HOLDER_TYPE;
        this.isInsert = isInsert;
    }

    @Override
    protected void refresh() {
        if (mData.bloodSugarEntry.isEmpty()) {
            content.setText("");
        } else {
            // The entry is cast to RecordBloodSugarBean, so refresh needs that concrete type
            // whenever a reading is present. clean runs before colorResId, and the returned color
            // resource tints the row text.
            content.setText(BloodSugarMeasurePointPool.value2String(mData.bloodSugarEntry.measurePoint) + "\t" + mData.bloodSugarEntry.value);
            ((RecordBloodSugarBean) mData.bloodSugarEntry).clean();
            int colorResId = ((RecordBloodSugarBean) mData.bloodSugarEntry).colorResId();
            content.setTextColor(mContext.getResources().getColor(colorResId));
        }
    }

    @Override
    public boolean isEmpty() {
        return mData == null || mData.bloodSugarEntry == null || mData.bloodSugarEntry.isEmpty();
    }

    @Override
    public void onSelected() {
        super.onSelected();
        getFocus();
    }

    @Override
    public void getFocus() {
        super.getFocus();
        // mContext must be an EditRecordv3 here and an Activity below, or these casts throw
        // ClassCastException.
        BasePostionHolder curHolder = ((EditRecordv3) mContext).getCurHolder();

        if (curHolder != null) {
            curHolder.clearFocus(true);
        }
        ((EditRecordv3) mContext).setCurHolder(this);
        mSelectView = new BloodSugarSelectView(mContext);
        // An empty entry seeds the view with the measure point derived from the record time. The
        // stored entry keeps its own point until the callback writes one.
        if (mData.bloodSugarEntry.isEmpty()) {
            int defualtPoint = BloodSugarMeasurePointPool.defualtPoint(mData.mDateLine);
            mSelectView.setData(defualtPoint, mData.bloodSugarEntry.value, mData.bloodSugarEntry.afterMealTime);
        } else {
            mSelectView.setData(mData.bloodSugarEntry.measurePoint, mData.bloodSugarEntry.value, mData.bloodSugarEntry.afterMealTime);
        }
        mSelectView.setCallback(new CallBack() {
            @Override
            public void onCallBack(int point, double value, int afterMealType) {
                double value1 = mData.bloodSugarEntry.value;
                mData.bloodSugarEntry.value = value;
                mData.bloodSugarEntry.measurePoint = point;
                // Observers hear only when the value crosses zero, that is when the row turns from
                // empty to filled or back. For example, 0 to 5.6 notifies, but 5.6 to 6.1 does
                // not.
                if (value1 == 0 && value != 0 || (value1 != 0 && value == 0)) {
                    mData.notifyAllObserver(OptionBloodSugarHolder2.this);
                }
                // afterMealTime is written after any notification, so observers see the new value
                // and point but the previous after-meal time.
                mData.bloodSugarEntry.afterMealTime = afterMealType;
                refresh();
            }

            @Override
            public void onNext() {
                skipNext();
            }

            @Override
            public void onPre() {
                skipPrev();
            }

            @Override
            public void onClose() {
                clearFocus(true);
            }
        });

        // If the layout has no keyboard container, the select view is built and wired but never
        // shown.
        LinearLayout linearLayout = (LinearLayout) ((Activity) mContext).getWindow().getDecorView().findViewById(R.id.llt_keyboard_container);
        if (linearLayout != null) {
            linearLayout.setVisibility(View.VISIBLE);
            FrameLayout f = linearLayout.findViewById(R.id.flt_holder_select_container);
            // Clearing the slot first keeps only this holder's view in it when focus moves between
            // rows.
            f.removeAllViews();
            KeyboardView keyboardView = linearLayout.findViewById(R.id.keyboard_view);
            keyboardView.setVisibility(View.VISIBLE);
            f.addView(mSelectView);
            // Unlike the date row, this row keeps the keypad visible and binds it to the select
            // view's et field for numeric entry.
            KeyboardUtil util = new KeyboardUtil((Activity) mContext, mSelectView.et);
            util.showKeyboard();
        }
    }

    @Override
    public void clearFocus(boolean closeSoftInput) {
        super.clearFocus(closeSoftInput);
        // Only the container is hidden; the select view stays attached until the next getFocus
        // clears the slot.
        LinearLayout linearLayout = (LinearLayout) ((Activity) mContext).getWindow().getDecorView().findViewById(R.id.llt_keyboard_container);
        if (linearLayout != null) {
            linearLayout.setVisibility(View.GONE);

        }

    }


    public interface CallBack {

        void onCallBack(int point, double value, int afterMealType);

        void onNext();

        void onPre();

        void onClose();
    }
}

/*
 * Inline variant of the date-and-time row. Taking focus puts a DateTimeSelectView into the hosting
 * EditRecordv3 activity's keyboard container with the keypad hidden, and makes this the activity's
 * single current holder. The view is seeded with mData.mDateLine and a mode taken from isInsert.
 * Its CallBack writes the picked time back and redraws the row, and onPre, onNext and onClose move
 * focus to the neighbouring rows or hide the panel.
 */
package so.ttq.holder.from;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import java.text.SimpleDateFormat;

import so.ttq.R;
import so.ttq.holder.ItemHolderOfType6_2;
import so.ttq.v3.activites.Record.DateTimeSelectView;
import so.ttq.v3.activites.Record.EditRecordv3;

public class OptionDateTimeHolder2 extends ItemHolderOfType6_2 {
    /**
     * 1 << 2 equals 4, the same flag that OptionDateTimeHolder uses.
     */
    public static final int HOLDER_TYPE = 1 << 2;
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("\tHH:mm");
    private DateTimeSelectView mSelectView;
    /**
     * This defaults to true, but the constructor always overwrites it. Because it is public it can
     * be changed later, and a change takes effect at the next getFocus.
     */
    public boolean isInsert = true;
    private boolean canChangeDate;

    public OptionDateTimeHolder2(Context context, RecordEditSelectableManager selectableManager, boolean canChange, RecyclerView recyclerView, boolean isInsert) {
        super(context, selectableManager, R.string.item_message_datetime, R.string.unit_2, R.drawable.record_icon_time, recyclerView);
        sortFlag = HOLDER_TYPE;
        unit.setTextColor(ResourcesUtil.getColor(R.color.fout_color_black));
        canChangeDate = canChange;
        content.setTypeface(Typeface.DEFAULT_BOLD);
        unit.setTypeface(Typeface.DEFAULT_BOLD);
        content.setTextColor(mContext.getResources().getColor(R.color.record_item_title_gray));
        unit.setTextColor(mContext.getResources().getColor(R.color.record_item_title_gray));
        this.isInsert = isInsert;
    }

    @Override
    protected void refresh() {
        content.setText(dateFormat.format(mData.mDateLine));
        unit.setText(timeFormat.format(mData.mDateLine));
    }

    @Override
    public boolean isEmpty() {
        return mData == null || mData.mDateLine == 0;
    }

    @Override
    public void onSelected() {
        super.onSelected();
        getFocus();
    }

    @Override
    public void getFocus() {
        super.getFocus();
        // mContext must be an EditRecordv3 activity for these casts. The previous holder is
        // cleared with closeSoftInput true before this one is registered, so only this holder's
        // panel remains open.
        BasePostionHolder curHolder = ((EditRecordv3) mContext).getCurHolder();
        if (curHolder != null) {
            curHolder.clearFocus(true);
        }
        ((EditRecordv3) mContext).setCurHolder(this);
        mSelectView = new DateTimeSelectView(mContext);
        // Type 0 is set for a new record and type 1 when editing an existing one;
        // DateTimeSelectView interprets the codes.
        if (isInsert) {
            mSelectView.setType(0);
        } else {
            mSelectView.setType(1);
        }

        mSelectView.setData(mData.mDateLine);
        mSelectView.setCallBack(new CallBack() {
            @Override
            public void onCallBack(long time) {
                // The picked time goes straight into mDateLine without notifying observers.
                mData.mDateLine = time;
                refresh();
            }

            @Override
            public void onPre() {
                skipPrev();
            }

            @Override
            public void onNext() {
                skipNext();
            }

            @Override
            public void onClose() {
                clearFocus(true);
            }
        });

        LinearLayout linearLayout = (LinearLayout) ((Activity) mContext).getWindow().getDecorView().findViewById(R.id.llt_keyboard_container);
        if (linearLayout != null) {
            linearLayout.setVisibility(View.VISIBLE);
            FrameLayout f = linearLayout.findViewById(R.id.flt_holder_select_container);
            f.removeAllViews();
            KeyboardView keyboardView = linearLayout.findViewById(R.id.keyboard_view);
            // The date picker takes no typed input, so the keypad is hidden here, while the blood
            // sugar row shows it in the same container.
            keyboardView.setVisibility(View.GONE);
            f.addView(mSelectView);
        }
    }

    @Override
    public void clearFocus(boolean closeSoftInput) {
        super.clearFocus(closeSoftInput);
        LinearLayout linearLayout = (LinearLayout) ((Activity) mContext).getWindow().getDecorView().findViewById(R.id.llt_keyboard_container);
        if (linearLayout != null) {
            // Hiding the container is all clearFocus adds; the date view stays in the slot until
            // another holder's getFocus removes it.
            linearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCancal() {
        super.onCancal();

    }

    public interface CallBack {
        void onCallBack(long time);

        void onPre();

        void onNext();

        void onClose();
    }
}

/*
 * Shows a two-wheel hour and minute picker and hands the chosen time, as text, to a Callback along
 * with a type set by the caller. onCreateView builds zero-padded adapters for 0–23 and 0–59, and
 * onActionEvent binds them and registers the dialog as scroll listener. Each finished scroll
 * rewrites the hours or minute string, and commitSucceed joins the two strings and passes them on.
 */
package so.ttq.v3.activites.plan.v2;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;

import com.widget.OnWheelScrollListener;
import com.widget.WheelView;
import com.widget.adapters.NumericWheelAdapter;

import java.util.Calendar;

import so.ttq.R;
import so.ttq.dialog.TTQDialogBase;
import so.ttq.holder.from.OptionDateTimeHolder;

public class TimeDialog extends TTQDialogBase implements
        OptionDateTimeHolder.Selector, OnWheelScrollListener {
    private NumericWheelAdapter hoursAdapter;
    private NumericWheelAdapter minuteAdapter;

    private WheelView mHours;
    private WheelView mMinute;
    private Calendar mData, nowCal;
    private Calendar changeCal;

    private int type;

    /**
     * These defaults stay until a wheel is scrolled, so committing without touching either wheel
     * sends "00:00".
     */
    private String hours = "00";
    private String minute = ":00";
    private Callback mCallback;

    public TimeDialog(Context context) {
        super(context);
        nowCal = Calendar.getInstance();
        mData = (Calendar) nowCal.clone();
    }

    @Override
    public void setDefuatDate(long date) {
        mData.setTimeInMillis(date);
        changeCal = (Calendar) mData.clone();
    }

    @Override
    public void setCallBack(OptionDateTimeHolder.Callback callBack) {

    }

    /**
     * commitSucceed uses only this callback, and calls nothing while it is unset.
     */
    public void setCallBack(Callback callBack) {
        mCallback = callBack;
    }

    @Override
    protected void commitSucceed() {
        if (mCallback != null) {
            // type is passed back as given to setType, or 0 if setType was never called.
            mCallback.onCallback(hours + minute, type);
        }
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_record_time);
        setTitle(R.string.dialog_title_time);
        mHours = (WheelView) $(R.id.id_dialog_wheelview_01);
        mMinute = (WheelView) $(R.id.id_dialog_wheelview_02);

        // Each item is minValue plus its index, padded to two digits, so index 7 shows "07"; an
        // index outside the range gives null.
        hoursAdapter = new NumericWheelAdapter(mHours.getContext(), 0, 23) {
            @Override
            public CharSequence getItemText(int index) {
                if (index >= 0 && index < getItemsCount()) {
                    int value = minValue + index;
                    return value <= 9 ? "0" + value : Integer.toString(value);
                }
                return null;
            }
        };

        minuteAdapter = new NumericWheelAdapter(mMinute.getContext(), 0, 59) {
            @Override
            public CharSequence getItemText(int index) {
                if (index >= 0 && index < getItemsCount()) {
                    int value = minValue + index;
                    // Minute labels carry a colon and a tab before the number, so index 5 shows
                    // ":\t05".
                    return value <= 9 ? ":\t0" + value : ":\t"
                            + Integer.toString(value);
                }
                return null;
            }
        };
    }

    @Override
    protected void onActionEvent(Bundle savedInstanceState) {
        // Uses the adapters made in onCreateView, which must have run first.
        hoursAdapter.setGravity(Gravity.RIGHT);
        minuteAdapter.setGravity(Gravity.LEFT);

        mHours.setViewAdapter(hoursAdapter);
        mMinute.setViewAdapter(minuteAdapter);

        mHours.addScrollingListener(this);
        mMinute.addScrollingListener(this);
    }

    protected void scrollTo(boolean intoItmes, Calendar... cal) {

        // Acts only when exactly five calendars are given. The second sets the hour wheel and the
        // third the minute wheel, each skipped when null. intoItmes is passed on to
        // setCurrentItem.
        if (cal.length == 5 && cal[1] != null) {
            mHours.setCurrentItem(cal[1].get(Calendar.HOUR_OF_DAY), intoItmes);
        }

        if (cal.length == 5 && cal[2] != null) {
            mMinute.setCurrentItem(cal[2].get(Calendar.MINUTE), intoItmes);
        }

    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {

        if (wheel == mHours) {
            // With a minimum of 0 the wheel index equals the hour, so index 9 becomes "09" and
            // index 14 stays "14".
            int value = wheel.getCurrentItem();
            hours = value <= 9 ? "0" + value : Integer.toString(value);
        }

        if (wheel == mMinute) {
            int value = wheel.getCurrentItem();
            // Uses the same padding as the minute labels, so index 5 stores ":\t05". A commit
            // after picking 8 and 5 sends "08:\t05", unlike the ":00" default, which has no tab.
            minute = value <= 9 ? ":" + "\t0" + value : ":" + "\t"
                    + Integer.toString(value);
        }

    }

    public interface Callback {
        void onCallback(String value, int type);

    }

    public void setType(int type) {
        this.type = type;
    }
}

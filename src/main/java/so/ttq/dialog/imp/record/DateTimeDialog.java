/*
 * Lets the user pick a date and time, no later than the moment the dialog was built, on five
 * wheels for year, month, day, hour and minute. setDefuatDate seeds two calendars: mData holds the
 * value handed to the callback on commit, and changeCal follows the wheels as they move.
 * onCreateView builds the views and adapters, then onActionEvent places the wheels from changeCal
 * and only afterwards registers this dialog as their scroll listener. Each finished scroll writes
 * one field into changeCal, and when that lands after nowCal every wheel jumps back to now and
 * both calendars are reset to it.
 */
package so.ttq.dialog.imp.record;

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
import so.ttq.utils.TDateUtil;

public class DateTimeDialog extends TTQDialogBase implements OptionDateTimeHolder.Selector, OnWheelScrollListener {

    private OptionDateTimeHolder.Callback mCallback;

    /**
     * Captured once when the dialog is created; it bounds the year wheel and is the latest time
     * the picker accepts.
     */
    private Calendar nowCal = Calendar.getInstance();

    /**
     * Value reported by commitSucceed; it takes a wheel's field only after changeCal passes the
     * future check, apart from the day clamp in updateDay.
     */
    private Calendar mData = (Calendar) nowCal.clone();

    protected WheelView mYear;
    protected WheelView mMonth;
    protected WheelView mDay;
    private WheelView mHours;
    private WheelView mMinute;

    private NumericWheelAdapter yearAdapter;
    private NumericWheelAdapter monthAdapter;
    private NumericWheelAdapter dayAdapter;
    private NumericWheelAdapter hoursAdapter;
    private NumericWheelAdapter minuteAdapter;

    /**
     * Shadow of the wheel positions, written before the future check so a rejected choice never
     * reaches mData; it is null until setDefuatDate runs, and updateDay reads it, so the default
     * must be set before onActionEvent.
     */
    private Calendar changeCal;


    public DateTimeDialog(Context context) {
        super(context);
    }

    @Override
    public void setDefuatDate(long timeInMillis) {
        // Both calendars start from the same instant; the clone keeps later wheel edits to
        // changeCal from touching mData until they pass the check.
        mData.setTimeInMillis(timeInMillis);
        changeCal = (Calendar) mData.clone();
    }

    @Override
    public void setCallBack(OptionDateTimeHolder.Callback callBack) {
        mCallback = callBack;
    }

    @Override
    protected void commitSucceed() {
        if (null != mCallback) {
            mCallback.onCallback(mData.getTimeInMillis());
        }
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_record_datetime);
        setTitle(R.string.dialog_title_datetime);
        mYear = $(R.id.id_dialog_wheelview_01);
        mMonth = $(R.id.id_dialog_wheelview_02);
        mDay = $(R.id.id_dialog_wheelview_03);
        mHours = $(R.id.id_dialog_wheelview_04);
        mMinute = $(R.id.id_dialog_wheelview_05);

        // Year item i is year 1915 + i, so 2000 sits at index 85; scrollTo and onScrollingFinished
        // use the same offset.
        yearAdapter = new NumericWheelAdapter(mYear.getContext(), 1915, nowCal.get(Calendar.YEAR), "%s\u5e74");
        // Items run 1 to 12 while Calendar.MONTH starts at zero, so a wheel index equals
        // Calendar.MONTH directly.
        monthAdapter = new NumericWheelAdapter(mMonth.getContext(), 1, 12, "%s\u6708");
        // Starts at 1..31 so any default day can be placed; updateDay then fits it to the month.
        dayAdapter = new NumericWheelAdapter(mDay.getContext(), 1, 31, "%s\u65e5");

        hoursAdapter = new NumericWheelAdapter(mHours.getContext(), 0, 23) {
            @Override
            public CharSequence getItemText(int index) {
                if (index >= 0 && index < getItemsCount()) {
                    int n = minValue + index;
                    // Pads single digits, so hour 7 reads "07".
                    if (n <= 9) {
                        return "0" + n;
                    } else {
                        return Integer.toString(n);
                    }
                }
                return null;
            }
        };

        minuteAdapter = new NumericWheelAdapter(mMinute.getContext(), 0, 59) {
            @Override
            public CharSequence getItemText(int index) {
                if (index >= 0 && index < getItemsCount()) {
                    int n = minValue + index;
                    if (n <= 9) {
                        // The colon and tab prefix make the minute wheel read as the second half
                        // of a time, with hours right-aligned beside it in onActionEvent.
                        return ":\t0" + n;
                    } else {
                        return ":\t" + Integer.toString(n);
                    }
                }
                return null;
            }
        };
    }


    @Override
    protected void onActionEvent(Bundle savedInstanceState) {

        hoursAdapter.setGravity(Gravity.RIGHT);
        minuteAdapter.setGravity(Gravity.LEFT);

        mYear.setViewAdapter(yearAdapter);
        mMonth.setViewAdapter(monthAdapter);
        mDay.setViewAdapter(dayAdapter);
        mHours.setViewAdapter(hoursAdapter);
        mMinute.setViewAdapter(minuteAdapter);

        // The same calendar fills all five slots so scrollTo also positions the hour and minute
        // wheels, which it does only for exactly five arguments.
        scrollTo(false, changeCal, changeCal, changeCal, changeCal, changeCal);
        // Trims the day wheel to the default month's length.
        updateDay();

        // Listeners are attached only after the initial placement, so positioning from the default
        // does not pass through onScrollingFinished.
        mYear.addScrollingListener(this);
        mMonth.addScrollingListener(this);
        mDay.addScrollingListener(this);
        mHours.addScrollingListener(this);
        mMinute.addScrollingListener(this);

    }

    /**
     * Expects at least three entries, since indexes 0 to 2 are read without a length check; a null
     * entry leaves that wheel alone, and isScroll chooses animated movement.
     */
    protected void scrollTo(boolean isScroll, Calendar... cal) {
		/* 定位时间 */
        if (cal[0] != null) {
            mYear.setCurrentItem(cal[0].get(Calendar.YEAR) - 1915, isScroll);
        }
        if (cal[1] != null) {
            mMonth.setCurrentItem(cal[1].get(Calendar.MONTH), isScroll);
        }
        if (cal[2] != null) {
            // Day item is date minus one, so the 31st is item 30.
            mDay.setCurrentItem(cal[2].get(Calendar.DATE) - 1, isScroll);
        }

        if (cal.length == 5) {
            if (cal[3] != null) {
                mHours.setCurrentItem(cal[3].get(Calendar.HOUR_OF_DAY), isScroll);
            }

        }

        if (cal.length == 5) {
            if (cal[4] != null) {
                mMinute.setCurrentItem(cal[4].get(Calendar.MINUTE), isScroll);
            }

        }

    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {

        if (wheel == mYear) {
            // The day is clamped to the new year's month length before YEAR is set, because a
            // lenient Calendar would roll, say, February 29 into March 1 when the year changes to
            // one without that date; the month is passed plus one as Calendar months start at
            // zero.
            changeCal.set(Calendar.DATE, Math.min(changeCal.get(Calendar.DATE), TDateUtil.mathMonthMaxDay(mYear.getCurrentItem() + 1915, changeCal.get(Calendar.MONTH) + 1)));
            changeCal.set(Calendar.YEAR, mYear.getCurrentItem() + 1915);
            updateDay();
            // Calendar.compareTo gives 1 only when changeCal is later than nowCal, so a future
            // choice snaps every wheel back to now and replaces both calendars with fresh copies
            // of it.
            if (changeCal.compareTo(nowCal) == 1) {
                scrollTo(true, nowCal, nowCal, nowCal, nowCal, nowCal);
                mData = (Calendar) nowCal.clone();
                changeCal = (Calendar) mData.clone();
            } else {
                mData.set(Calendar.YEAR, changeCal.get(Calendar.YEAR));
            }

        }
        if (wheel == mMonth) {
            // Runs before MONTH is set: it reads the new month from the wheel and clamps
            // changeCal's day first, so setting the month cannot overflow into the next one.
            updateDay();
            changeCal.set(Calendar.MONTH, mMonth.getCurrentItem());
            if (changeCal.compareTo(nowCal) == 1) {
                scrollTo(true, nowCal, nowCal, nowCal, nowCal, nowCal);
                mData = (Calendar) nowCal.clone();
                changeCal = (Calendar) mData.clone();

            } else {
                mData.set(Calendar.MONTH, changeCal.get(Calendar.MONTH));
            }

        }

        if (wheel == mDay) {
            // DATE is stored one above the wheel index.
            changeCal.set(Calendar.DATE, mDay.getCurrentItem() + 1);
            if (changeCal.compareTo(nowCal) == 1) {

                scrollTo(true, nowCal, nowCal, nowCal, nowCal, nowCal);
                mData = (Calendar) nowCal.clone();
                changeCal = (Calendar) mData.clone();


            } else {
                mData.set(Calendar.DATE, changeCal.get(Calendar.DATE));
            }

        }
        if (wheel == mHours) {
            changeCal.set(Calendar.HOUR_OF_DAY, mHours.getCurrentItem());
            if (changeCal.compareTo(nowCal) == 1) {
                scrollTo(true, nowCal, nowCal, nowCal, nowCal, nowCal);
                mData = (Calendar) nowCal.clone();
                changeCal = (Calendar) mData.clone();


            } else {
                mData.set(Calendar.HOUR_OF_DAY, changeCal.get(Calendar.HOUR_OF_DAY));
            }
        }
        if (wheel == mMinute) {
            changeCal.set(Calendar.MINUTE, mMinute.getCurrentItem());
            if (changeCal.compareTo(nowCal) == 1) {
                scrollTo(true, nowCal, nowCal, nowCal, nowCal, nowCal);
                mData = (Calendar) nowCal.clone();
                changeCal = (Calendar) mData.clone();

            } else {
                mData.set(Calendar.MINUTE, changeCal.get(Calendar.MINUTE));
            }

        }
    }

    /**
     * Clamps the day wheel and both calendars to the month length for changeCal's year and the
     * month wheel, then resizes the day adapter; for example day 31 with April selected moves to
     * item 29, date 30.
     */
    protected void updateDay() {
        int d = mDay.getCurrentItem() + 1;
        int max = TDateUtil.mathMonthMaxDay(changeCal.get(Calendar.YEAR), mMonth.getCurrentItem() + 1);
        if (d > max) {
            mDay.setCurrentItem(max - 1, false);
            changeCal.set(Calendar.DATE, max);
            mData.set(Calendar.DATE, max);
        }

        // Detaching and reattaching the adapter after setMaxValue lets the wheel pick up the new
        // item count.
        mDay.setViewAdapter(null);
        dayAdapter.setMaxValue(max);
        dayAdapter.notifyDataChangedEvent();
        mDay.setViewAdapter(dayAdapter);
    }

}

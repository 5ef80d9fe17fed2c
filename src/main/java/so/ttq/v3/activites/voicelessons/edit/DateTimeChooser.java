/*
 * Shows a dialog of five wheels (year, month, day, hour, minute) that picks a time between a
 * minimum and a maximum calendar, and hands its epoch milliseconds to a Callback on commit. Two
 * calendars share the state: mTempCal follows every wheel scroll, and mData keeps the last value
 * found inside the range. After each finished scroll, one field is copied into mTempCal and
 * checked with isRange. It reaches mData only when it fits; otherwise mTempCal is reset from mData
 * and the wheels animate back. setRange and setDef must be called before the view is built, since
 * onCreateView and onActionEvent read them.
 */
package so.ttq.v3.activites.voicelessons.edit;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;

import com.widget.OnWheelScrollListener;
import com.widget.WheelView;
import com.widget.adapters.NumericWheelAdapter;

import java.util.Calendar;

import so.ttq.R;
import so.ttq.dialog.TTQDialogBase;
import so.ttq.utils.TDateUtil;

public class DateTimeChooser extends TTQDialogBase implements OnWheelScrollListener {

    /**
     * Receives the chosen time, in epoch milliseconds, when the dialog commits.
     */
    public interface Callback {
        void onCallback(long result);
    }

    //region Wedget
    protected WheelView mYear;
    protected WheelView mMonth;
    protected WheelView mDay;
    private WheelView mHours;
    private WheelView mMinute;
    //endregion
    //region Adapter
    private NumericWheelAdapter yearAdapter;
    private NumericWheelAdapter monthAdapter;
    private NumericWheelAdapter dayAdapter;
    private NumericWheelAdapter hoursAdapter;
    private NumericWheelAdapter minuteAdapter;

    //endregion
    //region Data
    private long mDefaultTime = -1;
    /**
     * Read only by the constructor, to build the default range.
     */
    private Calendar mNowCal;
    private Calendar mMinCal;
    private Calendar mMaxCal;
    /**
     * Last selection that passed the range check.
     */
    private Calendar mData;
    /**
     * Working copy that each wheel scroll edits before the range check; it is replaced by a clone
     * of mData whenever the check fails.
     */
    private Calendar mTempCal;
    //endregion
    private Callback mCallback;

    /**
     * The default range runs from the current moment to the same moment one year later, seconds
     * and milliseconds included.
     */
    public DateTimeChooser(Context context) {
        super(context);
        mNowCal = Calendar.getInstance();
        Calendar min = (Calendar) mNowCal.clone();
        Calendar max = (Calendar) mNowCal.clone();
        max.set(Calendar.YEAR, min.get(Calendar.YEAR) + 1);

        setRange(min, max);
    }

    /**
     * Negative one means no default. Any other value is applied in onActionEvent, so calling this
     * before or after setRange has the same effect.
     */
    public void setDef(long startTime) {
        mDefaultTime = startTime;
    }

    public final void setCallback(Callback calback) {
        mCallback = calback;
    }

    /**
     * Selection restarts at the minimum, so mTempCal inherits the minimum's seconds and
     * milliseconds. A pick at the minimum's exact minute then compares equal to it rather than
     * below it.
     */
    public final void setRange(Calendar min, Calendar max) {
        mMinCal = (Calendar) min.clone();
        mMaxCal = (Calendar) max.clone();

        mData = (Calendar)min.clone();
        mTempCal = (Calendar)min.clone();
    }

    /**
     * Reports mData, not mTempCal, so an out-of-range scroll never reaches the callback.
     */
    @Override
    protected void commitSucceed() {
        if (mCallback != null) {
            mCallback.onCallback(mData.getTimeInMillis());
        }
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_record_datetime);
        setTitle(R.string.dialog_title_datetime);

        this.mYear = (WheelView) $(R.id.id_dialog_wheelview_01);
        this.mMonth = (WheelView) $(R.id.id_dialog_wheelview_02);
        this.mDay = (WheelView) $(R.id.id_dialog_wheelview_03);
        this.mHours = (WheelView) $(R.id.id_dialog_wheelview_04);
        this.mMinute = (WheelView) $(R.id.id_dialog_wheelview_05);

        // Index 0 is the minimum's year, so index i means that year plus i; scrollTo and
        // onScrollingFinished both rely on this offset.
        this.yearAdapter = new NumericWheelAdapter(this.mYear.getContext(), mMinCal.get(Calendar.YEAR), mMaxCal.get(Calendar.YEAR), "%s年");
        // Labels run 1 to 12 while indexes run 0 to 11, which matches Calendar.MONTH directly.
        this.monthAdapter = new NumericWheelAdapter(this.mMonth.getContext(), 1, 12, "%s月");
        // The day wheel starts at 1..30. It is fitted to the initial month before the first scroll,
        // then updateDay sets the upper bound to the chosen month's length after each month scroll.
        this.dayAdapter = new NumericWheelAdapter(this.mDay.getContext(), 1, 30, "%s日");
        // Hours show two digits: index 7 gives 07 and index 15 gives 15. An index outside the item
        // count yields null.
        this.hoursAdapter = new NumericWheelAdapter(this.mHours.getContext(), 0, 23) {
            @Override
            public CharSequence getItemText(int index) {
                if (index >= 0 && index < getItemsCount()) {
                    int value = minValue + index;
                    if (value <= 9) {
                        return "0" + value;
                    } else {
                        return Integer.toString(value);
                    }
                }
                return null;
            }
        };
        // Minutes carry a colon and a tab before two digits, so index 5 shows as a colon, a tab
        // and 05.
        this.minuteAdapter = new NumericWheelAdapter(this.mMinute.getContext(), 0, 59) {
            @Override
            public CharSequence getItemText(int index) {
                if (index >= 0 && index < getItemsCount()) {
                    int value = minValue + index;
                    if (value <= 9) {
                        return ":\t0" + value;
                    } else {
                        return ":\t" + Integer.toString(value);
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

        // Only year through minute are copied from the default; seconds and milliseconds stay
        // those of the range minimum. mData takes the same value, so committing without scrolling
        // returns the default.
        if(-1 != mDefaultTime){
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(mDefaultTime);
            mTempCal.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
            mTempCal.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
            mTempCal.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
            mTempCal.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
            mTempCal.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
            mData = (Calendar) mTempCal.clone();
        }
        // Done before positioning, so a start day of 31 has an item to land on.
        dayAdapter.setMaxValue(mTempCal.getActualMaximum(Calendar.DAY_OF_MONTH));
        dayAdapter.notifyDataChangedEvent();
        // Every wheel is placed from the same calendar; scroll listeners are attached only
        // afterwards.
        scrollTo(false, mTempCal, mTempCal, mTempCal, mTempCal, mTempCal);

        mYear.addScrollingListener(this);
        mMonth.addScrollingListener(this);
        mDay.addScrollingListener(this);
        mHours.addScrollingListener(this);
        mMinute.addScrollingListener(this);
    }

    /**
     * Indexes 0 to 2 are read unchecked, so at least three calendars are needed. Hour and minute
     * move only when exactly five are passed, and a null entry leaves its wheel in place. Day maps
     * to index day minus one, e.g. day 31 goes to index 30.
     */
    protected void scrollTo(boolean anim,Calendar... calendars)
    {
        if(calendars[0] != null)
        {
            mYear.setCurrentItem((calendars[0].get(Calendar.YEAR) - mMinCal.get(Calendar.YEAR)), anim);
        }
        if(calendars[1] != null)
        {
            mMonth.setCurrentItem(calendars[1].get(Calendar.MONTH), anim);
        }
        if(calendars[2] != null)
        {
            mDay.setCurrentItem(calendars[2].get(Calendar.DAY_OF_MONTH) - 1, anim);
        }
        if(calendars.length == 5 && calendars[3] != null)
        {
            mHours.setCurrentItem(calendars[3].get(Calendar.HOUR_OF_DAY), anim);
        }
        if(calendars.length == 5 && calendars[4] != null)
        {
            mMinute.setCurrentItem(calendars[4].get(Calendar.MINUTE), anim);
        }
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    /**
     * Only finished scrolls change state. After isRange fails, the branch returns early, because
     * isRange has already rolled every wheel back.
     */
    @Override
    public void onScrollingFinished(WheelView wheel) {

        if (wheel == this.mYear) {
            // Index plus the minimum year, e.g. index 1 is one year after the minimum.
            mTempCal.set(Calendar.YEAR, this.mYear.getCurrentItem() + mMinCal.get(Calendar.YEAR));
            if(!isRange())return;
            mData.set(Calendar.YEAR, mTempCal.get(Calendar.YEAR));
        } else if (wheel == this.mMonth) {
            // updateDay reads the month straight from the wheel and clamps the day before
            // mTempCal's month changes. Otherwise the lenient Calendar would roll an overlong day,
            // such as the 31st, into the following month.
            updateDay();
            mTempCal.set(Calendar.MONTH, mMonth.getCurrentItem());
            if(!isRange())return;
            mData.set(Calendar.MONTH, mTempCal.get(Calendar.MONTH));
        } else if (wheel == this.mDay) {
            // Index 0 is day 1.
            mTempCal.set(Calendar.DAY_OF_MONTH, mDay.getCurrentItem() + 1);
            if(!isRange())return;
            mData.set(Calendar.DAY_OF_MONTH, mTempCal.get(Calendar.DAY_OF_MONTH));
        } else if (wheel == this.mHours) {
            mTempCal.set(Calendar.HOUR_OF_DAY, mHours.getCurrentItem());
            if(!isRange())return;
            mData.set(Calendar.HOUR_OF_DAY, mTempCal.get(Calendar.HOUR_OF_DAY));
        } else if (wheel == this.mMinute) {
            mTempCal.set(Calendar.MINUTE, mMinute.getCurrentItem());
            if(!isRange())return;
            mData.set(Calendar.MINUTE, mTempCal.get(Calendar.MINUTE));
        }
    }

    /**
     * Compares by instant, so seconds and milliseconds count too. Below the minimum or above the
     * maximum, mTempCal becomes a copy of mData and all wheels animate back to it. False then
     * tells the caller to leave mData unchanged.
     */
    private boolean isRange()
    {
        int min = mTempCal.compareTo(mMinCal);
        int max = mTempCal.compareTo(mMaxCal);

        if(-1 == min || 1 == max) {
            mTempCal = (Calendar) mData.clone();
            scrollTo(true, mTempCal, mTempCal, mTempCal, mTempCal, mTempCal);
            return false;
        }
        return true;
    }

    /**
     * The limit comes from TDateUtil.mathMonthMaxDay, given mTempCal's year and the wheel's
     * 1-based month. If the shown day exceeds it, say day 31 against a limit of 30, the wheel
     * moves to index 29 and both calendars take day 30.
     */
    protected void updateDay() {
        int day = mDay.getCurrentItem() + 1;

        int max = TDateUtil.mathMonthMaxDay(mTempCal.get(Calendar.YEAR), mMonth.getCurrentItem() + 1);

        if (day > max) {
            mDay.setCurrentItem(max - 1, false);

            mTempCal.set(Calendar.DAY_OF_MONTH, max);
            mData.set(Calendar.DAY_OF_MONTH, max);
        }

        // The adapter is detached while its maximum changes and reattached afterwards, so the
        // wheel rebinds to the new item count.
        mDay.setViewAdapter(null);
        dayAdapter.setMaxValue(max);
        dayAdapter.notifyDataChangedEvent();
        mDay.setViewAdapter(dayAdapter);
    }
}

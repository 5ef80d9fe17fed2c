/*
 * Three wheels choose a date no later than the moment the dialog was built, with years from 1915
 * through the current year. No time fields are cleared, so the result keeps the time of day from
 * the default millis. changeCal follows the settled wheels, and mData holds the value passed to
 * the callback on commit. setDefualt must run before onActionEvent, because it is what creates
 * changeCal.
 */
package so.ttq.dialog.imp.basisinfo;

import android.content.Context;
import android.os.Bundle;

import com.widget.OnWheelScrollListener;
import com.widget.WheelView;
import com.widget.adapters.NumericWheelAdapter;

import java.util.Calendar;
import java.util.Locale;

import so.ttq.R;
import so.ttq.dialog.TTQDialogBase;
import so.ttq.holder.imp.ConfirmTimeHolder;
import so.ttq.utils.TDateUtil;

public class ConfirmTimeDailog extends TTQDialogBase implements ConfirmTimeHolder.Selector , OnWheelScrollListener {

    /**
     * nowCal keeps the construction time. A choice is pulled back whenever changeCal compares
     * after it, which compareTo signals by returning 1.
     */
    private Calendar     nowCal = Calendar.getInstance(Locale.getDefault()), changeCal, mData;
    private WheelView mYear , mMonth, mDay;

    private NumericWheelAdapter yearAdapter;
    private NumericWheelAdapter monthAdapter;
    private NumericWheelAdapter dayAdapter;

    private ConfirmTimeHolder.Selector.Callback mCallback;

    public ConfirmTimeDailog(Context context) {
        super(context);

        // mData starts at the construction time so it is never null before setDefualt overwrites
        // it.
        mData = (Calendar) nowCal.clone();
    }

    @Override
    public void setDefualt(long time) {
        mData.setTimeInMillis(time);
        changeCal = (Calendar) mData.clone();
    }

    @Override
    public void setCallback(ConfirmTimeHolder.Selector.Callback callback) {
        mCallback = callback;
    }

    @Override
    protected void commitSucceed() {
        if(mCallback != null){
            mCallback.onCallback(mData.getTimeInMillis());
        }
    }

    @Override
    protected void commitFailure() {
        super.commitFailure();
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_basisinfo_birthday);
        setTitle(R.string.dialog_title_confirmtime);

        mYear = (WheelView) $(R.id.id_dialog_wheelview_01);
        mMonth = (WheelView) $(R.id.id_dialog_wheelview_02);
        mDay = (WheelView) $(R.id.id_dialog_wheelview_03);

        // Year item = year - 1915, month item = Calendar.MONTH, day item = day - 1. The day wheel
        // starts with 31 entries until updateDay resizes it.
        yearAdapter = new NumericWheelAdapter(mYear.getContext() , 1915 , nowCal.get(Calendar.YEAR) , "%s年");
        monthAdapter = new NumericWheelAdapter(mMonth.getContext() , 1 , 12 , "%s月");
        dayAdapter = new NumericWheelAdapter(mDay.getContext() , 1 , 31 , "%s日");
    }

    @Override
    protected void onActionEvent(Bundle savedInstanceState) {
        mYear.setViewAdapter(yearAdapter);
        mMonth.setViewAdapter(monthAdapter);
        mDay.setViewAdapter(dayAdapter);

        scrollTo(false , changeCal , changeCal , changeCal);
        // The day wheel was built with 31 entries. This call trims it to the default month's
        // length once the wheels are positioned.
        updateDay();
        mYear.addScrollingListener(this);
        mMonth.addScrollingListener(this);
        mDay.addScrollingListener(this);
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        if(wheel == mYear){
            int day = changeCal.get(Calendar.DAY_OF_MONTH);
            // The day is set to 1 before the year changes so the lenient calendar cannot roll
            // over, then raised back up to at most the month's actual maximum. For example, 29
            // February 2000 moved to 2001 goes to day 1 and year 2001; getActualMaximum gives 28,
            // so the day becomes min(29, 28) = 28.
            changeCal.set(Calendar.DAY_OF_MONTH , 1);
            changeCal.set(Calendar.YEAR , mYear.getCurrentItem()+1915);
            changeCal.set(Calendar.DAY_OF_MONTH , Math.min(day , changeCal.getActualMaximum(Calendar.DAY_OF_MONTH)));
            updateDay();
            if(changeCal.compareTo(nowCal) == 1){
                scrollTo(true , null , nowCal  , nowCal ,nowCal ,nowCal);
                // Both calendars are reset to fresh copies of nowCal, so they never share an
                // instance with it.
                changeCal = (Calendar) (mData = (Calendar) nowCal.clone()).clone();
            } else {
                mData.set(Calendar.YEAR , changeCal.get(Calendar.YEAR));
            }
        }

        if(wheel == mMonth){
            // updateDay reads the month from the wheel and clamps the day before MONTH is set. A
            // 31 January moved to April therefore lands on April's last day rather than spilling
            // into May.
            updateDay();
            changeCal.set(Calendar.MONTH , mMonth.getCurrentItem());
            if(changeCal.compareTo(nowCal) == 1){
                scrollTo(true , null ,nowCal ,nowCal ,nowCal ,nowCal );
                changeCal = (Calendar) (mData = (Calendar) nowCal.clone()).clone();
            } else {
                mData.set(Calendar.MONTH , changeCal.get(Calendar.MONTH));
            }
        }

        if(wheel == mDay){
            changeCal.set(Calendar.DAY_OF_MONTH , mDay.getCurrentItem()+1);
            if(changeCal.compareTo(nowCal) == 1){
                // Only the day wheel moves back, to mData's day.
                scrollTo(true , null , null , mData , null , null );
            } else {
                mData.set(Calendar.DAY_OF_MONTH , changeCal.get(Calendar.DAY_OF_MONTH));
            }
        }


    }

    /**
     * Reads only val[0] to val[2], as the year, month and day sources. A null entry skips its
     * wheel, and entries beyond the third are ignored.
     */
    protected void scrollTo(boolean smoothScroll , Calendar ... val){
        if(val[0] != null){//year
            mYear.setCurrentItem(val[0].get(Calendar.YEAR) - 1915 , smoothScroll);
        }

        if(val[1] != null){// month
            mMonth.setCurrentItem(val[1].get(Calendar.MONTH) , smoothScroll);
        }

        if(val[2] != null){//day
            mDay.setCurrentItem(val[2].get(Calendar.DAY_OF_MONTH)-1 ,smoothScroll);
        }
    }

    protected void updateDay(){
        int currentDay = mDay.getCurrentItem()+1;
        // The month comes from the wheel item plus 1, so it is already the newly chosen month when
        // called from the month handler.
        int maxDay = TDateUtil.mathMonthMaxDay(changeCal.get(Calendar.YEAR) , mMonth.getCurrentItem()+1);
        if(currentDay > maxDay){
            mDay.setCurrentItem(maxDay-1 , false);
            changeCal.set(Calendar.DAY_OF_MONTH , maxDay);
            mData.set(Calendar.DAY_OF_MONTH , maxDay);
        }
        // Detach, resize, notify and reattach so the wheel rebinds to the new count.
        mDay.setViewAdapter(null);
        dayAdapter.setMaxValue(maxDay);
        dayAdapter.notifyDataChangedEvent();
        mDay.setViewAdapter(dayAdapter);
    }

}

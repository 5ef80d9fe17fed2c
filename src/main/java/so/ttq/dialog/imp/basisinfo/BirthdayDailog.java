/*
 * Three wheels choose a date no later than today, with years from 1915 through the current year
 * and every time-of-day field cleared. changeCal follows the wheels as they settle, while mData
 * holds the date handed to the callback on commit; a choice that lands after today is pulled back.
 * setDefault must run before onCreateView, because changeCal is created only there and the day
 * adapter reads it. setCustomTitle must also come before onCreateView for the title to apply.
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
import so.ttq.holder.imp.BirthdayHolder;
import so.ttq.utils.TDateUtil;

public class BirthdayDailog extends TTQDialogBase implements BirthdayHolder.Selector ,OnWheelScrollListener{

    /**
     * nowCal is today at midnight. compareTo returns 1 only for a later instant, so today itself
     * is allowed, because setDefault clears the same fields.
     */
    private Calendar     nowCal = Calendar.getInstance(Locale.getDefault()), changeCal, mData;
    private WheelView    mYear , mMonth, mDay;

    private NumericWheelAdapter yearAdapter;
    private NumericWheelAdapter monthAdapter;
    private NumericWheelAdapter dayAdapter;

    private BirthdayHolder.Selector.Callback mCallback;

    public BirthdayDailog(Context context) {
        super(context);

        nowCal.set(Calendar.HOUR_OF_DAY,0);
        nowCal.set(Calendar.MINUTE,0);
        nowCal.set(Calendar.SECOND,0);
        nowCal.set(Calendar.MILLISECOND,0);

        mData = (Calendar) nowCal.clone();


    }

    @Override
    public void setDefault(long time) {
        // changeCal becomes a separate copy, so wheel edits to it leave mData unchanged until a
        // handler copies a field across.
        mData.setTimeInMillis(time);
        mData.set(Calendar.HOUR_OF_DAY,0);
        mData.set(Calendar.MINUTE,0);
        mData.set(Calendar.SECOND,0);
        mData.set(Calendar.MILLISECOND,0);
        changeCal = (Calendar) mData.clone();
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
    public void setCallback(BirthdayHolder.Selector.Callback callback) {
        mCallback = callback;
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_basisinfo_birthday);
        setTitle(titleRes);

        mYear = (WheelView) $(R.id.id_dialog_wheelview_01);
        mMonth = (WheelView) $(R.id.id_dialog_wheelview_02);
        mDay = (WheelView) $(R.id.id_dialog_wheelview_03);

        // Year item = year - 1915, so 2000 is item 85. Month item = Calendar.MONTH (0 to 11). Day
        // item = day - 1. The day wheel starts with the default month's day count and updateDay resizes it.
        yearAdapter = new NumericWheelAdapter(mYear.getContext() , 1915 , nowCal.get(Calendar.YEAR) , "%s年");
        monthAdapter = new NumericWheelAdapter(mMonth.getContext() , 1 , 12 , "%s月");
        dayAdapter = new NumericWheelAdapter(mDay.getContext() , 1 , TDateUtil.mathMonthMaxDay(changeCal.get(Calendar.YEAR) , changeCal.get(Calendar.MONTH)+1) , "%s日");
    }

    @Override
    protected void onActionEvent(Bundle savedInstanceState) {

        mYear.setViewAdapter(yearAdapter);
        mMonth.setViewAdapter(monthAdapter);
        mDay.setViewAdapter(dayAdapter);

        scrollTo(false , changeCal , changeCal , changeCal);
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
            int year = mYear.getCurrentItem()+1915;
            // The day is clamped using the new year before YEAR is set. A 29 February moved to a
            // year with a shorter February therefore ends on that month's last day instead of
            // rolling into March.
            changeCal.set(Calendar.DAY_OF_MONTH , Math.min(changeCal.get(Calendar.DAY_OF_MONTH) , TDateUtil.mathMonthMaxDay(year , changeCal.get(Calendar.MONTH)+1)));
            changeCal.set(Calendar.YEAR , year);
            updateDay();
            // A year that puts the date after nowCal snaps every wheel back to nowCal and resets
            // both calendars to it. Otherwise the year is copied into mData, after updateDay has clamped the day.
            if(changeCal.compareTo(nowCal) == 1){
                scrollTo(true , null , nowCal  , nowCal ,nowCal ,nowCal);
                changeCal = (Calendar) (mData = (Calendar) nowCal.clone()).clone();
            } else {
                mData.set(Calendar.YEAR , changeCal.get(Calendar.YEAR));
            }
        }

        if(wheel == mMonth){
            // updateDay reads the month from the wheel, so it clamps the day for the new month
            // before MONTH is set. This keeps changeCal from rolling into the next month.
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
                // A future day moves only the day wheel, back to mData's day. The null slots leave
                // the year and month wheels alone.
                scrollTo(true , null , null , mData , null , null );
            } else {
                mData.set(Calendar.DAY_OF_MONTH , changeCal.get(Calendar.DAY_OF_MONTH));
            }
        }


    }

    /**
     * Only the first three entries are read, as year, month and day, and a null entry leaves its
     * wheel unmoved. Items are year - 1915, Calendar.MONTH and day - 1, so 3 March 2000 gives
     * items 85, 2 and 2.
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
        // Uses changeCal's year with the month wheel's 1-based month. A selected day past that
        // month's length moves the wheel, changeCal and mData to the last day.
        int currentDay = mDay.getCurrentItem()+1;
        int maxDay = TDateUtil.mathMonthMaxDay(changeCal.get(Calendar.YEAR) , mMonth.getCurrentItem()+1);
        if(currentDay > maxDay){
            mDay.setCurrentItem(maxDay-1 , false);
            changeCal.set(Calendar.DAY_OF_MONTH , maxDay);
            mData.set(Calendar.DAY_OF_MONTH , maxDay);
        }
        // Detaching and reattaching around the resize makes the wheel rebind to the new item
        // count.
        mDay.setViewAdapter(null);
        dayAdapter.setMaxValue(maxDay);
        dayAdapter.notifyDataChangedEvent();
        mDay.setViewAdapter(dayAdapter);
    }

    /**
     * Read by onCreateView. It stays 0 unless setCustomTitle ran first.
     */
    private int titleRes;

    public void setCustomTitle(int title){
        titleRes = title;
    }


}

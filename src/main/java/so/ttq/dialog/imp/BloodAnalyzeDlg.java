/*
 * Shows two year/month/day wheel groups that edit a start and an end calendar, and reports the
 * pair through OnCallback. onViewCreated builds the calendars, adapters and listeners, and
 * onActivityCreated must then attach the adapters, position the wheels, wire the buttons and
 * register the listeners. When a wheel stops, its listener applies the picked value only if it
 * passes a bound, and scroll pushes the calendar back into the wheels. The start is bounded by
 * mNowCal and the end by the start, and moving the start before the end drags the end along, so
 * the end never lies after the start.
 */
package so.ttq.dialog.imp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.widget.OnWheelScrollListener;
import com.widget.WheelView;
import com.widget.adapters.NumericWheelAdapter;

import java.util.Calendar;

import so.ttq.R;
import so.ttq.v3.app.dialogfragment.AppDialogFragment;

/**
 * 血糖用的时间区间弹指实现
 */
public class BloodAnalyzeDlg extends AppDialogFragment {

    /**
     * Captured once when the fragment object is created and never reassigned; it seeds both
     * calendars and is the latest instant the start may take.
     */
    private Calendar mNowCal = Calendar.getInstance();
    /**
     * Start and end selections; both keep the time of day taken from mNowCal, and it takes part in
     * every compareTo between them.
     */
    private Calendar mStartCal, mEndCal;
    private WheelView mStartYear, mStartMonth, mStartDay;
    private NumericWheelAdapter mStartYearAdapter, mStartMonthAdapter;
    private NumericWheelAdapter mStartDayAdapter;
    private WheelView mEndYear, mEndMonth, mEndDay;
    private NumericWheelAdapter mEndYearAdapter, mEndMonthAdapter;
    private NumericWheelAdapter mEndDayAdapter;
    private View mCancal;
    private View mCommit;
    /**
     * Receives the range on commit; when it is null, commit only closes the dialog.
     */
    private OnCallback mOnCallback;

    public BloodAnalyzeDlg() {
    }

    public void setCallback(OnCallback cb) {
        mOnCallback = cb;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root layout parameters of the layout are not resolved
        // against container.
        return inflater.inflate(R.layout.app_dlg_custom_date1, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mStartYear = (WheelView) view.findViewById(R.id.id_dialog_wheelview_01);
        mStartMonth = (WheelView) view.findViewById(R.id.id_dialog_wheelview_02);
        mStartDay = (WheelView) view.findViewById(R.id.id_dialog_wheelview_03);
        mEndYear = (WheelView) view.findViewById(R.id.id_dialog_wheelview_04);
        mEndMonth = (WheelView) view.findViewById(R.id.id_dialog_wheelview_05);
        mEndDay = (WheelView) view.findViewById(R.id.id_dialog_wheelview_06);
        mCancal = view.findViewById(R.id.app_custom_date_cancal_btn);
        mCommit = view.findViewById(R.id.app_custom_date_commit_btn);

        mStartCal = (Calendar) mNowCal.clone();
        mEndCal = (Calendar) mNowCal.clone();

        // Year wheel index 0 stands for 1915 and the last item for the current year, so every year
        // conversion adds or subtracts 1915; e.g. index 5 is 1920.
        mStartYearAdapter = new NumericWheelAdapter(mStartYear.getContext(), 1915, mStartCal.get(Calendar.YEAR), "%s年");
        // The month wheel shows 1 to 12 while its index, 0 to 11, equals Calendar.MONTH directly.
        mStartMonthAdapter = new NumericWheelAdapter(mStartMonth.getContext(), 1, 12, "%s月");
        // The day wheel starts sized to the current month; scroll resets its maximum whenever the
        // calendar moves to another month.
        mStartDayAdapter = new NumericWheelAdapter(mStartDay.getContext(), 1, mStartCal.getActualMaximum(Calendar.DAY_OF_MONTH), "%s日");

        mEndYearAdapter = new NumericWheelAdapter(mStartYear.getContext(), 1915, mEndCal.get(Calendar.YEAR), "%s年");
        mEndMonthAdapter = new NumericWheelAdapter(mStartMonth.getContext(), 1, 12, "%s月");
        mEndDayAdapter = new NumericWheelAdapter(mStartDay.getContext(), 1, mEndCal.getActualMaximum(Calendar.DAY_OF_MONTH), "%s日");

        // Created here so they exist before onActivityCreated registers them on the wheels.
        mStartSrcollListener = new StartOnWheelScrollListener();
        mEndSrcollListener = new EndOnWheelScrollListener();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mStartYear.setViewAdapter(mStartYearAdapter);
        mStartMonth.setViewAdapter(mStartMonthAdapter);
        mStartDay.setViewAdapter(mStartDayAdapter);

        mEndYear.setViewAdapter(mEndYearAdapter);
        mEndMonth.setViewAdapter(mEndMonthAdapter);
        mEndDay.setViewAdapter(mEndDayAdapter);

        // Positions the wheels from the calendars without animation; the scrolling listeners are
        // added only afterwards, so this first positioning is never delivered to them.
        scroll(mStartYear,mStartMonth,mStartDay,mStartCal,false);
        scroll(mEndYear,mEndMonth,mEndDay,mEndCal,false);

        mCancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commit closes the dialog in every case; the callback runs only when one is set
                // and the end is not after the start, otherwise a short toast is shown.
                if (null != mOnCallback) {
                    long startMillis = mStartCal.getTimeInMillis();
                    long endMillis = mEndCal.getTimeInMillis();
                    if (endMillis > startMillis) {
                        Toast.makeText(getContext(), "选择时间有误", Toast.LENGTH_SHORT).show();
                    } else {
                        mOnCallback.onDateRangeCallback(startMillis, endMillis);
                    }
                }
                dismiss();
            }
        });

        mStartYear.addScrollingListener(mStartSrcollListener);
        mStartMonth.addScrollingListener(mStartSrcollListener);
        mStartDay.addScrollingListener(mStartSrcollListener);

        mEndYear.addScrollingListener(mEndSrcollListener);
        mEndMonth.addScrollingListener(mEndSrcollListener);
        mEndDay.addScrollingListener(mEndSrcollListener);
    }

    @Override
    protected int optionWidth() {
        return 75;
    }

    private StartOnWheelScrollListener mStartSrcollListener;

    private class StartOnWheelScrollListener implements OnWheelScrollListener {

        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // The stopped wheel is told apart by its view id; any wheel other than the year or
            // month wheel is treated as the day wheel.
            final int id = wheel.getId();
            if (R.id.id_dialog_wheelview_01 == id) {
                // 1915 turns the year index back into a year, month adds 0 because the index
                // already matches Calendar.MONTH, and day adds 1 because index 0 is day 1.
                disposeScroll(wheel,mStartCal,mNowCal,Calendar.YEAR, 1915);
            } else if (R.id.id_dialog_wheelview_02 == id) {
                disposeScroll(wheel,mStartCal,mNowCal,Calendar.MONTH, 0);
            } else {
                disposeScroll(wheel,mStartCal,mNowCal,Calendar.DAY_OF_MONTH, 1);
            }
            // Re-syncs the wheels from the calendar, so a pick that disposeScroll refused moves
            // back to the last accepted value and the day wheel is resized for the month.
            scroll(mStartYear,mStartMonth,mStartDay,mStartCal,true);
            // If the new start lies before the end, the end is set to the start and its wheels are
            // moved too, which keeps the end from lying after the start.
            if (mStartCal.compareTo(mEndCal) < 0) {
                mEndCal.setTimeInMillis(mStartCal.getTimeInMillis());
                scroll(mEndYear,mEndMonth,mEndDay,mEndCal,true);
            }
        }

        /**
         * Tries the change on a clone first. cal changes only if the result is not after cale, and
         * the day is kept within the picked month.
         */
        void disposeScroll(WheelView wheel, Calendar cal, Calendar cale, int fieldAime, int fDiff) {
            Calendar cm = (Calendar) cal.clone();
            if (fieldAime != Calendar.DAY_OF_MONTH) {
                // For year and month the day drops to 1 before the field is set, so a lenient
                // Calendar cannot roll over; e.g. setting February on the 31st of March would
                // otherwise give the 3rd of March in a non-leap year.
                cm.set(Calendar.DAY_OF_MONTH, 1);
            }
            cm.set(fieldAime, wheel.getCurrentItem() + fDiff);
            if (fieldAime != Calendar.DAY_OF_MONTH) {
                // The original day is then restored, clamped to the new month's length: 31 going
                // into a 28-day February gives 28, while 15 stays 15.
                cm.set(Calendar.DAY_OF_MONTH, Math.min(cal.get(Calendar.DAY_OF_MONTH), cm.getActualMaximum(Calendar.DAY_OF_MONTH)));
            }
            // Compared as full instants, time of day included; the start listener passes mNowCal
            // as the bound.
            if (cm.compareTo(cale) <= 0) {
                cal.setTimeInMillis(cm.getTimeInMillis());
            }
        }
    }

    private EndOnWheelScrollListener mEndSrcollListener;

    private class EndOnWheelScrollListener implements OnWheelScrollListener {

        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            final int id = wheel.getId();
            if (R.id.id_dialog_wheelview_04 == id) {
                // Same index-to-field offsets as the start listener, but the start calendar is the
                // upper bound, so the end cannot move past the start.
                disposeScroll(wheel,mEndCal,mStartCal, Calendar.YEAR, 1915);
            } else if (R.id.id_dialog_wheelview_05 == id) {
                disposeScroll(wheel,mEndCal,mStartCal, Calendar.MONTH, 0);
            } else {
                disposeScroll(wheel,mEndCal,mStartCal, Calendar.DAY_OF_MONTH, 1);
            }
            scroll(mEndYear,mEndMonth,mEndDay,mEndCal,true);
        }

        /**
         * Same clone, day clamp and bound check as the start listener's disposeScroll.
         */
        void disposeScroll(WheelView wheel, Calendar cal, Calendar cale, int fieldAime, int fDiff) {
            Calendar cm = (Calendar) cal.clone();
            if (fieldAime != Calendar.DAY_OF_MONTH) {
                cm.set(Calendar.DAY_OF_MONTH, 1);
            }
            cm.set(fieldAime, wheel.getCurrentItem() + fDiff);
            if (fieldAime != Calendar.DAY_OF_MONTH) {
                cm.set(Calendar.DAY_OF_MONTH, Math.min(cal.get(Calendar.DAY_OF_MONTH), cm.getActualMaximum(Calendar.DAY_OF_MONTH)));
            }
            if (cm.compareTo(cale) <= 0) {
                cal.setTimeInMillis(cm.getTimeInMillis());
            }
        }
    }

    /**
     * Maps a calendar onto three wheels: the year index is year minus 1915, the month index is
     * Calendar.MONTH and the day index is day minus 1. The day adapter's maximum is updated and
     * invalidated before the day is selected, so a day such as 31 has an item to land on.
     */
    final void scroll(WheelView year,WheelView month,WheelView day, Calendar cl,boolean isAnim) {
        year.setCurrentItem(cl.get(Calendar.YEAR) - 1915, isAnim);
        month.setCurrentItem(cl.get(Calendar.MONTH), isAnim);
        NumericWheelAdapter ad = (NumericWheelAdapter) day.getViewAdapter();
        ad.setMaxValue(cl.getActualMaximum(Calendar.DAY_OF_MONTH));
        ad.notifyDataInvalidatedEvent();
        day.setCurrentItem(cl.get(Calendar.DAY_OF_MONTH) - 1, isAnim);
    }


    /**
     * Runs exactly the same steps as scroll.
     */
    final void scrollNotListener(WheelView year,WheelView month,WheelView day, Calendar cl,boolean isAnim) {
        year.setCurrentItem(cl.get(Calendar.YEAR) - 1915, isAnim);
        month.setCurrentItem(cl.get(Calendar.MONTH), isAnim);
        NumericWheelAdapter ad = (NumericWheelAdapter) day.getViewAdapter();
        ad.setMaxValue(cl.getActualMaximum(Calendar.DAY_OF_MONTH));
        ad.notifyDataInvalidatedEvent();
        day.setCurrentItem(cl.get(Calendar.DAY_OF_MONTH) - 1, isAnim);
    }


    /**
     * Receives start and end as epoch milliseconds, and only when the end is not after the start.
     */
    public interface OnCallback {
        void onDateRangeCallback(long startMillis, long endMillis);
    }
}

/*
 * Bottom dialog with two wheels for picking a year and a month, bounded by a lower and an upper
 * limit time. The public newInstance derives the limits from a calendar and stores all three times
 * as millisecond longs in the arguments. onViewCreated turns them back into Calendar fields and
 * builds the wheel adapters, and onActivityCreated attaches them, scrolls to the default time and
 * installs listeners. Each finished scroll is checked against the upper limit and otherwise
 * written into defaultCal. Confirm passes a calendar built from the wheel positions to the
 * callback and dismisses; cancel only dismisses.
 */
package so.ttq.v3.activites.community.dlgs;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.widget.OnWheelScrollListener;
import com.widget.WheelView;
import com.widget.adapters.NumericWheelAdapter;

import java.util.Calendar;

import so.ttq.R;
import so.ttq.v3.app.dialogfragment.AppBottomDialogFragment;
import so.ttq.v3.include.DialogTitlebar01Includer;

/**年月选择对话框**/
public class YearMonthDlg extends AppBottomDialogFragment {
    /**用于保存上限时间的key*/
    public static final String KEY_UPPER_LIMIT = "YearMonthDlg.Key:UpperLimit";
    /**用于保存下限时间的key*/
    public static final String KEY_LOWER_LIMIT = "YearMonthDlg.Key:LowerLimit";
    /**用于保存默认时间的key*/
    public static final String KEY_DEFAULT_CAL = "YearMonthDlg.Key:DefaultCal";
    /**可选择时间的上限*/
    private Calendar upperLimitCal;
    /**可选择时间的下限*/
    private Calendar lowerLimitCal;
    /**用于保存默认的时间*/
    private Calendar defaultCal;
    /**标题栏*/
    private DialogTitlebar01Includer mTitlebar;
    /**
     * The year item index is an offset from the year adapter's minimum; the month item index
     * equals the Calendar.MONTH value, 0 for January.
     */
    private WheelView yearV, monthV;
    private NumericWheelAdapter yearAdapter;
    private NumericWheelAdapter monthAdapter;

    /**只有年，月份时间选择的回调函数*/
    private OnYearMonthCallback mOnYearMonthCallback;

    private static YearMonthDlg newInstance(long upperLimitTime, long lowerLimitTime, long defaultTime) {
        final YearMonthDlg dlg = new YearMonthDlg();
        final Bundle bundle = new Bundle();
        bundle.putLong(KEY_UPPER_LIMIT, upperLimitTime);
        bundle.putLong(KEY_LOWER_LIMIT, lowerLimitTime);
        bundle.putLong(KEY_DEFAULT_CAL, defaultTime);
        dlg.setArguments(bundle);
        return dlg;
    }

    public static YearMonthDlg newInstance() {
        return newInstance(Calendar.getInstance());
    }

    public static YearMonthDlg newInstance(Calendar calendar) {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        // 上限的年份为当前年份
        final Calendar tempLowerCal = (Calendar) calendar.clone();
        final Calendar tempUpperCal = (Calendar) calendar.clone();
        // Only the year is replaced, so month, day and time of the upper limit come from the given
        // calendar; given March 2010 while the clock reads 2024, the limit becomes March 2024.
        tempUpperCal.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR));

        // 选择范围下限为1915年1月1日
        tempLowerCal.set(Calendar.YEAR, 1915);
        tempLowerCal.set(Calendar.MONTH, Calendar.JANUARY);
        tempLowerCal.set(Calendar.DAY_OF_MONTH, 1);
        return newInstance(
                tempUpperCal.getTimeInMillis(),
                tempLowerCal.getTimeInMillis(),
                calendar.getTimeInMillis());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // defaultCal holds the last accepted wheel value here, but onViewCreated prefers arguments
        // when they exist, so these saved times matter only for a dialog without arguments.
        outState.putLong(KEY_UPPER_LIMIT, upperLimitCal.getTimeInMillis());
        outState.putLong(KEY_LOWER_LIMIT, lowerLimitCal.getTimeInMillis());
        outState.putLong(KEY_DEFAULT_CAL, defaultCal.getTimeInMillis());
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.app_dlg_year_month, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 使用参数的优先级高于使用恢复的优先级
        Bundle args = null;
        // Arguments override saved state whenever both exist, so after recreation the dialog
        // reopens on the times it was created with.
        if (savedInstanceState != null) {
            args = savedInstanceState;
        }
        if (getArguments() != null) {
            args = getArguments();
        }
        if (args != null) {
            final long upperLimit = args.getLong(KEY_UPPER_LIMIT);
            final long lowerLimit = args.getLong(KEY_LOWER_LIMIT);
            final long defaultTime = args.getLong(KEY_DEFAULT_CAL);
            final Calendar calendar = Calendar.getInstance();
            upperLimitCal = (Calendar) calendar.clone();
            upperLimitCal.setTimeInMillis(upperLimit);
            lowerLimitCal = (Calendar) calendar.clone();
            lowerLimitCal.setTimeInMillis(lowerLimit);
            defaultCal = (Calendar) calendar.clone();
            defaultCal.setTimeInMillis(defaultTime);
        } else {
            // Reached when there are neither arguments nor saved state, as with a dialog built by
            // the constructor instead of newInstance.
            throw new RuntimeException("出现这个异常说明传递的参数不对!!");
        }
        mTitlebar = DialogTitlebar01Includer.Builder.build(view);
        yearV = (WheelView) view.findViewById(R.id.app_dlg_year_view);
        monthV = (WheelView) view.findViewById(R.id.app_dlg_month_view);
        final int minYear = lowerLimitCal.get(Calendar.YEAR);
        final int maxYear = upperLimitCal.get(Calendar.YEAR);
        yearAdapter = new NumericWheelAdapter(getContext(), minYear, maxYear, "%s年");
        // Labels run 1 to 12 while item indexes stay 0 to 11, matching Calendar.MONTH.
        monthAdapter = new NumericWheelAdapter(getContext(), 1, 12, "%s月");
        yearAdapter.setGravity(Gravity.CENTER);
        monthAdapter.setGravity(Gravity.CENTER);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mTitlebar.showTitle("");
        mTitlebar.showLeft("取消");
        mTitlebar.showRight("确定");
        yearV.setViewAdapter(yearAdapter);
        monthV.setViewAdapter(monthAdapter);
        // Runs before the listeners are added, so placing the wheels on the default does not pass
        // through disposeFinished.
        scrollTo(defaultCal, false);
        // 添加滚动结束监听
        yearV.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Converts the item index back to a year, e.g. item 109 with minimum 1915 gives
                // 2024.
                disposeFinished(Calendar.YEAR, yearAdapter.getMinValue() + yearV.getCurrentItem());
            }
        });
        monthV.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                disposeFinished(Calendar.MONTH, monthV.getCurrentItem());
            }
        });
        mTitlebar.setClickListener(new DialogTitlebar01Includer.ClickListener() {

            @Override
            public void clickRight() {
                disposeCommit();
                dismiss();
            }

            @Override
            public void clickLeft() {
                dismiss();
            }
        });
    }

    /**校验设置*/
    private void disposeFinished(int field, int value) {
        // Works on a clone so a rejected value never reaches defaultCal. With an upper limit of
        // March 2024 and defaultCal at March 2024, moving the month to May makes May 2024, which
        // is later, so the wheels scroll back to March and defaultCal stays unchanged.
        final Calendar tempCal = (Calendar) defaultCal.clone();
        tempCal.set(field, value);
        // 设定时间超过上限则使用上限时间显示
        if (1 == tempCal.compareTo(upperLimitCal)) {
            scrollTo(upperLimitCal, true);
        } else {
            defaultCal.set(field, value);
        }
    }

    /**滚动到指定位置*/
    protected void scrollTo(Calendar calendar, boolean isSmooth) {
        // Turns the year into a wheel index, e.g. 2024 with minimum 1915 is item 109; the month
        // needs no change since Calendar.MONTH already counts from 0.
        final int year = calendar.get(Calendar.YEAR) - yearAdapter.getMinValue();
        final int month = calendar.get(Calendar.MONTH);
        yearV.setCurrentItem(year, isSmooth);
        monthV.setCurrentItem(month, isSmooth);
    }

    /**
     * Does nothing without a callback, though the confirm click still dismisses; year and month
     * are read from the wheels rather than defaultCal.
     */
    private void disposeCommit() {
        if (mOnYearMonthCallback != null) {
            final int year = yearAdapter.getMinValue() + yearV.getCurrentItem();
            final int month = monthV.getCurrentItem();
            // Year and month come from the wheels, while day and time come from defaultCal. The
            // day is clamped to the chosen month's length, e.g. day 31 with month index 1 becomes
            // the last day of February.
            final Calendar tempCal = (Calendar) defaultCal.clone();
            final int day = tempCal.get(Calendar.DAY_OF_MONTH);
            // Setting day 1 first stops the year and month changes from rolling over, e.g. day 31
            // with a switch to April would otherwise land in May.
            tempCal.set(Calendar.DAY_OF_MONTH, 1);
            tempCal.set(Calendar.YEAR, year);
            tempCal.set(Calendar.MONTH, month);
            tempCal.set(Calendar.DAY_OF_MONTH, Math.min(day, tempCal.getActualMaximum(Calendar.DAY_OF_MONTH)));
            mOnYearMonthCallback.onYearMonth(tempCal);
        }
    }

    /**
     * Replaces any earlier listener; null turns the confirm callback off.
     */
    public final void setOnYearMonthCallback(OnYearMonthCallback listener) {
        mOnYearMonthCallback = listener;
    }

    /**
     * 年月选择回调
     */
    public interface OnYearMonthCallback {

        /**选择后的年月回调*/
        void onYearMonth(Calendar calendar);
    }
}

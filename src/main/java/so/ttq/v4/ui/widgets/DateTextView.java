/*
 * Shows one point in time, given as a Date, a Calendar or epoch milliseconds. Each setter clears
 * the other two sources and then calls internalRefresh, so only the last one set is shown. Date
 * and Calendar values use the current format. Millisecond times are shortened relative to now:
 * hour and minute from today's midnight on, month and day within the current year, and the full
 * format for anything older. It starts with the current time and a year-month-day pattern.
 */
package so.ttq.v4.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 用于展示日期的TextView
 */
public class DateTextView extends AppCompatTextView {

    private Date date;
    private Calendar calendar;
    /**
     * Zero means no millisecond value is set; zero or negative times hide the view.
     */
    private long time = 0;

    private SimpleDateFormat format;

    public DateTextView(Context context) {
        super(context);
        init(context);
    }

    public DateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        format = new SimpleDateFormat("yyyy年MM月dd日");
        setTime(System.currentTimeMillis());
    }


    /**
     * Passing null hides the view until a non-null format is set.
     */
    public void setFormat(SimpleDateFormat format) {
        this.format = format;
        internalRefresh();
    }

    private void internalRefresh() {
        if (format == null) {
            setVisibility(View.GONE);
            return;
        }

        // Checks the sources in the order date, calendar, time; the setters keep at most one of
        // them set.
        if (date != null) {
            setText(format.format(date));
        } else if (calendar != null) {
            setText(format.format(calendar.getTime()));
        } else if (time > 0) {
            // Only millisecond times go through the shortened, relative formatting.
            setText(timeConvert(time));
        } else {
            setVisibility(View.GONE);
            return;
        }

        setVisibility(View.VISIBLE);
    }

    public void setDate(Date date) {
        this.date = date;
        this.calendar = null;
        this.time = 0;

        internalRefresh();
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
        this.date = null;
        this.time = 0;

        internalRefresh();
    }

    public void setTime(long time) {
        this.time = time;
        this.date = null;
        this.calendar = null;

        internalRefresh();
    }

    /**
     * 日期格式化
     */
    private String timeConvert(long time) {
        String strTime = "";
        // 计算当天零点
        if (time - getTodayStartTime() > 0L) {
            SimpleDateFormat simp = new SimpleDateFormat("HH:mm");
            strTime = simp.format(time);
        } else if (time - getYearStartTime() > 0L) {
            SimpleDateFormat simp = new SimpleDateFormat("MM月dd日");
            strTime = simp.format(time);
        } else {
            // Times before this year use the configured format.
            strTime = format.format(time);
        }
        return strTime;
    }

    /**
     * 获取当天的起始时间
     */
    private long getTodayStartTime() {
        long startTime = 0L;
        // Uses the default time zone, so "today" follows the device's local midnight.
        Calendar todayStart = Calendar.getInstance();
        todayStart.set(Calendar.HOUR_OF_DAY, 0); // 24小时制
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        startTime = todayStart.getTimeInMillis();
        return startTime;
    }

    /**
     * 获取本年的起始时间
     */
    private Long getYearStartTime() {
        // Starts from now; adding zero changes nothing, and setting the day of year to 1 and
        // clearing the time fields gives local midnight on January 1 of the current year.
        Calendar calendars = Calendar.getInstance();
        calendars.add(Calendar.YEAR, 0);
        calendars.add(Calendar.DAY_OF_MONTH, 0);
        calendars.add(Calendar.MONTH, 0);
        // 设置为1号,当前日期既为本年第一天
        calendars.set(Calendar.DAY_OF_YEAR, 1);
        calendars.set(Calendar.HOUR_OF_DAY, 0); // 24小时制
        calendars.set(Calendar.MINUTE, 0);
        calendars.set(Calendar.SECOND, 0);
        calendars.set(Calendar.MILLISECOND, 0);
        return calendars.getTimeInMillis();
    }
}

/*
 * Converts between epoch milliseconds, Calendar objects and text for dates and times. Most of the
 * conversions go through shared static SimpleDateFormat instances, and the methods that use them
 * do so inside a synchronized block on a format, since SimpleDateFormat holds mutable state. The
 * other helpers do Calendar arithmetic in the default time zone: day and year boundaries, weekday
 * indexes counted 1 for Monday to 7 for Sunday, minutes within a day, and numeric day ids of the
 * form yyyyMMdd. The static offset timeT, written by setTimeT, is added to the system clock by
 * getCurrentMills.
 */
package so.ttq.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date 处理 转换 工具类
 *
 */
public abstract class TDateUtil {

    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000. The int product fits before it is
     * widened to long, as do the two constants below.
     */
    public static final long ONE_DAY_LONG = 24*60*60*1000;
    public static final long ONE_HOUR_LONG = 60*60*1000;
    public static final long ONE_MINUTE_LONG = 60*1000;
    public static final String KEY_TIME_T = "time_t";


    /**
     * These format instances are shared by every caller in the process, so the methods below take
     * a lock on a format before they use it.
     */
    protected static final SimpleDateFormat FORMAT_TYPE3_01 = new SimpleDateFormat("yyyyMMdd");
    protected static final SimpleDateFormat FORMAT_TYPE3_02 = new SimpleDateFormat("yyyyMMddHHmmss");
    protected static final SimpleDateFormat FORMAT_yyyy_MM_dd = new SimpleDateFormat("yyyy-MM-dd");
    protected static final SimpleDateFormat FORMAT_yyyyMMdd = new SimpleDateFormat("yyyy/MM/dd");

    protected static final SimpleDateFormat format_Type2_01 = new SimpleDateFormat("HH:mm");

    /**
     * This is the only format given an explicit locale, and formatType4_01 resets its time zone to
     * the default on each call.
     */
    protected static final SimpleDateFormat FORMAT_TYPE4_01 = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

    protected static final SimpleDateFormat FORMAT_TYPE1_01 = new SimpleDateFormat("yyyy年MM月");
    /**
     * This pattern has two spaces between the date and the time, as do FORMAT_TYPE2_02 and
     * FORMAT_TYPE2_03.
     */
    protected static final SimpleDateFormat FORMAT_TYPE1_03 = new SimpleDateFormat("yyyy年MM月dd日  HH:mm:ss");
    protected static final SimpleDateFormat FORMAT_TYPE1_04 = new SimpleDateFormat("yyyy年MM月dd日");

    protected static final SimpleDateFormat FORMAT_TYPE2_02 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
    protected static final SimpleDateFormat FORMAT_TYPE2_03 = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
    protected static final SimpleDateFormat FORMAT_TYPE2_04 = new SimpleDateFormat("MM-dd HH:mm");

    protected static final SimpleDateFormat FORMAT_TYPE1_05 = new SimpleDateFormat("MM月dd日");
    protected static final SimpleDateFormat FORMAT_TYPE1_06 = new SimpleDateFormat("MM月dd日 HH:mm");
    protected static final SimpleDateFormat FORMAT_TYPE1_07 = new SimpleDateFormat("MM-dd HH:mm");

    /**
     * A new formatter is built on each call, so no lock is needed. The result is today's date in
     * the default zone as yyyy-MM-dd.
     */
    public static String getTodayDate() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    /**
     * The long is boxed into a Long and passed to DateFormat.format(Object), which accepts any
     * Number as epoch milliseconds. The same holds for the other format(time) calls here.
     */
    public static String longformatType1_06(long time) {
        // 日期->文本
        synchronized (FORMAT_TYPE1_06) {
            return FORMAT_TYPE1_06.format(time);
        }
    }

    public static String FORMAT_TYPE1_07(long time) {
        // 日期->文本
        synchronized (FORMAT_TYPE1_07) {
            return FORMAT_TYPE1_07.format(time);
        }
    }

    public static String longformatType1_05(long time) {
        // 日期->文本
        synchronized (FORMAT_TYPE1_05) {
            return FORMAT_TYPE1_05.format(time);
        }
    }

    public static String longformatType1_04(long time) {
        // 日期->文本
        synchronized (FORMAT_TYPE1_04) {
            return FORMAT_TYPE1_04.format(time);
        }
    }

    public static String longformatType1_03(long time) {
        // 日期->文本
        synchronized (FORMAT_TYPE1_03) {
            return FORMAT_TYPE1_03.format(time);
        }
    }

    /**
     * 方法说明 * yyyyMMdd
     *
     * @param cal
     * @return
     */
    public static long formatType0301ToInteger(Calendar cal) {
        // 日期->文本
        synchronized (FORMAT_TYPE3_01) {
            // A year Y, month M and day D print as eight digits, so they parse to Y*10000 + M*100
            // + D, a number that sorts like the date. That number stays well below
            // Integer.MAX_VALUE.
            String dateString = FORMAT_TYPE3_01.format(cal.getTime());
            return Integer.parseInt(dateString);
        }
    }

    /**
     * Type3
     *
     * @param mills 毫秒
     * @return
     */
    public static String formatType0302ToString(long mills) {
        // 日期->文本
        synchronized (FORMAT_TYPE3_02) {
            return FORMAT_TYPE3_02.format(mills);
        }
    }

    /**
     * 方法说明 * yyyyMMdd
     *
     * @param cal
     * @return
     */
    public static String formatType0301ToString(Calendar cal) {
        // 日期->文本
        synchronized (FORMAT_TYPE3_01) {
            return FORMAT_TYPE3_01.format(cal.getTime());
        }
    }

    /**
     * 00:00:00
     *
     * @param mills
     * @return
     */
    public static String formatType4_01(long mills) {
        // The lock is held across both the time zone reset and the format call, so no other thread
        // can change the zone in between.
        synchronized (FORMAT_TYPE4_01) {
            // 使用默认时区
            FORMAT_TYPE4_01.setTimeZone(TimeZone.getDefault());
            return FORMAT_TYPE4_01.format(mills);
        }
    }

    /**
     * 方法说明 yyyy-MM-dd  HH:mm:ss
     */
    public static String formatTYPE2_02(long time) {
        // 日期->文本
        synchronized (FORMAT_TYPE2_02) {
            return FORMAT_TYPE2_02.format(time);
        }
    }

    /**
     * 方法说明 yyyy-MM-dd  HH:mm
     */
    public static String formatTYPE2_03(long time) {
        // 日期->文本
        synchronized (FORMAT_TYPE2_03) {
            return FORMAT_TYPE2_03.format(time);
        }
    }

    /**
     * 方法说明 MM-dd HH:mm
     */
    public static String formatTYPE2_04(long time) {
        // 日期->文本
        synchronized (FORMAT_TYPE2_04) {
            return FORMAT_TYPE2_04.format(time);
        }
    }

    /**
     * yyyyMMdd
     *
     * @param time
     * @return
     */
    public static int formatyyyyMMdd(long time) {
        // 日期->文本
        synchronized (FORMAT_TYPE3_01) {
            // Same digits as formatType0301ToInteger, but taken from epoch milliseconds instead of
            // a Calendar.
            String dateString = FORMAT_TYPE3_01.format(time);
            return Integer.parseInt(dateString);
        }
    }

    // 获取当月第一天
    public static Calendar minDayOfMonth(Calendar cal) {
        // The clone leaves the caller's Calendar unchanged. Only the day field moves; the time of
        // day is kept.
        Calendar cal2 = (Calendar) cal.clone();
        cal2.set(Calendar.DAY_OF_MONTH, 1);
        return cal2;
    }

    // 获取当月最后一天
    public static Calendar maxDayOfMonth(Calendar cal) {
        // getActualMaximum depends on the month and year held in cal: 29 for February of a leap
        // year, 28 otherwise, and 30 or 31 for the other months.
        int lastday = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar cal2 = (Calendar) cal.clone();
        cal2.set(Calendar.DAY_OF_MONTH, lastday);
        return cal2;
    }

    /**
     * 方法说明 yyyy-MM-dd
     */
    public static String formatyyyy_MM_dd(long time) {
        // 日期->文本
        synchronized (FORMAT_yyyy_MM_dd) {
            return FORMAT_yyyy_MM_dd.format(time);
        }
    }

    /**
     * 方法说明 yyyy/MM/dd
     */
    public static String formatyyyy_MMdd(long time) {
        // 日期->文本
        synchronized (FORMAT_yyyy_MM_dd) {
            return FORMAT_yyyyMMdd.format(time);
        }
    }

    /**
     * 方法说明 HH:mm
     */
    public static String formatType201(long dateline) {
        // 日期->文本
        synchronized (format_Type2_01) {
            return format_Type2_01.format(dateline);
        }
    }

    /**
     * 方法说明 yyyy年MM月
     */
    public static String formatType0101(long timeInMillis) {
        synchronized (FORMAT_TYPE1_01) {
            // 日期->文本
            return FORMAT_TYPE1_01.format(timeInMillis);
        }
    }

    /**
     * Turns "H:mm" or "HH:mm" into minutes since midnight, e.g. "07:30" → 7*60 + 30 = 450. Text
     * without a colon throws ArrayIndexOutOfBoundsException at split[1]. A part that is not a
     * number throws NumberFormatException.
     */
    public static int timeStringToMinute(String child) {
        String[] split = child.split(":");

        int hoursInt = Integer.parseInt(split[0]);//时
        int minuteInt = Integer.parseInt(split[1]);//分

        return mathMintue(hoursInt, minuteInt);
    }

    /**
     * 某个时间在一天中的分钟数
     * @param timestamp
     * @return
     */
    public static double timestampToOneDayMinute(long timestamp) {

        // Uses the default zone and drops seconds. The int minute count is widened to double.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestamp);
        return mathMintue(c.get(Calendar.HOUR_OF_DAY),c.get(Calendar.MINUTE));
    }

    /**
     * Reverses a minute count: 450 → "07" and "30" → "07:30". The casts drop fractions, and hours
     * do not wrap at 24, so 1500 gives "25:00".
     */
    public static String minuteToTime(double time) {
        String hour = String.format("%02d", (int) (time/60));
        String minute = String.format("%02d", (int) (time%60));
        return hour + ":" + minute;
    }

    public static Calendar parse(String time) {
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        // After clear(), a failed parse returns a Calendar with all fields cleared, not the
        // current time.
        cal.clear();
        try {
            synchronized (FORMAT_TYPE3_01) {
                Date date = FORMAT_TYPE3_01.parse(time);
                cal.clear();
                cal.setTime(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return cal;
    }


    /**
     * 下周几
     * @param weekIndex
     * @return
     */
    public static Calendar getNextWeekDay(int weekIndex) {
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK runs 1 = Sunday … 7 = Saturday. comp moves it onto the 1 = Monday … 7 =
        // Sunday scale that weekIndex uses.
        final int week = calendar.get(Calendar.DAY_OF_WEEK);
        final int comp = week == 1 ? 7 : week - 1;
        // Counts days forward to weekIndex: on a Wednesday (comp 3), weekIndex 1 gives (7 - 3 + 1)
        // % 7 = 5 days, to Monday. When weekIndex is today the offset is 0, so today is returned.
        // The time of day is kept.
        calendar.add(Calendar.DATE, (7 - comp + weekIndex) % 7);
        return calendar;
    }

    /**
     * Milliseconds until weekday weekIndex at hourOfDay:minute:00.000. If that weekday is today
     * but the time has already passed, the target moves a week ahead, so the result is never
     * negative apart from clock movement between the two reads.
     */
    public static long getLeftTimeFromNextWeekday(int weekIndex, int hourOfDay, int minute) {
        Calendar c = getNextWeekDay(weekIndex);
        c.set(Calendar.HOUR_OF_DAY, hourOfDay);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (c.getTimeInMillis() < System.currentTimeMillis()) {
            c.add(Calendar.DAY_OF_MONTH, 7);
        }
        return c.getTimeInMillis() - System.currentTimeMillis();
    }

    /**
     * Formats a duration, not a clock time. 3,725,000 ms → 1 hour, remainder 125,000 → 2 minutes,
     * remainder 5,000 → 5 seconds → "01:02:05". Under an hour the hour part is left out: 125,000 →
     * "02:05".
     */
    public static String parseToHHmmss(long timeMillis){
        //得到时间、
        int hourInt = (int)(timeMillis / 3600000);
        // The 3600000L literal keeps the product in long before the subtraction.
        long modHour = timeMillis - 3600000L * hourInt;
        int minuteInt = (int)(modHour / 60000);
        long modMinute = modHour - 60000 * minuteInt;
        int secondsInt = (int)(modMinute / 1000);
        // Prepending "0" and keeping the last two characters pads 5 to "05" and leaves 12 as "12".
        // Hours above 9 skip this and keep every digit, e.g. "100".
        String hourString = "0" + String.valueOf(hourInt);
        String minuteString = "0" + String.valueOf(minuteInt);
        String secondsString = "0" + String.valueOf(secondsInt);
        //截取00:00:00
        int hourArrLen = hourString.length();
        int minuteArrLen = minuteString.length();
        int secondsArrLen = secondsString.length();
        //获取小时
        String hour = hourInt > 9 ? String.valueOf(hourInt) : hourString.substring(hourArrLen - 2);
        //获取分钟
        String minute = minuteString.substring(minuteArrLen - 2);
        //获取秒
        String seconds = secondsString.substring(secondsArrLen - 2);
        String times ;
        if (hourInt == 0){
            times = minute + ":" + seconds;
        }else{
            times = hour + ":" + minute + ":" + seconds;
        }

        return times ;
    }

    /**
     * Splits the time the same way as parseToHHmmss, but always shows the hour and drops the
     * seconds: 3,725,000 ms → "01:02".
     */
    public static String parseToHHmm(long timeMillis){
        //得到时间、
        int hourInt = (int)(timeMillis / 3600000);
        long modHour = timeMillis - 3600000L * hourInt;
        int minuteInt = (int)(modHour / 60000);
        String hourString = "0" + String.valueOf(hourInt);
        String minuteString = "0" + String.valueOf(minuteInt);

        //截取00:00
        int hourArrLen = hourString.length();
        int minuteArrLen = minuteString.length();
        //获取小时
        String hour = hourInt > 9 ? String.valueOf(hourInt) : hourString.substring(hourArrLen - 2);
        //获取分钟
        String minute = minuteString.substring(minuteArrLen - 2);

        return hour + ":" + minute;
    }

    /**
     * True for a past instant whose date, in the default zone, differs from today's.
     */
    public static boolean isBeforeToday(long timeMills) {
        // Today's day-of-year and year are read before the same Calendar is moved to timeMills.
        // Checking the year too separates equal day numbers in different years. An instant in the
        // future returns false even when it falls on another date.
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        final int day1 = calendar.get(Calendar.DAY_OF_YEAR);
        final int year1 = calendar.get(Calendar.YEAR);
        calendar.setTimeInMillis(timeMills);
        final int day2 = calendar.get(Calendar.DAY_OF_YEAR);
        final int year2 = calendar.get(Calendar.YEAR);
        return timeMills < System.currentTimeMillis() && (day1 != day2 || year1 != year2);
    }


    /**
     * 获取当前年的开始时间，即当年1月1日 00:00:00。
     *
     * @return
     */
    public static Long getYearStartTime() {
        Calendar c = Calendar.getInstance();

        c.add(Calendar.YEAR, 0);
        c.add(Calendar.DATE, 0);
        c.add(Calendar.MONTH, 0);
        // Day 1 of the current year, with the time fields zeroed below, gives the local midnight
        // that starts the year.
        c.set(Calendar.DAY_OF_YEAR, 1);

        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * Maps DAY_OF_WEEK to 1 = Monday … 7 = Sunday: Sunday (1) → 7 and Saturday (7) → 6.
     */
    public static int getWeekIndex(long timeMills) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeMills);
        c.setFirstDayOfWeek(Calendar.MONDAY);
        final int day = c.get(Calendar.DAY_OF_WEEK);
        return day == 1 ? 7 : day - 1;
    }

    public static String getWeekIndexString(long timeMills) {
        // Indexed by weekIndex - 1, so Monday gives "一" and Sunday gives "日".
        String[] array = {"一", "二", "三", "四", "五", "六", "日"};
        final int weekIndex = getWeekIndex(timeMills);
        return array[weekIndex - 1];
    }

    public static int getWeekIndex(String yyyyMMdd) {
        Date date = null;
        try {
            synchronized (FORMAT_TYPE3_01) {
                date = FORMAT_TYPE3_01.parse(yyyyMMdd);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return getWeekIndex(date.getTime());
    }

    /**
     * 根据给定时间返回聊天记录中的时间
     * @param time
     * @return
     */
    public static String formatChatMessageDate(long time) {
        String timeStr = null;
        // 86,400,000 ms is ONE_DAY_LONG. Times older than that show the year, month and day; newer
        // or future times get their text from OtherUtil.formatDateTime01.
        if(System.currentTimeMillis() - time > 86400000){//大于24小时了，显示年月日
            synchronized (FORMAT_TYPE1_04){
                timeStr = FORMAT_TYPE1_04.format(time);
            }
        } else {
            timeStr = OtherUtil.formatDateTime01(time);
        }
        return timeStr;
    }

    /**
     * 根据给定时间返回已经过去求多长时间
     * @param time
     * @return
     */
    public static String formatType(long time) {
        // Each step rounds down: 7,500 s → 125 min → 2 hours → "2小时前". A future time gives a
        // negative sec, which is below 60, so it returns "1分钟以内".
        long sec = (System.currentTimeMillis() - time) / 1000;
        if(sec < 60) {//一分钟以内
            return "1分钟以内";
        }
        long min = sec / 60;
        if(min < 60) {//1小时以内
            return "" + min + "分钟前";
        }
        long hour = min / 60;
        if(hour < 24) {//一天以内
            return "" + hour + "小时前";
        }
        long day = hour / 24;
        return "" + day + "天前";
    }

    /**
     * 讲yyyy-MM-dd 字符串的时间转换成时间戳
     * @param expireDate
     * @return
     */
    public static long getSecondsFromDate(String expireDate){
        // Returns 0 for null or blank input. Unparseable text also leaves time at 0. Otherwise the
        // result is epoch seconds of local midnight on that date.
        if(expireDate == null || expireDate.trim().equals("")){
            return 0 ;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long time = 0;
        try {
            Date date = sdf.parse(expireDate);
            time = date.getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 计算指定年，月的有多少天
     * @param year
     * @param month
     * @return
     */
    public static int mathMonthMaxDay(int year,int month){
        // month is 1-based. Any value not listed, which includes 2 but also 0 or 13, falls to the
        // Gregorian leap rule: 2000 → 29 (divisible by 400), 1900 → 28 (by 100 but not 400).
        switch (month){
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return  31;
            case 4:
            case 6:
            case 9:
            case 11:
                return  30;
            default:
                boolean res = (year%400==0) || (year%4==0 && year%100!=0);
                return res?29:28;
        }
    }

    /**
     * 获得一天的开始
     * @param dateValue
     * @return
     */
    public static long clearToDate(long dateValue){
        // The Locale argument does not pick the zone; midnight is taken in the default time zone.
        Calendar c = Calendar.getInstance(Locale.getDefault());
        c.setTimeInMillis(dateValue);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * Turns a yyyyMMdd day id, as built by getDayId, back into local midnight in milliseconds. The
     * formatter is lenient by default, so an out-of-range day rolls into the next month. A parse
     * failure returns the current time rather than 0.
     */
    public static long dayIdTODateLine(long dayId){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        long time = 0;
        try {
            Date date = sdf.parse(String.valueOf(dayId));
            time = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return System.currentTimeMillis() ;
        }
        return time;
    }

    /**
     * 计算多少分钟当中的分钟数
     * @param hours
     * @param mintue
     * @return
     */
    public static int mathMintue(int hours,int mintue){
        // e.g. 7 hours and 30 minutes → 450. timeStringToMinute and timestampToOneDayMinute both
        // use this.
        return hours*60 + mintue;
    }

    /**
     * 计算某个时间在一天中的分钟数
     * @param timemills
     * @return
     */
    public static int getMinute(long timemills){
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timemills);
        return c.get(Calendar.HOUR_OF_DAY)*60 + c.get(Calendar.MINUTE);
    }
    /**
     * Milliseconds since local midnight, with the millisecond field ignored: 01:02:03.456 →
     * 3,723,000. The int arithmetic peaks at 86,399,000, well inside the int range.
     */
    public static long getMillSeconds(long timeMills){
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeMills);
        return c.get(Calendar.HOUR_OF_DAY)*3600000 + c.get(Calendar.MINUTE)*60000 + c.get(Calendar.SECOND)*1000;
    }
    /**
     * Adds an offset, such as a getMillSeconds result, to today's local midnight. todayMills is
     * not a clock time; it is the offset from midnight.
     */
    public static long getFullMillSeconds(long todayMills){
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY,0);
        c.set(Calendar.MINUTE,0);
        c.set(Calendar.SECOND,0);
        c.set(Calendar.MILLISECOND,0);
        return c.getTimeInMillis() + todayMills;
    }

    /**
     * Milliseconds added to System.currentTimeMillis by getCurrentMills. It stays zero until
     * setTimeT is called.
     */
    public static long timeT = 0 ;//时间误差，校准用


    public static long getCurrentMills(){

        return System.currentTimeMillis() + timeT ;
    }

    /**
     * The argument becomes the offset itself, replacing any earlier value rather than adding to
     * it.
     */
    public static void setTimeT(long timemills) {

        timeT = timemills ;
    }

    /**
     * 根据时间毫秒数获取格式化后的日期Id
     * @param timeMills
     * @return
     */
    public static long getDayId(long timeMills){
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeMills);
        // Calendar.MONTH is 0-based, hence the +1. Year Y, month M and day D give Y*10000 + M*100
        // + D.
        return c.get(Calendar.YEAR)*10000 + (c.get(Calendar.MONTH)+1)*100 + c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 时间乘以1000
     * @param time
     * @return
     */
    public static long covertTTQTime(long time) {

        // Turns seconds into milliseconds. Inputs above Long.MAX_VALUE / 1000 wrap silently.
        return time * 1000 ;
    }


}

/*
 * Turns a message timestamp into a display label, comparing in the device's default time zone and
 * calendar. The year test runs first, so a message from 23:00 on the last day of a year, viewed at
 * 01:00 the next day, gets a full date and not the yesterday label. After that, the same local day
 * gives the time only, one day earlier gives the yesterday prefix, the same week number gives the
 * weekday and time, and anything else gives month, day and time.
 */
package so.ttq.v3.activites.chat.chating;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

final public class ChatingTimeKit {

    static final SimpleDateFormat TADAY = new SimpleDateFormat("HH:mm");
    static final SimpleDateFormat YESTERDAY = new SimpleDateFormat("昨天 HH:mm");
    /**
     * Only this format pins the Chinese locale, so the weekday name is Chinese whatever the device
     * language.
     */
    static final SimpleDateFormat THEWEEK = new SimpleDateFormat("E HH:mm", Locale.CHINESE);
    static final SimpleDateFormat THEYEAR = new SimpleDateFormat("MM月dd日 HH:mm");
    static final SimpleDateFormat HISTORY = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
    static final SimpleDateFormat HISTORY1 = new SimpleDateFormat("yyyy年MM月dd日");

    private ChatingTimeKit() {

    }

    /**
     * detail only matters for times in another year: true adds hours and minutes to the date.
     */
    public static String formatMessageTime1(long time, boolean detail) {
        final Calendar nowTime = Calendar.getInstance();
        final Calendar showTime = Calendar.getInstance();
        showTime.setTimeInMillis(time);
        // 年
        if (nowTime.get(Calendar.YEAR) != showTime.get(Calendar.YEAR)) {
            if(detail)
                return HISTORY.format(time);
            else
                return HISTORY1.format(time);
        }
        // 月日
        final long nTime = nowTime.getTimeInMillis() + nowTime.get(Calendar.ZONE_OFFSET) + nowTime.get(Calendar.DST_OFFSET);
        final long sTime = showTime.getTimeInMillis() + showTime.get(Calendar.ZONE_OFFSET) + showTime.get(Calendar.DST_OFFSET);
        // Day numbers are whole days of epoch milliseconds shifted to local time. For example, 86,400,000 ms is day 1
        // and 172,800,000 ms is day 2, a difference of 1.
        if (TimeUnit.MILLISECONDS.toDays(nTime) == TimeUnit.MILLISECONDS.toDays(sTime)) {
            return TADAY.format(time);
        }
        if (TimeUnit.MILLISECONDS.toDays(nTime) - TimeUnit.MILLISECONDS.toDays(sTime) == 1) {
            return YESTERDAY.format(time);
        }
        // 星期
        if (nowTime.get(Calendar.WEEK_OF_YEAR) == showTime.get(Calendar.WEEK_OF_YEAR)) {
            return THEWEEK.format(time);
        }
        return THEYEAR.format(time);
    }

    /**
     * Short form: messages from other years show the date only.
     */
    public static String formatMessageTime(long time) {
       return formatMessageTime1(time,false);
    }
}

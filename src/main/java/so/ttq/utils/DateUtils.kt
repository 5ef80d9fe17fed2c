/*
 * Converts between epoch milliseconds, date strings and calendar fields, all in the device's
 * default time zone. There are three families of methods. Some format or parse "yyyy-MM-dd"-style
 * strings. Some pull zero-padded fields out of a timestamp. Others build a Calendar from now,
 * shift it, and truncate it to a day or hour boundary. Units differ between methods: most return
 * milliseconds, but getYesterdayZeroTime, getToDayZeroTime, getBeforeDayNextHourTime and
 * getToDayNextHourTime return seconds. The four shared formatter fields hold state used by every
 * caller.
 */
package so.ttq.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs

object DateUtils {

    fun now() = System.currentTimeMillis()

    val yMdHms = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    val yMdHm = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
    val yMd = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    val m_d = SimpleDateFormat("MM.dd", Locale.CHINA)

    /**
     * Null arguments become the text "null" in the template, so parsing fails and null is
     * returned. The formatter is lenient by default, so an out-of-range month rolls into the next
     * year instead of failing.
     */
    fun parseDate(year: String?, month: String?, day: String?): Date? {
        try {
            val time = "$year-$month-$day"
            return yMd.parse(time)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun formatTime(time: Long): String {
        return yMdHm.format(Date(time))
    }

    fun formatYMDTime(time: Long): String {
        return yMd.format(Date(time))
    }

    /**
     * Infers the year of a month/day that is assumed to lie in the past year, today included. If
     * today is March 10, ("03","10") gives this year and ("12","01") gives last year. Non-numeric
     * input throws NumberFormatException.
     */
    fun getYearByMonthAndDay(monthStr: String, dayStr: String): Int {
        val calendar = Calendar.getInstance()
        val curMon = calendar.get(Calendar.MONTH) + 1
        val curDay = calendar.get(Calendar.DAY_OF_MONTH)
        val curYear = calendar.get(Calendar.YEAR)
        val month = Integer.parseInt(monthStr)
        val day = Integer.parseInt(dayStr)
        return if (month < curMon || month == curMon && day <= curDay)
            curYear
        else
            curYear - 1
    }

    /**
     * Returns false when the parts cannot be parsed; otherwise it compares the year, month and day
     * with the current date.
     */
    fun isToday(year: String?, month: String?, day: String?): Boolean {
        val date = parseDate(year, month, day) ?: return false
        val calendar = Calendar.getInstance()
        calendar.time = date
        val curYear = calendar.get(Calendar.YEAR)
        val curMon = calendar.get(Calendar.MONTH)
        val curDay = calendar.get(Calendar.DAY_OF_MONTH)
        val calendar1 = Calendar.getInstance()
        calendar1.time = Date()
        val todayYear = calendar1.get(Calendar.YEAR)
        val todayMon = calendar1.get(Calendar.MONTH)
        val todayDay = calendar1.get(Calendar.DAY_OF_MONTH)
        return curYear == todayYear && curMon == todayMon && curDay == todayDay
    }

    /**
     * Days are compared in the default time zone, so the same pair of instants can give different
     * results on devices in other zones.
     */
    fun isSameDay(time1: Long, time2: Long): Boolean {
        val calendar = Calendar.getInstance()
        calendar.time = Date(time1)
        val curYear = calendar.get(Calendar.YEAR)
        val curMon = calendar.get(Calendar.MONTH)
        val curDay = calendar.get(Calendar.DAY_OF_MONTH)
        val calendar1 = Calendar.getInstance()
        calendar1.time = Date(time2)
        val todayYear = calendar1.get(Calendar.YEAR)
        val todayMon = calendar1.get(Calendar.MONTH)
        val todayDay = calendar1.get(Calendar.DAY_OF_MONTH)
        return curYear == todayYear && curMon == todayMon && curDay == todayDay
    }

    /**
     * Turns "HH:mm" into fractional hours: "09:30" gives 9.5. An unparseable string gives 0.
     */
    fun timeToX(time: String): Float {
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        val date: Date
        try {
            date = sdf.parse(time)
        } catch (e: ParseException) {
            e.printStackTrace()
            return 0f
        }

        val calendar = Calendar.getInstance()
        calendar.time = date

        var x = calendar.get(Calendar.HOUR_OF_DAY).toFloat()
        x += calendar.get(Calendar.MINUTE).toFloat() / 60
        return x
    }

    fun curHour(): String {
        return SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
    }

    fun getCurYMDTime(): Long {
        val format = SimpleDateFormat("yyyy-MM-dd")
        // Formatting and reparsing drops the time of day, giving today's local midnight in
        // milliseconds.
        val date = format.parse(format.format(Date()))
        return if (date == null) 0 else date.time
    }

    fun getCurYMD(): String {
        return SimpleDateFormat("yyyy-MM-dd").format(Date())
    }

    fun getTime(year: String, month: String, date: String, hour: String, min: String): Long {
        // SimpleDateFormat.parse throws ParseException on malformed input; the null branch only
        // covers a null return.
        val date1 = SimpleDateFormat("yyyy-MM-dd HH:mm").parse("$year-$month-$date $hour:$min")
        return if (date1 == null) 0 else date1.time
    }

    fun getTime(year: String, month: String, date: String): Long {
        val date1 = SimpleDateFormat("yyyy-MM-dd").parse("$year-$month-$date")
        return if (date1 == null) 0 else date1.time
    }

    fun getYearFromTime(time: Long): String {
        val date = Date(time)
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.get(Calendar.YEAR).toString()
    }

    /**
     * Adds 1 because Calendar months start at 0, then pads to two digits; March gives "03".
     */
    fun getMonthFromTime(time: Long): String {
        val date = Date(time)
        val calendar = Calendar.getInstance()
        calendar.time = date
        val month = calendar.get(Calendar.MONTH) + 1
        return if (month < 10) "0$month" else month.toString()
    }

    fun getDayFromTime(time: Long): String {
        val date = Date(time)
        val calendar = Calendar.getInstance()
        calendar.time = date
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        return if (day < 10) "0$day" else day.toString()
    }

    fun getHourFromTime(time: Long): String {
        val date = Date(time)
        val calendar = Calendar.getInstance()
        calendar.time = date
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        return if (hour < 10) "0$hour" else hour.toString()
    }

    fun getMinFromTime(time: Long): String {
        val date = Date(time)
        val calendar = Calendar.getInstance()
        calendar.time = date
        val min = calendar.get(Calendar.MINUTE)
        return if (min < 10) "0$min" else min.toString()
    }

    fun getYesterdayZeroTime(): Long {
        val ca = Calendar.getInstance()//得到一个Calendar的实例
        // A lenient Calendar rolls hour -24 back one day, which lands on yesterday's midnight. The
        // result is in seconds.
        ca.set(Calendar.HOUR_OF_DAY, -24) //设置时间为昨天0时
        ca.set(Calendar.MINUTE, 0) //设置分
        ca.set(Calendar.SECOND, 0) //设置秒
        ca.set(Calendar.MILLISECOND, 0)
        return  ca.timeInMillis / 1000 //得到秒数

    }

    fun getToDayZeroTime(): Long {
        val ca = Calendar.getInstance()
        ca.set(Calendar.HOUR_OF_DAY, 0) //设置时间为0时
        ca.set(Calendar.MINUTE, 0) //设置分
        ca.set(Calendar.SECOND, 0) //设置秒
        ca.set(Calendar.MILLISECOND, 0)
        return ca.timeInMillis / 1000
    }

    //获取当前时间的前day 天的下一个小时
    fun getBeforeDayNextHourTime(day: Int = 1):Long{
        var calendar =Calendar.getInstance();
        calendar.setTime(Date());
        var calendarNow =Calendar.getInstance();
        // The hour is set relative to today, so it rolls back: at 14:25 with day 1 the hour is -9,
        // which lands on yesterday at 15:00. The result is in seconds.
        calendarNow.set(Calendar.HOUR_OF_DAY, (calendar.get(Calendar.HOUR_OF_DAY) + 1) - 24*day) //设置小时
        calendarNow.set(Calendar.MINUTE, 0) //设置分
        calendarNow.set(Calendar.SECOND, 0) //设置秒
        calendarNow.set(Calendar.MILLISECOND, 0)
        return calendarNow.timeInMillis / 1000
    }

    /**
     * A negative hour moves back in time; the result is truncated to the hour, in milliseconds. At
     * 14:25, -2 gives 12:00.
     */
    fun getBeforeHourTime(hour: Int):Long{
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, 0) //设置分
        calendar.set(Calendar.SECOND, 0) //设置秒
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    fun getTimeBeforeHourTime(time:Long,hour: Int):Long{
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        calendar.add(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, 0) //设置分
        calendar.set(Calendar.SECOND, 0) //设置秒
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    fun getsTheHourTime(time:Long):Long{
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        calendar.set(Calendar.MINUTE, 0) //设置分
        calendar.set(Calendar.SECOND, 0) //设置秒
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /**
     * Clearing minutes and seconds does not change HOUR_OF_DAY, so this returns the hour of time,
     * 0 to 23.
     */
    fun getsTheHour(time:Long):Int{
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        calendar.set(Calendar.MINUTE, 0) //设置分
        calendar.set(Calendar.SECOND, 0) //设置秒
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.get(Calendar.HOUR_OF_DAY)
    }

    fun getToDayNextHourTime():Long{
        var calendar =Calendar.getInstance();
        calendar.setTime(Date());
        var calendarNow =Calendar.getInstance();
        // At 23:xx the hour becomes 24 and rolls to the next day's 00:00; in seconds.
        calendarNow.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) + 1) //设置为下一个小时
        calendarNow.set(Calendar.MINUTE, 0) //设置分
        calendarNow.set(Calendar.SECOND, 0) //设置秒
        calendarNow.set(Calendar.MILLISECOND, 0)
        return calendarNow.timeInMillis / 1000
    }

    fun getNextHour():Int{
        var calendar =Calendar.getInstance();
        calendar.setTime(Date());
        // Not wrapped: during hour 23 this returns 24.
        return calendar.get(Calendar.HOUR_OF_DAY) + 1
    }

    /**
     * Compares WEEK_OF_YEAR and requires the two times to be less than seven days apart.
     */
    fun isThisWeek(time: Date?): Boolean {
        val calendarThis = Calendar.getInstance()
        val calendarTarget = Calendar.getInstance()
        calendarThis.time = Date()
        // WEEK_OF_YEAR depends on the default locale's first day of the week and minimal days in
        // the first week.
        val currentWeek = calendarThis[Calendar.WEEK_OF_YEAR]
        calendarTarget.time = time
        val targetWeek = calendarTarget[Calendar.WEEK_OF_YEAR]
        return currentWeek == targetWeek &&
                abs(calendarThis.timeInMillis - calendarTarget.timeInMillis) < 7L * 24 * 60 * 60 * 1000
    }

    //向前推几天的时间戳
    fun getTimestampOfBeforeDays(day: Int): Long {
        val calendar = Calendar.getInstance()
        // Keeps the current time of day; only the date moves back, in milliseconds.
        calendar.add(Calendar.DATE, -day)
        return calendar.timeInMillis
    }

    fun checkTimeIsToday(time: Long): Boolean {
        return dateFormatToY_M_D(time) == dateFormatToY_M_D(Date().time)
    }

    fun dateFormatToY_M_D(timestamp: Long): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        // DateFormat.format accepts a Number and treats it as epoch milliseconds.
        return simpleDateFormat.format(timestamp)
    }

    //当前日期推算几天前零时的时间戳
    fun getTimestampOfMidnightBeforeDays(day: Int): Long {
        // With day 0 this gives today's local midnight in milliseconds.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, -day)
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    //向前推几分钟的时间戳
    fun getTimestampOfBeforeMinute(minute: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MINUTE, -minute)
        return calendar.timeInMillis
    }


    //当前周几
    fun getNowWeekday(): Int {
        val calendar = Calendar.getInstance()
        // Calendar numbers Sunday as 1 through Saturday as 7. Subtracting 1 and mapping 0 to 7
        // gives Monday 1 through Sunday 7.
        val w = calendar[Calendar.DAY_OF_WEEK] - 1
        val day = if (w == 0) 7 else w
        return day
    }
}

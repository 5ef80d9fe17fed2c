/*
 * Extension functions that turn each glucose source's records into (time, value) string pairs,
 * keep them in input order and pass them to LineChartLayout.setData. A null list is treated as
 * empty, so setData is still called, just with no points. setBgWatchData also sorts readings into
 * seven consecutive windows and sends only the newest window that has readings, flagged as
 * last-day data with that window's older bound.
 */
@file:JvmName("LineChartLayoutKt")

package so.ttq.v4.ui.home.linechart

import java.text.ParseException

import so.ttq.utils.DateUtils
import so.ttqv2.repository.entity.LsBgWatchDataEntity
import so.ttqv2.repository.entity.bgsource.GuijiEntity
import so.ttqv2.repository.entity.bgsource.NSGlucoseEntity
import so.ttqv2.repository.entity.bgsource.OttaiDataEntityItem
import so.ttqv2.repository.entity.bgsource.SinoDataEntityItem
import so.ttqv2.repository.entity.bgsource.WeiTaiEntity
import so.ttqv2.repository.entity.bgsource.YuwellGlucoseEntity

/**
 * Function form of the isDrawSafeRect property, for callers that prefer a call over an assignment.
 */
fun LineChartLayout.isDrawSafeRect(isDrawSafeRect: Boolean) {
    this.isDrawSafeRect = isDrawSafeRect
}

fun LineChartLayout.setSinoData(list: List<SinoDataEntityItem>?) {
    val l = arrayListOf<Pair<String, String>>()
    list?.forEach {
        l.add(Pair(it.data_time, it.data_value))
    }
    setData(l)
}

fun LineChartLayout.setOttaiData(list: List<OttaiDataEntityItem>?) {
    val l = arrayListOf<Pair<String, String>>()
    list?.forEach {
        l.add(Pair(it.data_time, it.data_value))
    }
    setData(l)
}

fun LineChartLayout.setNSData(list: List<NSGlucoseEntity.NSGlucose>?) {
    val l = arrayListOf<Pair<String, String>>()
    list?.forEach {
        // sgv is divided by 18 before it is formatted; if sgv has an integer type, the division
        // drops any fraction.
        l.add(Pair(it.time.toString(), (it.sgv / 18).toString()))
    }
    setData(l)
}

fun LineChartLayout.setYuwellData(list: List<YuwellGlucoseEntity.GlucoseEntity>?) {
    val l = arrayListOf<Pair<String, String>>()
    list?.forEach {
        l.add(Pair(it.measure_date.toString(), it.glucose))
    }
    setData(l)
}

fun LineChartLayout.setGuiJiData(list: List<GuijiEntity>?) {
    val l = arrayListOf<Pair<String, String>>()
    list?.forEach {
        l.add(Pair(it.glucosetime, it.glucosevalue))
    }
    setData(l)
}


fun LineChartLayout.setBgWatchData(list: List<LsBgWatchDataEntity.Blood>?) {
    val l = arrayListOf<Pair<String, String>>()
    // Readings grouped by the start time of the day window they fall into
    val map = hashMapOf<Long, ArrayList<LsBgWatchDataEntity.Blood>>()
    list?.forEach {
        // Window i runs from getBeforeDayNextHourTime(i + 1) up to, but not including,
        // getBeforeDayNextHourTime(i), so i = 0 is the newest window; readings outside all seven
        // windows are dropped.
        for (i in 0..6) {
            val startTime = DateUtils.getBeforeDayNextHourTime(i)
            val endTime = DateUtils.getBeforeDayNextHourTime(i + 1)
            try {
                // Reading times are turned from milliseconds into seconds, so the DateUtils bounds
                // are compared as seconds.
                val timestamp = it.time / 1000
                if (timestamp >= endTime && timestamp < startTime) {
                    val list2 = map[startTime] ?: arrayListOf()
                    list2.add(it)
                    map[startTime] = list2
                }
            } catch (e: ParseException) {
                throw RuntimeException(e)
            }
        }
    }
    // Only the most recent window that has readings is shown
    var maxX = 0L
    for (i in 0..6) {
        val startTime = DateUtils.getBeforeDayNextHourTime(i)
        val endTime = DateUtils.getBeforeDayNextHourTime(i + 1)
        if (map[startTime].isNullOrEmpty()) continue
        // Values are truncated to Int and then scaled by 0.1; for example, a blood_sugar of 65
        // plots as about 6.5.
        map[startTime]?.forEach { e ->
            l.add(Pair((e.time / 1000).toString(), ((e.blood_sugar.toInt() * 0.1)).toString()))
        }
        // lastDayTime gets the window's older bound; if no window has readings, l stays empty and
        // maxX stays 0.
        maxX = endTime
        break
    }
    setData(l, isLastDayData = true, lastDayTime = maxX)
}

fun LineChartLayout.setWeiTaiData(list: List<WeiTaiEntity>?) {
    val l = arrayListOf<Pair<String, String>>()
    list?.forEach {
        l.add(Pair(it.device_time, it.sensor_glucose))
    }
    setData(l)
}

/*
 * Formats a message time in epoch milliseconds as year-month-day hour:minute text.
 */
package com.belbefen.ttq.modules.liveroom.kits;

import java.text.SimpleDateFormat;

public class DateKit {

    public static String formatOfMsg(long timeMillis, long previous) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(timeMillis);
    }
}

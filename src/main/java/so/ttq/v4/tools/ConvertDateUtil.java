package so.ttq.v4.tools;

import so.ttq.v3.activites.chat.chating.ChatingTimeKit;

/**
 * Time labels of chat messages.
 */
public final class ConvertDateUtil {

    private ConvertDateUtil() {
    }

    /**
     * A message time (ms) as the chat shows it: relative to today, with the time of day.
     */
    public static String getTimeString(long timeMillis) {
        return ChatingTimeKit.formatMessageTime1(timeMillis, true);
    }
}

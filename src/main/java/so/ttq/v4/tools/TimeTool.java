/*
 * Formats a count of seconds as mm:ss when under an hour, and as hh:mm:ss otherwise.
 */
package so.ttq.v4.tools;

public class TimeTool {

    /**
     * @param time 秒数
     * @return 分:秒，满一小时为 时:分:秒
     */
    public static String parseToHms(long time) {
        long second = time % 60;
        long minute = (time / 60) % 60;
        long hour = time / 3600;

        String str;
        if (time < 3600) {
            // 分:秒
            str = String.format("%02d:%02d", minute, second);
        } else {
            // 时:分:秒
            hour = hour % 24;
            // Hours wrap modulo 24, so 90061 s (25 h 1 min 1 s) gives "01:01:01".
            str = String.format("%02d:%02d:%02d", hour, minute, second);
        }

        return str;
    }
}

package aliyun.video.play;

import java.util.Locale;

public class TimeKit {

    /**
     * Player time in milliseconds as "mm:ss", or "h:mm:ss" from one hour on: 65400 gives "01:05",
     * 3725000 gives "1:02:05". Negative values show as "00:00".
     */
    public static String formatVideo(int millis) {
        int totalSeconds = Math.max(millis, 0) / 1000;
        int hours = totalSeconds / 3600;
        int minutes = totalSeconds % 3600 / 60;
        int seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}

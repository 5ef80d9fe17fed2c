/*
 * Formats minute counts as zero-padded hours:minutes, e.g. 90 gives "01:30" and 1440 gives
 * "24:00", and format joins a start and end with " - ".
 */
package so.ttq.ui.historyrate;

class TimeKit {
    public static String fromat(float value) {
        final int start = (int) value / 60;
        final int m = (int) value % 60;
        return String.format("%02d", start) + ":" + String.format("%02d", m);
    }

    public static String format(float start, float end) {
        return fromat(start) + " - " + fromat(end);
    }
}

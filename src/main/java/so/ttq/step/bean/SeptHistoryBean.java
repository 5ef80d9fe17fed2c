/*
 * Holds a step summary as GetSeptParse fills it, with one dayInfo for each entry of week_info.
 */
package so.ttq.step.bean;

import java.util.List;

public class SeptHistoryBean {

    public long sept;
    /**
     * Already scaled by 1000 when GetSeptParse fills it.
     */
    public long update_time;
    public String summary;
    public long rank;

    public List<dayInfo> week_info;

    public static class dayInfo {
        public long sept;
        public String date;
        public long time;
    }

}

/*
 * Gson fills these fields from one lecture list entry; even counts and durations are Strings.
 */
package so.ttq.tv3.sweetclass.protocol;

/**
 * 讲堂 一节讲座
 */
public class SweetClassBean {
    public String id;
    public String name;
    public String img;
    public String summary;
    public String view_count;
    public String duration_time;
    public String url;
}

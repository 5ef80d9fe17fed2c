/*
 * Plain data holder for an activity entry: its time window, display counts and interval, id, link
 * and title image.
 */
package so.ttq.domain.bean.other;

public class ActivityBean {

    public long start_time;
    public long end_time;
    public int show_time;
    public int show_count;
    public int interval_time;
    public String id;
    /**
     * 点击后的地址
     */
    public String url;
    /**
     * 首页显示标题图片
     */
    public String title_img;
    public int address_type;
}

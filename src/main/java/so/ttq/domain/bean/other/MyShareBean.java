/*
 * Holds one shared post (id, timestamp, text, image URLs, mentioned entries) and exposes it as
 * MyShareInfo, with getInfo returning the bean itself. The month and day display labels are set
 * only inside setDate, so they stay empty until it is called.
 */
package so.ttq.domain.bean.other;

import java.text.SimpleDateFormat;
import java.util.List;

import so.ttq.domain.Bean;
import so.ttq.domain.entry.NiceEntry;
import so.ttq.domain.info.MyShareInfo;

public class MyShareBean implements Bean<MyShareInfo>,MyShareInfo{
    protected long id;
    protected long date;
    protected String content;
    protected List<String> images;
    protected List<NiceEntry> ats;
    protected String month = "";
    protected String day = "";
    /**
     * Shared formatter that compares calendar days as yyyyMMdd strings in the default time zone.
     */
    public static SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");

    public void setDate(long date) {
        this.date = date;
        long now = System.currentTimeMillis();
        String n = format.format(this.date);
        // A date on the same day as now gives day "今天" and no month. One 86,400,000 ms step back
        // (24 hours) matches yesterday and gives "昨天". Any other date, for example 5 March, gives
        // month "03月" and day "05".
        if (n.equals(format.format(now))) {
            day = "今天";
            month = "";
        } else if (n.equals(format.format(now - 86400000))) {
            day = "昨天";
            month = "";
        } else {
            month = new SimpleDateFormat("MM月").format(this.date);
            day = new SimpleDateFormat("dd").format(this.date);
        }
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
    public void setAts(List<NiceEntry> ats) {
        this.ats = ats;
    }

    @Override
    public String month() {
        return month;
    }

    @Override
    public String day() {
        return day;
    }

    @Override
    public List<String> images() {
        return images;
    }
    @Override
    public List<NiceEntry> ats() {
        return ats;
    }

    @Override
    public String content() {
        return content;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    @Override
    public String toString() {
        return "MyShareBean{" +
                "id=" + id +
                ", date=" + date +
                ", content='" + content + '\'' +
                ", images=" + images +
                ", month='" + month + '\'' +
                ", day='" + day + '\'' +
                '}';
    }

    public long getDate() {
        return date;
    }

    /**
     * Nothing to release; the fields keep the values they were set to.
     */
    @Override
    public void clean() {

    }

    @Override
    public MyShareInfo getInfo() {
        return this;
    }
}

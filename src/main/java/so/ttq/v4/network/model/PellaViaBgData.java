package so.ttq.v4.network.model;

/**
 * Festival picture of the home page's top animation (method getPlayImgList; parsed by Gson): the
 * picture, the speech bubble background and text colour, shown from start_time to end_time (s).
 */
public class PellaViaBgData {

    private String img_url;

    private String msg_bg_url;

    private String text_color;

    private long start_time;

    private long end_time;

    public String getImg_url() {
        return img_url;
    }

    public String getMsg_bg_url() {
        return msg_bg_url;
    }

    public String getText_color() {
        return text_color;
    }

    public long getStart_time() {
        return start_time;
    }

    public long getEnd_time() {
        return end_time;
    }
}

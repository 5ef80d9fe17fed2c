/*
 * Carries the link data for sharing a post. Getters exist for five of the six public fields;
 * verify_code has no getter and is read directly.
 */
package so.ttq.domain.bean.share;

public class ShareLinkBean {
   public String ttq_url;
   public String title;
   public String summary;
   public String title_img;
   public String url;
   public String verify_code;

    public String getTtq_url() {
        return ttq_url;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle_img() {
        return title_img;
    }

    public String getUrl() {
        return url;
    }
}

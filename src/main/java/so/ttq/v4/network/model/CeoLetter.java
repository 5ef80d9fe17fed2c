package so.ttq.v4.network.model;

/**
 * The CEO letter shown once as a picture dialog on the home page; parsed by Gson.
 */
public class CeoLetter {

    private String pic_url;

    private String url;

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

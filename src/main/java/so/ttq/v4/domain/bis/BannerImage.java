/*
 * A mutable holder for one banner or operation entry. Every field starts null, and each getter
 * returns exactly what the matching setter last stored, with no checks, defaults or trimming.
 */
package so.ttq.v4.domain.bis;

/**
 * A banner / operation entry: picture, title, description and the url it opens.
 */
public class BannerImage {
    private String img;
    private String title;
    private String decs;
    private String enterUrl;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDecs() {
        return decs;
    }

    public void setDecs(String decs) {
        this.decs = decs;
    }

    public String getEnterUrl() {
        return enterUrl;
    }

    public void setEnterUrl(String enterUrl) {
        this.enterUrl = enterUrl;
    }
}

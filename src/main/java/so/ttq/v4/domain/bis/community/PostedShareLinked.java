/*
 * Plain holder for the data a share needs: the link to open, its title, picture and description,
 * and the Posted object behind it. Unlike the other community types here, it does not implement
 * Parcelable.
 */
package so.ttq.v4.domain.bis.community;

/**
 * What a post is shared with: the page url, title, picture and description, and the post itself.
 */
public class PostedShareLinked {
    private String title;
    private String img;
    private String enterUrl;
    private String desc;
    /**
     * The shared post itself; it is null until setPosted is called.
     */
    private Posted posted;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getEnterUrl() {
        return enterUrl;
    }

    public void setEnterUrl(String enterUrl) {
        this.enterUrl = enterUrl;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Posted getPosted() {
        return posted;
    }

    public void setPosted(Posted posted) {
        this.posted = posted;
    }
}

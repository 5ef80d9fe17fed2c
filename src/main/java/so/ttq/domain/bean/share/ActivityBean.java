/*
 * A share-page activity: a plain holder of an image address and a link, read and written only
 * through getters and setters.
 */
package so.ttq.domain.bean.share;

/**
 * 分享页的活动: 图片 (title_img) 和点击打开的链接 (url)
 */
public class ActivityBean {

    private String imgUrl;
    private String url;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

/*
 * Maps one FM programme from JSON and adapts it to HomePhotoInfo so a banner can show it. The
 * banner's id, title, photoUrl and clickUrl come from the first entry of article_info, while time
 * returns the programme's play length. With no article, the id is 0 and the strings are empty.
 */
package so.ttq.v4.network.model.fm;

import java.util.ArrayList;
import java.util.List;

import so.ttq.domain.info.HomePhotoInfo;

/**
 * One FM programme (parsed by Gson): the audio url and length (s), its author, and the article it
 * belongs to (the first of article_info). As a HomePhotoInfo it shows that article in a banner.
 */
public class TtqFMData implements HomePhotoInfo {

    private String url;//音频链接

    private long play_time;//时长，秒

    private long member_id;

    private String author;

    private List<ArticleInfoBean> article_info = new ArrayList<>();

    public String getUrl() {
        return url;
    }

    public long getPlay_time() {
        return play_time;
    }

    public long getMember_id() {
        return member_id;
    }

    public String getAuthor() {
        return author;
    }

    public List<ArticleInfoBean> getArticle_info() {
        // Never returns null: a null field is replaced by a fresh empty list that is not stored
        // back, so adding to that list changes nothing.
        return article_info == null ? new ArrayList<>() : article_info;
    }

    private ArticleInfoBean article() {
        // Checks emptiness through the null-safe getter first, so the direct get(0) runs only when
        // article_info is non-null and has an entry.
        return getArticle_info().isEmpty() ? null : article_info.get(0);
    }

    @Override
    public long id() {
        return article() == null ? 0 : article().getId();
    }

    @Override
    public String title() {
        return article() == null ? "" : article().getTitle();
    }

    @Override
    public String photoUrl() {
        return article() == null ? "" : article().getTitle_img();
    }

    @Override
    public long time() {
        // In seconds, per the field; unlike the other banner values, it does not depend on
        // article_info.
        return play_time;
    }

    @Override
    public String clickUrl() {
        return article() == null ? "" : article().getHtml_url();
    }

    /**
     * One linked article as parsed; only the first entry feeds the banner methods above.
     */
    public static class ArticleInfoBean {
        private long id;
        private String title;
        private String title_img;
        private String html_url;
        private String summary;
        private int view_count;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTitle_img() {
            return title_img;
        }

        public String getHtml_url() {
            return html_url;
        }

        public String getSummary() {
            return summary;
        }

        public int getView_count() {
            return view_count;
        }
    }
}

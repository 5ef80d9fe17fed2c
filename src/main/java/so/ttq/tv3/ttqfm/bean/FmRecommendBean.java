/*
 * Plain data holder for a recommended FM entry: public mutable fields with no logic, a list of
 * ArticleInfo records, and an isPlay flag that starts false.
 */
package so.ttq.tv3.ttqfm.bean;

import java.util.List;

public class FmRecommendBean {

    public boolean isPlay = false;
    public String id;
    public long member_id;
    public String author;
    public String url;
    public String is_recommend;
    public String play_time;
    public String count;
    public String add_time;

    public List<ArticleInfo> article_info;

    /**
     * ArticleInfo is an inner, non-static class, so each instance needs an enclosing
     * FmRecommendBean.
     */
    public class ArticleInfo {
        public String id;
        public String title;
        public String summary;
        public String title_img;
        public String html_url;

    }
}

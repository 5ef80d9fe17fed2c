package so.ttq.domain.bean;

/**
 * 搜索到的文章
 */
public class ArticleBean {

    public String id;
    public String title;
    public String title_img;
    public String summary;
    public String url;
    // search results (same shape as TtqSearchBean.ArticleFMList); a radio item has audio_url
    public String excerpt;
    public long create_time;
    public int view_count;
    public String audio_url;
    public long duration_time;
}

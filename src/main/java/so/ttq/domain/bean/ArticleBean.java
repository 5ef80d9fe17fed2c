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
}

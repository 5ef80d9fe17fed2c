/*
 * Plain holder pairing a tag title with a numeric type, with no logic.
 */
package so.ttq.domain.bean.other;

/**
 * 文章标签
 */
public class ArticleTagBean {
    public String title;
    public long type;
    public ArticleTagBean(){

    }

    public ArticleTagBean(String tile, long type) {
        this.title=tile;
        this.type=type;
    }
}

/*
 * Reads a tag's numeric type and its display text into an ArticleTagBean.
 */
package so.ttq.analysis.obj;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.domain.bean.other.ArticleTagBean;

public class ArticleTagParser extends ParseObject<ArticleTagBean> {

    @Override
    public ArticleTagBean parse() {
        ArticleTagBean bean = new ArticleTagBean();
        bean.type = getLong("type");
        // The JSON key is "name", but the bean keeps the value in title.
        bean.title = getString("name");
        return bean;
    }
}

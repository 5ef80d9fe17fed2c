/*
 * Reads an article's id, summary, title, image and link from one JSON object into an ArticleBean.
 */
package so.ttq.analysis.obj;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import com.belbefen.ttq.patch.ImagePathPatchKit;

import so.ttq.domain.bean.ArticleBean;

public class ArticleObj extends ParseObject<ArticleBean> {
    @Override
    public ArticleBean parse() {
        ArticleBean bean = new ArticleBean();
        bean.id = getString("id");
        bean.summary = getString("summary");
        bean.title = getString("title");
        // Only the title image goes through ImagePathPatchKit.patchUrl; the article url is stored
        // exactly as received.
        bean.title_img = ImagePathPatchKit.patchUrl(getString("title_img"));
        bean.url = getString("url");
        return bean;
    }
}

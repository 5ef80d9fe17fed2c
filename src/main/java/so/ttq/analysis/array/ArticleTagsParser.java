/*
 * Builds ArticleTagBean items from a JSON array of tag objects; the constructor creates one
 * ArticleTagParser and parseObject hands it each element object in turn.
 */
package so.ttq.analysis.array;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.analysis.obj.ArticleTagParser;
import so.ttq.domain.bean.other.ArticleTagBean;

/**
 * 标签解析
 */
public class ArticleTagsParser extends ParseArray<ArticleTagBean> {

    private ArticleTagParser articleTagParser;

    public ArticleTagsParser() {
        super();
        articleTagParser = new ArticleTagParser();
    }

    @Override
    protected ArticleTagBean parseObject(JSONObject obj) {
        return articleTagParser.parse(obj);
    }
}

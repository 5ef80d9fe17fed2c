/*
 * Maps a JSON array of article objects to ArticleBean items, delegating each element object to the
 * one ArticleObj instance created when this parser is constructed.
 */
package so.ttq.analysis.array;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.analysis.obj.ArticleObj;
import so.ttq.domain.bean.ArticleBean;

public class ArticleArr extends ParseArray<ArticleBean> {
    ArticleObj articleObj;
    public ArticleArr(){
        super();
        articleObj=new ArticleObj();
    }

    @Override
    protected ArticleBean parseObject(JSONObject obj) {
        return articleObj.parse(obj);
    }
}

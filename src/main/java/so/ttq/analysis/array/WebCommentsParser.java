/*
 * Maps each JSON object in an array to a WebCommentBean by delegating to one WebCommentParser,
 * which is created with this parser and reused for every element.
 */
package so.ttq.analysis.array;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.analysis.obj.WebCommentParser;
import so.ttq.domain.bean.other.WebCommentBean;

public class WebCommentsParser extends ParseArray<WebCommentBean> {

    private WebCommentParser webCommentParser = new WebCommentParser();

    @Override
    protected WebCommentBean parseObject(JSONObject obj) {
        return webCommentParser.parse(obj);
    }
}

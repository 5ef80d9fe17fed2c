/*
 * Converts a JSON array of comments into NewShareCommentBean items through one
 * NewShareCommentParser.
 */
package so.ttq.analysis.array;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.analysis.obj.NewShareCommentParser;
import so.ttq.domain.bean.share.NewShareCommentBean;

/**
 * 他人详情 获取评论列表的解析
 */
public class NewShareCommentsParser extends ParseArray<NewShareCommentBean> {

    private NewShareCommentParser newShareCommentParser;

    /**
     * The Context is handed only to the element parser, which is built once here and reused for
     * each element.
     */
    public NewShareCommentsParser(Context context) {
        super();
        newShareCommentParser = new NewShareCommentParser(context);
    }

    @Override
    protected NewShareCommentBean parseObject(JSONObject obj) {

        return newShareCommentParser.parse(obj);
    }
}

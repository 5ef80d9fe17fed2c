/*
 * Builds ShareDetailCommentBean items for a diary's comment list from a JSON array, passing each
 * element object to one ShareDetailCommemtParser.
 */
package so.ttq.analysis.array;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.analysis.obj.ShareDetailCommemtParser;
import so.ttq.domain.bean.share.ShareDetailCommentBean;

/**
 * 日记详情界面对应的 评论列表
 */
public class ShareDetailCommemtsParser extends ParseArray<ShareDetailCommentBean> {

    private ShareDetailCommemtParser shareDetailCommemtParser;

    /**
     * The Context goes only to the element parser, which is created once per list parser and
     * shared by all elements.
     */
    public ShareDetailCommemtsParser(Context context) {
        super();
        shareDetailCommemtParser = new ShareDetailCommemtParser(context);
    }

    @Override
    protected ShareDetailCommentBean parseObject(JSONObject obj) {
        return shareDetailCommemtParser.parse(obj);
    }
}

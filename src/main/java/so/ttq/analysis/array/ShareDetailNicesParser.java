/*
 * Converts a JSON array of likes on a diary into ShareDetailNiceBean items, handing each element
 * object to one ShareDetailNiceParser built in the constructor.
 */
package so.ttq.analysis.array;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.analysis.obj.ShareDetailNiceParser;
import so.ttq.domain.bean.share.ShareDetailNiceBean;

/**
 * 点赞的处理
 */
public class ShareDetailNicesParser extends ParseArray<ShareDetailNiceBean> {

    private ShareDetailNiceParser shareDetailNiceParser;

    public ShareDetailNicesParser() {
        super();
        shareDetailNiceParser = new ShareDetailNiceParser();
    }


    @Override
    protected ShareDetailNiceBean parseObject(JSONObject obj) {
        return shareDetailNiceParser.parse(obj);
    }
}

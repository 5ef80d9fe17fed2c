/*
 * Turns a JSON array of diary details into ShareDetailBean items through one ShareDetailParser.
 */
package so.ttq.analysis.array;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.analysis.obj.ShareDetailParser;
import so.ttq.domain.bean.share.ShareDetailBean;

/**
 * 日记详情列表解析
 *
 */
public class ShareDetailsParser extends ParseArray<ShareDetailBean> {

    ShareDetailParser shareDetailParserm ;


    /**
     * The Context is passed on to the ShareDetailParser, which is created once here and reused for
     * every element.
     */
    public ShareDetailsParser(Context context) {
        super();
        shareDetailParserm=new ShareDetailParser(context);
    }

    @Override
    protected ShareDetailBean parseObject(JSONObject obj) {

        return shareDetailParserm.parse(obj);
    }
}

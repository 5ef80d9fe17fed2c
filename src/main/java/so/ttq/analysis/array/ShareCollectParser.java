/*
 * Converts a JSON array of collected shares into ShareCollectBean items, with each element object
 * going to one ShareCollectsParser.
 */
package so.ttq.analysis.array;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.analysis.obj.ShareCollectsParser;
import so.ttq.domain.bean.share.ShareCollectBean;

/**
 * 收藏的分享列表解析
 */
public class ShareCollectParser extends ParseArray<ShareCollectBean> {

    private ShareCollectsParser shareCollectsParser;

    /**
     * The Context is only forwarded to the element parser, which is created once here and reused
     * for every element.
     */
    public ShareCollectParser(Context context) {
        super();
        shareCollectsParser = new ShareCollectsParser(context);
    }

    @Override
    protected ShareCollectBean parseObject(JSONObject obj) {
        return shareCollectsParser.parse(obj);
    }
}

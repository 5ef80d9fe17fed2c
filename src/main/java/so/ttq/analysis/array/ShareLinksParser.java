/*
 * Converts each JSON object of an array into a ShareLinkBean by handing it to one ShareLinkParser,
 * which is created with this array parser and reused for every element.
 */
package so.ttq.analysis.array;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.analysis.obj.ShareLinkParser;
import so.ttq.domain.bean.share.ShareLinkBean;

public class ShareLinksParser extends ParseArray<ShareLinkBean> {

    ShareLinkParser shareLinkParser = new ShareLinkParser();

    @Override
    protected ShareLinkBean parseObject(JSONObject obj) {
        return shareLinkParser.parse(obj);
    }
}

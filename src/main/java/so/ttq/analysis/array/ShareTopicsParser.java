/*
 * Turns each JSON object of an array into a ShareTopicBean by delegating the per-element work to a
 * single ShareTopicParser that is reused for every element.
 */
package so.ttq.analysis.array;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.analysis.obj.ShareTopicParser;
import so.ttq.domain.bean.share.ShareTopicBean;

public class ShareTopicsParser extends ParseArray<ShareTopicBean> {

    private ShareTopicParser shareTopicParser = new ShareTopicParser();

    @Override
    protected ShareTopicBean parseObject(JSONObject obj) {
        return shareTopicParser.parse(obj);
    }
}

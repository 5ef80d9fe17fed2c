/*
 * Parses a JSON array into PushChatNodeBean objects, handing each element to a single
 * PushChatNodeParser that is reused for every element.
 */
package so.ttq.analysis.array;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.analysis.obj.push.PushChatNodeParser;
import so.ttq.domain.bean.chat.PushChatNodeBean;

public class PushChatNodesParser extends ParseArray<PushChatNodeBean> {
    private final PushChatNodeParser er = new PushChatNodeParser();

    @Override
    protected PushChatNodeBean parseObject(JSONObject obj) {
        return er.parse(obj);
    }

}

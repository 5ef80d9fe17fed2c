/*
 * Parses a JSON array into default push-message task beans, delegating each element to one
 * PushDefualtTaskParser instance kept for the parser's lifetime.
 */
package so.ttq.analysis.array;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.analysis.obj.push.PushDefualtTaskParser;
import so.ttq.domain.bean.push.PushDefualtMessageTaskBean;

public class PushDefualtsTaskParser extends ParseArray<PushDefualtMessageTaskBean> {
    private PushDefualtTaskParser er = new PushDefualtTaskParser();

    @Override
    protected PushDefualtMessageTaskBean parseObject(JSONObject obj) {
        return er.parse(obj);
    }

}

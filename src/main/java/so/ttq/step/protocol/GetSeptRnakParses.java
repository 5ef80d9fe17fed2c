/*
 * Turns a JSON array into SeptRankBean objects by passing each element to one reused
 * GetSeptRankParse.
 */
package so.ttq.step.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.step.bean.SeptRankBean;

public class GetSeptRnakParses extends ParseArray<SeptRankBean> {

    GetSeptRankParse getSeptRankParse = new GetSeptRankParse();

    @Override
    protected SeptRankBean parseObject(JSONObject json) {
        return getSeptRankParse.parse(json);
    }
}

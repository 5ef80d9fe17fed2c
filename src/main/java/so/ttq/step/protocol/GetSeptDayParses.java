/*
 * Parses a JSON array into dayInfo objects, handing each element to one GetSeptDayParse instance
 * that is reused for every element.
 */
package so.ttq.step.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.step.bean.SeptHistoryBean;

public class GetSeptDayParses extends ParseArray<SeptHistoryBean.dayInfo> {

    GetSeptDayParse getSeptDayParse = new GetSeptDayParse();

    @Override
    protected SeptHistoryBean.dayInfo parseObject(JSONObject json) {
        return getSeptDayParse.parse(json);
    }
}

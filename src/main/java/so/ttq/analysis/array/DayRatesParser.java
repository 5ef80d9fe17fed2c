/*
 * Converts a JSON array into DayRateLineBean items; each element object is passed to the same
 * final DayRateParser created with this instance.
 */
package so.ttq.analysis.array;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.analysis.obj.DayRateParser;
import so.ttq.domain.bean.record.DayRateLineBean;

public class DayRatesParser extends ParseArray<DayRateLineBean> {

    private final DayRateParser dayRateParser = new DayRateParser();

    @Override
    protected DayRateLineBean parseObject(JSONObject obj) {
        return dayRateParser.parse(obj);
    }
}

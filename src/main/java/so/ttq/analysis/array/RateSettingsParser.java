/*
 * Converts a JSON array of rate settings into RateBean items, passing each element object to one
 * final RateSettingParser.
 */
package so.ttq.analysis.array;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.analysis.obj.RateSettingParser;
import so.ttq.domain.bean.record.RateBean;

public class RateSettingsParser extends ParseArray<RateBean> {

    private final RateSettingParser rateSettingParser = new RateSettingParser();

    @Override
    protected RateBean parseObject(JSONObject obj) {
        return rateSettingParser.parse(obj);
    }
}

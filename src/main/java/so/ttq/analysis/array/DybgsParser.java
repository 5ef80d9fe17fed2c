/*
 * Converts a JSON array into DybgBean items by handing each element object to one final DybgParser
 * held by this instance.
 */
package so.ttq.analysis.array;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.analysis.obj.DybgParser;
import so.ttq.domain.bean.device.DybgBean;

public class DybgsParser extends ParseArray<DybgBean> {

    private final DybgParser dybgParser = new DybgParser();

    @Override
    protected DybgBean parseObject(JSONObject obj) {
        return dybgParser.parse(obj);
    }

}

/*
 * Builds SensorBean items from a JSON array of sensor objects, with one final SensorInfoParser
 * converting each element object.
 */
package so.ttq.analysis.array;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.analysis.obj.SensorInfoParser;
import so.ttq.domain.bean.device.SensorBean;

public class SensorsParser extends ParseArray<SensorBean> {

    private final SensorInfoParser sensorInfoParser = new SensorInfoParser();

    @Override
    protected SensorBean parseObject(JSONObject obj) {
        return sensorInfoParser.parse(obj);
    }
}

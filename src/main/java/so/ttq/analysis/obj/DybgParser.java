/*
 * Reads one reading into a DybgBean: the device and sensor ids, the record id, the current value,
 * the blood sugar value, a trend code and a time.
 */
package so.ttq.analysis.obj;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.domain.bean.device.DybgBean;

public class DybgParser extends ParseObject<DybgBean> {

    @Override
    public DybgBean parse() {
        DybgBean bean = new DybgBean();
        bean.deviceId = getLong("dynamic_meter_id");
        bean.sensorId = getLong("dynamic_sensor_id");
        bean.currentId = getLong("id");
        bean.currentValue = getDouble("current_value");
        bean.bgValue = getDouble("blood_sugar");
        // dateline is scaled by 1000, so 1600000000 becomes 1600000000000.
        bean.currentTime = getLong("dateline") * 1000;
        bean.currentTrend = getInt("trend");

        return bean;
    }
}

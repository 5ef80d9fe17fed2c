/*
 * Reads the current sensor's state: its device, id, number, reference time and code, the last
 * reading index and time, and the server time.
 */
package so.ttq.analysis.obj;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.domain.bean.device.SensorBean;

public class CurrentSensorInfoParser extends ParseObject<SensorBean> {

    @Override
    public SensorBean parse() {
        SensorBean bean = new SensorBean();
        // Writes through bean.device, so SensorBean must create that nested object itself. All
        // four time keys below are scaled by 1000.
        bean.device.device_id = getLong("dynamic_meter_id");
        bean.sensor_id = getLong("dynamic_sensor_id");
        bean.sensor_index = getInt("dynamic_sensor_number");
        bean.sensor_ref_time = getLong("sensor_reference_time") * 1000;
        bean.device.setDeviceName(getString("dynamic_meter_name"));
        bean.last_current_index = getInt("index");
        bean.last_current_time = getLong("last_index_time") * 1000;
        bean.sever_time = getLong("server_time") * 1000;
        bean.sensor_code = getString("sensor_code");
        return bean;
    }
}

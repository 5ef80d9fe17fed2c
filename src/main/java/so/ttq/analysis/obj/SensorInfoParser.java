/*
 * Reads the user's continuous glucose sensor record into a SensorBean. Meter fields go into the
 * nested device, and sensor fields go onto the bean itself.
 */
package so.ttq.analysis.obj;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.domain.bean.device.SensorBean;

/**
 * 获取用户动态血糖传感器
 */
public class SensorInfoParser extends ParseObject<SensorBean> {
    @Override
    public SensorBean parse() {
        SensorBean sensor = new SensorBean();
        // The write goes through sensor.device, so the new SensorBean must already hold a device
        // object.
        sensor.device.device_id = getLong("dynamic_meter_id");
        sensor.sensor_id = getLong("dynamic_sensor_id");
        sensor.sensor_index = getInt("dynamic_sensor_number");
        sensor.sensor_ref_time = getLong("sensor_reference_time");
        sensor.device.setDeviceName(getString("name"));
        return sensor;
    }
}

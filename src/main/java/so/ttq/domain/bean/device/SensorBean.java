/*
 * Declares sensor_table, whose columns hold only a device id, a sensor id and a reference time,
 * and models a sensor with more fields than the table stores. The constructor creates an empty
 * BleDeviceBean, so device is non-null on a new instance.
 */
package so.ttq.domain.bean.device;

import android.provider.BaseColumns;

public class SensorBean implements BaseColumns {
    public static final String CREATE_SENSOR_TABLE = "CREATE TABLE sensor_table(_id INTEGER PRIMARY KEY AUTOINCREMENT,_device_id LONG, _sensor_id LONG, _ref_time LONG);";

    public static final String TABLE_NAME = "sensor_table";

    public static final String DEVICE_ID = "_device_id";
    public static final String SENSOR_ID = "_sensor_id";
    public static final String REF_TIME = "_ref_time";

    public long sensor_id;//传感器id
    public String sensor_code;//传感器保活码
    public int last_current_index;//CGM最新index
    public long last_current_time;//CGM最新血糖时间
    public long sever_time;//服务器时间
    public int sensor_index;//传感器index
    public BleDeviceBean device;//绑定的设备
    public long sensor_ref_time;


    public SensorBean() {
        device = new BleDeviceBean();
    }
}

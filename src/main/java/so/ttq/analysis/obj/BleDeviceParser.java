/*
 * Reads a device's id, taken from the dynamic_meter_id key, and its name into a BleDeviceBean.
 */
package so.ttq.analysis.obj;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.domain.bean.device.BleDeviceBean;

public class BleDeviceParser extends ParseObject<BleDeviceBean> {

    @Override
    public BleDeviceBean parse() {
        BleDeviceBean bean = new BleDeviceBean();
        bean.device_id = getLong("dynamic_meter_id");
        bean.setDeviceName(getString("name"));
        return bean;
    }
}
